/*
 * General-purpose badge installed as a BadgeDrawable background, with small height and small
 * horizontal padding. The text colour, stroke and background all come from the base view's
 * attribute values.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import com.cydevex.designsystem.R
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import unnamed.BadgeDrawable

class SolidBadge : BaseBadgeView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The only badge here that passes badgeShortText to the drawable, together with the full text,
     * through build. The stroke and text colours come from the attributes.
     */
    override fun setupBadge() {
        // After construction, the base setters for badgeText and badgeShortText both call this
        // method. A change to either rebuilds the drawable with both texts and the current
        // maxBadgeWidth.
        setupBadge(
            BadgeDrawable.Builder()
                .height(resources.getDimension(R.dimen.badgeHeightSmall).toInt())
                .textSize(resources.getDimension(R.dimen.badgeTextSize).toInt())
                .typeface(ResourcesCompat.getFont(context, R.font.badge_font))
                .cornerRadius(resources.getDimension(R.dimen.badgeCornerRadius).toInt())
                .padding(resources.getDimension(R.dimen.badgePaddingHorizontalSmall).toInt())
                .textColor(badgeTextColor)
                .strokeWidth(badgeStrokeWidth)
                .strokeColor(badgeStrokeColor)
                .maxWidth(maxBadgeWidth)
                .build(badgeText, badgeBackgroundColor, badgeShortText),
        )
    }

    /**
     * The shortText argument is ignored here. The short text reaches the drawable only through the
     * builder call above.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }
}
