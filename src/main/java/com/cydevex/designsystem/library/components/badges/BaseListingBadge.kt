/*
 * Abstract base for listing badges whose look comes from an integer badgeType. The type picks the
 * background colour from colorsByType, the text colour and an optional start icon. Setting
 * badgeType rebuilds the badge through the subclass setupBadge and resets the content description
 * to the badge text. createBuilder gathers the shared sizes, font, text colour, icon and width
 * limit, so subclasses add only text and background. The companion's buildBadge makes an icon-only
 * badge for a type from a Context alone, with no view.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import com.cydevex.designsystem.R
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.cydevex.designsystem.library.extensions.toPixels
import unnamed.BadgeDrawable

abstract class BaseListingBadge : BaseBadgeView {

    /**
     * Unlike the text setters in the base class, this setter has no equality or initialized check.
     * Every assignment rebuilds the badge, including the one made from loadAttributes during base
     * construction.
     */
    @ProductBadgeType
    var badgeType = 5
        set(value) {
            field = value
            setupBadge()
            contentDescription = badgeText
        }

    /**
     * Types 0, 2, 3 and 7 to 11 use R.color.listingBadgeTextLight. Every other type, including the default 5 and
     * type 12, uses R.color.listingBadgeTextDark.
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
            11 -> resources.getColor(R.color.listingBadgeTextLight)

            else -> resources.getColor(R.color.listingBadgeTextDark)
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The type is read a second time because badgeType's initializer runs only after the base
        // constructor returns. That initializer overwrites the value loadAttributes stored with 5.
        // This assignment goes through the setter, so the badge is rebuilt with the attribute's
        // type.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BaseListingBadge, 0, 0)
        badgeType = array.getInt(R.styleable.BaseListingBadge_badgeType, badgeType)
        array.recycle()
        contentDescription = badgeText
    }

    override fun loadAttributes(attrs: AttributeSet?) {
        // Runs inside the base constructor, so the badgeType assignment below already calls the
        // subclass setupBadge.
        super.loadAttributes(attrs)
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BaseListingBadge, 0, 0)
        badgeType = array.getInt(R.styleable.BaseListingBadge_badgeType, badgeType)
        array.recycle()
    }

    /**
     * Callers finish this builder with the text and colour call, as ListingSolidBadge does with build.
     */
    fun createBuilder(): BadgeDrawable.Builder =
        BadgeDrawable.Builder()
            .height(resources.getDimension(R.dimen.badgeHeight).toInt())
            .textSize(resources.getDimension(R.dimen.badgeTextSize).toInt())
            .typeface(ResourcesCompat.getFont(context, R.font.badge_font))
            .cornerRadius(resources.getDimension(R.dimen.badgeCornerRadius).toInt())
            .padding(resources.getDimension(R.dimen.badgePaddingHorizontal).toInt())
            .iconPadding(resources.getDimension(R.dimen.badgeIconPadding).toInt())
            .textColor(textColor)
            .icon(startIcon)
            .maxWidth(maxBadgeWidth)

    /**
     * A type missing from colorsByType, such as 13 or -1, falls back to
     * R.color.listingBadgeDefault, the colour type 5 also maps to.
     */
    val badgeColor: Int
        get() = ContextCompat.getColor(context, colorsByType[badgeType] ?: R.color.listingBadgeDefault)

    /**
     * Only types 2, 3, 8 and 9 map to an icon, with 2 and 8 sharing one and 3 and 9 sharing
     * another. Any other type gives null. ListingNakedBadge overrides this.
     */
    open val startIcon: Bitmap?
        get() = startIconsByType[badgeType]?.let {
            ContextCompat.getDrawable(context, it)
                ?.toBitmap()
        }

    companion object {

        // Background colour per badge type.
        val colorsByType = mapOf(
            0 to R.color.listingBadgeType0,
            1 to R.color.listingBadgeType1,
            2 to R.color.listingBadgeType2,
            3 to R.color.listingBadgeType2,
            4 to R.color.listingBadgeType4,
            5 to R.color.listingBadgeDefault,
            6 to R.color.listingBadgeType6,
            7 to R.color.listingBadgeType7,
            8 to R.color.listingBadgeType2,
            9 to R.color.listingBadgeType2,
            10 to R.color.listingBadgeType10,
            11 to R.color.listingBadgeType11,
            12 to R.color.listingBadgeTextLight,
        )

        private val startIconsByType = mapOf(
            2 to R.drawable.ic_badge_type2,
            8 to R.drawable.ic_badge_type2,
            3 to R.drawable.ic_badge_type3,
            9 to R.drawable.ic_badge_type3,
        )

        /**
         * Same type keys as startIconsByType, mapped to secondary drawables. Both buildBadge and
         * the startIcon override in ListingNakedBadge read it.
         */
        val secondaryIconsByType = mapOf(
            2 to R.drawable.ic_badge_type2_secondary,
            8 to R.drawable.ic_badge_type2_secondary,
            3 to R.drawable.ic_badge_type3_secondary,
            9 to R.drawable.ic_badge_type3_secondary,
        )

        /**
         * Builds a square badge with text null, width and height both R.dimen.badgeIconOnlySize,
         * and padding of toPixels(context, 2). The background colour uses the same lookup and
         * fallback as badgeColor.
         */
        fun buildBadge(
            context: Context,
            badgeType: Int,
        ): BadgeDrawable {
            val resources: Resources = context.resources
            val iconRes = secondaryIconsByType[badgeType]
            // For a type with no secondary icon, such as 5, iconRes is null and the builder
            // receives a null icon.
            val iconBmp = iconRes?.let { ContextCompat.getDrawable(context, it) }?.toBitmap()
            return BadgeDrawable.Builder()
                .height(
                    resources.getDimension(R.dimen.badgeIconOnlySize)
                        .toInt()
                )
                .width(
                    resources.getDimension(R.dimen.badgeIconOnlySize)
                        .toInt()
                )
                .cornerRadius(
                    resources.getDimension(R.dimen.badgeCornerRadius)
                        .toInt()
                )
                .icon(iconBmp)
                .padding(toPixels(context, 2))
                .build(
                    null,
                    ContextCompat.getColor(
                        context,
                        colorsByType[badgeType] ?: R.color.listingBadgeDefault
                    ),
                )
        }
    }
}
