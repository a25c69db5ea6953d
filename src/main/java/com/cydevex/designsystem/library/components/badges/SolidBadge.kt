package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.util.AttributeSet
import unnamed.BadgeDrawable
import unnamed.DimenRes
import unnamed.FontRes
import unnamed.ThemedResources

class SolidBadge : BaseBadgeView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The only badge here that passes badgeShortText to the drawable, together with the full text,
     * through a. The stroke and text colours come from the attributes.
     */
    override fun setupBadge() {
        setupBadge(
            BadgeDrawable.Builder()
                .v(resources.getDimension(DimenRes.i).toInt())
                .d(resources.getDimension(DimenRes.c).toInt())
                .F(ThemedResources.g(context, FontRes.d))
                .B(resources.getDimension(DimenRes.k).toInt())
                .w(resources.getDimension(DimenRes.q).toInt())
                .E(badgeTextColor)
                .H(badgeStrokeWidth)
                .D(badgeStrokeColor)
                .z(maxBadgeWidth)
                .a(badgeText, badgeBackgroundColor, badgeShortText),
        )
    }

    /**
     * Keeping the drawable lets later maxBadgeWidth changes be passed on to it. shortText is
     * ignored.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }
}
