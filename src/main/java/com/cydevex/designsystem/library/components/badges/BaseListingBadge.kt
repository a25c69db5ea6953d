package com.cydevex.designsystem.library.components.badges

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.cydevex.designsystem.library.extensions.toPixels
import unnamed.BadgeDrawable
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.FontRes
import unnamed.StyleableIds2
import unnamed.ThemeColorRes
import unnamed.ThemedResources

abstract class BaseListingBadge : BaseBadgeView {

    /**
     * Every assignment rebuilds the badge and refreshes the content description, with no
     * initialized check, so this also happens when loadAttributes sets it during construction.
     */
    @ProductBadgeType
    var badgeType = 5
        set(value) {
            field = value
            setupBadge()
            contentDescription = badgeText
        }

    /**
     * Types 0, 2, 3 and 7 to 11 use ThemeColorRes.p. Every other type, including the default 5 and
     * type 12, uses ThemeColorRes.U.
     */
    val textColor: Int
        get() = when (badgeType) {
            0,
            2,
            3,
            7,
            8,
            9,
            10,
            11 -> resources.getColor(ThemeColorRes.p)

            else -> resources.getColor(ThemeColorRes.U)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        contentDescription = badgeText
    }

    override fun loadAttributes(attrs: AttributeSet?) {
        super.loadAttributes(attrs)
        // Runs after the base attributes are read, so badgeType is the last value set.
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIds2.U3, 0, 0)
        badgeType = array.getInt(StyleableIds2.V3, badgeType)
        array.recycle()
    }

    /**
     * Callers finish this builder with the text and colour call, as ListingSolidBadge does with b.
     */
    fun createBuilder(): BadgeDrawable.Builder =
        BadgeDrawable.Builder()
            .v(resources.getDimension(DimenRes.g).toInt())
            .d(resources.getDimension(DimenRes.c).toInt())
            .F(ThemedResources.g(context, FontRes.d))
            .B(resources.getDimension(DimenRes.k).toInt())
            .w(resources.getDimension(DimenRes.t).toInt())
            .x(resources.getDimension(DimenRes.n).toInt())
            .E(textColor)
            .J(startIcon)
            .z(maxBadgeWidth)

    val badgeColor: Int
        get() = ContextCompat.getColor(context, colorsByType[badgeType] ?: ThemeColorRes.m)

    open val startIcon: Bitmap?
        get() = startIconsByType[badgeType]?.let {
            ContextCompat.getDrawable(context, it)
                ?.toBitmap()
        }

    companion object {

        // Background colour per badge type.
        val colorsByType = mapOf(
            0 to ThemeColorRes.R,
            1 to ThemeColorRes.e,
            2 to ThemeColorRes.V,
            3 to ThemeColorRes.V,
            4 to ThemeColorRes.F,
            5 to ThemeColorRes.m,
            6 to ThemeColorRes.B,
            7 to ThemeColorRes.J,
            8 to ThemeColorRes.V,
            9 to ThemeColorRes.V,
            10 to ThemeColorRes.s,
            11 to ThemeColorRes.t,
            12 to ThemeColorRes.p,
        )

        /**
         * Types 2 and 8 share one icon, and types 3 and 9 share another.
         */
        private val startIconsByType = mapOf(
            2 to ColorRes.P3,
            8 to ColorRes.P3,
            3 to ColorRes.N3,
            9 to ColorRes.N3,
        )

        val secondaryIconsByType = mapOf(
            2 to ColorRes.Q3,
            8 to ColorRes.Q3,
            3 to ColorRes.O3,
            9 to ColorRes.O3,
        )

        /**
         * Static form for callers that have no view. It uses the secondary icon set and passes no
         * text, and it applies neither textColor nor a maximum width.
         */
        fun buildBadge(
            context: Context,
            badgeType: Int,
        ): BadgeDrawable {
            val resources: Resources = context.resources
            val iconRes = secondaryIconsByType[badgeType]
            val iconBmp = iconRes?.let { ContextCompat.getDrawable(context, it) }?.toBitmap()
            return BadgeDrawable.Builder()
                .v(
                    resources.getDimension(DimenRes.b)
                        .toInt()
                )
                .G(
                    resources.getDimension(DimenRes.b)
                        .toInt()
                )
                .B(
                    resources.getDimension(DimenRes.k)
                        .toInt()
                )
                .J(iconBmp)
                .w(toPixels(context, 2))
                .b(
                    null,
                    ContextCompat.getColor(
                        context,
                        colorsByType[badgeType] ?: ThemeColorRes.m
                    ),
                )
        }
    }
}
