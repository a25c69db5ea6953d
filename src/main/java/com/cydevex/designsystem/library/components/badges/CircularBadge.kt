/*
 * Round badge that installs a BadgeDrawable as the view background, sized from
 * R.dimen.badgeHeightSmall and coloured only from the base view's attribute values.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import com.cydevex.designsystem.R
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import unnamed.BadgeDrawable

class CircularBadge : BaseBadgeView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Built with no maximum width and without badgeShortText. The same R.dimen.badgeHeightSmall value is passed
     * to both height and width.
     */
    override fun setupBadge() {
        setupBadge(
            BadgeDrawable.Builder()
                .height(resources.getDimension(R.dimen.badgeHeightSmall).toInt())
                .width(resources.getDimension(R.dimen.badgeHeightSmall).toInt())
                .textSize(resources.getDimension(R.dimen.badgeTextSize).toInt())
                .typeface(ResourcesCompat.getFont(context, R.font.badge_font))
                .textColor(badgeTextColor)
                .strokeWidth(badgeStrokeWidth)
                .strokeColor(badgeStrokeColor)
                .buildRound(badgeText, badgeBackgroundColor)
        )
    }

    /**
     * shortText is ignored. The builder sets no maximum width, but because the drawable is kept in
     * badgeDrawable, the maxBadgeWidth setter, including the clamp in onMeasure, still calls
     * setMaxWidth on it.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }
}
