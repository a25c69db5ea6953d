package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.util.AttributeSet
import unnamed.BadgeDrawable
import unnamed.DimenRes
import unnamed.FontRes
import unnamed.ThemedResources

class CircularBadge : BaseBadgeView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Built with no maximum width and without badgeShortText. The same DimenRes.i value is passed
     * to both v and G.
     */
    override fun setupBadge() {
        setupBadge(
            BadgeDrawable.Builder()
                .v(resources.getDimension(DimenRes.i).toInt())
                .G(resources.getDimension(DimenRes.i).toInt())
                .d(resources.getDimension(DimenRes.c).toInt())
                .F(ThemedResources.g(context, FontRes.d))
                .E(badgeTextColor)
                .H(badgeStrokeWidth)
                .D(badgeStrokeColor)
                .c(badgeText, badgeBackgroundColor)
        )
    }

    /**
     * shortText is ignored. The drawable becomes the background and is kept so that later
     * maxBadgeWidth changes reach it.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }
}
