/*
 * Indicator badge with two looks chosen by indicatorType. Type 0 shows "New" with an icon, and any
 * other value shows "Beta" with no icon. The type also picks the content description, and each
 * assignment rebuilds the badge. The drawable comes from the companion buildIndicator, which fixes
 * the stroke and text colours and can also be called with a Context alone.
 */
package com.cydevex.designsystem.library.components.badges

import android.content.Context
import com.cydevex.designsystem.R
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import unnamed.BadgeDrawable

class ProductIndicatorBadge : BaseBadgeView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The base constructor ends by setting contentDescription to badgeText. That overwrites
        // the description the indicatorType setter applied during loadAttributes, so it is set
        // again here.
        contentDescription = productBadgeContentDescription
    }

    @ProductIndicatorBadgeType
    var indicatorType = 0
        set(value) {
            field = value
            setupBadge()
            contentDescription = productBadgeContentDescription
        }

    private val productBadgeText: String get() = if (indicatorType == 0) "New" else "Beta"

    private val productBadgeContentDescription: String
        get() =
            if (indicatorType == 0) "New Acme Feature" else "Beta Acme Feature"

    /**
     * Replaces the base version without calling it. badgeText, the base colours and maxBadgeWidth
     * therefore keep their field defaults, and badgeBackgroundColor stays 0 unless code sets it.
     */
    override fun loadAttributes(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductIndicatorBadge, 0, 0)
        indicatorType = array.getInt(R.styleable.ProductIndicatorBadge_indicatorType, indicatorType)
        array.recycle()
    }

    /**
     * Only type 0 gets R.drawable.ic_product_new. Other types pass -1, which buildIndicator treats
     * as no icon. badgeText, badgeTextColor and the base stroke fields are not used.
     */
    override fun setupBadge() {
        setupBadge(
            buildIndicator(
                context = context,
                text = productBadgeText,
                iconRes = if (indicatorType == 0) R.drawable.ic_product_new else -1,
                backgroundColor = badgeBackgroundColor,
                maxWidth = maxBadgeWidth,
            ),
        )
    }

    /**
     * shortText is ignored.
     */
    override fun setupBadge(drawable: BadgeDrawable, shortText: CharSequence?) {
        badgeDrawable = drawable
        background = drawable
    }

    companion object {
        /**
         * An iconRes of -1 gives no bitmap and 0 for iconPadding, so no room is left for an icon.
         * BitmapFactory returns null when the resource cannot be decoded.
         */
        fun buildIndicator(
            context: Context,
            text: String,
            @DrawableRes iconRes: Int,
            @ColorInt backgroundColor: Int,
            maxWidth: Int,
        ): BadgeDrawable {
            val resources: Resources = context.resources
            // Stroke width is fixed at 1, and the stroke and text colours come from resources. The
            // caller controls only the text, icon, background colour and width limit.
            return BadgeDrawable.Builder()
                .height(resources.getDimension(R.dimen.badgeHeight).toInt())
                .textSize(resources.getDimension(R.dimen.badgeTextSize).toInt())
                .typeface(ResourcesCompat.getFont(context, R.font.badge_font))
                .strokeWidth(1f)
                .cornerRadius(resources.getDimension(R.dimen.badgeCornerRadius).toInt())
                .padding(resources.getDimension(R.dimen.badgePaddingHorizontal).toInt())
                .textColor(resources.getColor(R.color.productBadgeText))
                .strokeColor(resources.getColor(R.color.productBadgeStroke))
                .icon(
                    if (iconRes == -1) {
                        null
                    } else {
                        BitmapFactory.decodeResource(
                            resources,
                            iconRes,
                        )
                    },
                )
                .iconPadding(
                    if (iconRes == -1)
                        0
                    else
                        resources.getDimension(R.dimen.badgeIconPadding)
                        .toInt(),
                )
                .maxWidth(maxWidth)
                .build(
                    text,
                    backgroundColor,
                )
        }
    }
}
