/*
 * Renders a listing summary card with a colored count badge, an average price, a days-on-market
 * line and an optional price-change row; the caller passes string and color resources plus values
 * through setupView and may attach a click action.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.badges.SolidBadge
import unnamed.ListingAggregatesInfoBinding

class ListingAggregatesInfoView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    private val binding: ListingAggregatesInfoBinding = ListingAggregatesInfoBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        setBackgroundResource(R.drawable.rounded_rectangle_white_8)
        val dimen16 = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        setPadding(dimen16, dimen16, dimen16, dimen16)
    }

    /**
     * Replaces any earlier click listener; the action receives this view, not the clicked child.
     */
    fun setOnClickAction(clickAction: (ListingAggregatesInfoView) -> Unit) {
        setOnClickListener {
            clickAction.invoke(this@ListingAggregatesInfoView)
        }
    }

    fun setupView(
        @StringRes badgeText: Int,
        @ColorRes bgColor: Int,
        listingsCount: Int,
        avgPrice: String,
        @StringRes priceLabelText: Int,
        daysOnMarket: Int,
        avgPriceChange: String,
        @StringRes priceChangeLabelText: Int
    ) {
        binding.sbBadge.apply {
            // Both resource ids must be positive; otherwise the badge is not touched and keeps
            // whatever it showed before.
            if(badgeText > 0 && bgColor > 0) {
                // badgeText is a format string taking listingsCount, for example 3 listings.
                this.badgeText = context.getString(badgeText, listingsCount)
                badgeTextColor = ContextCompat.getColor(context, R.color.white)
                badgeBackgroundColor = ContextCompat.getColor(context, bgColor)
                setupBadge()
            }
        }

        binding.ctvAvgPrice.text = context.getString(R.string.dollar_price, avgPrice)
        binding.ctvTitle.text = context.getString(priceLabelText)
        // daysOnMarket both selects the plural form and fills the count, so 1 picks the singular
        // form and 5 the plural.
        binding.ctvDaysOnMarket.text = context.resources.getQuantityString(
            R.plurals.plural_days_with_count,
            daysOnMarket,
            daysOnMarket
        )

        // Shown only with a non-empty change and a label other than -1; this method never hides
        // the row again, so once shown it keeps its earlier text on later calls that skip it.
        if(avgPriceChange.isNotEmpty() && priceChangeLabelText != -1) {
            binding.ctvAvgPriceChange.visibility = VISIBLE
            binding.ctvAvgPriceChangeLabel.visibility = VISIBLE

            binding.ctvAvgPriceChange.text = avgPriceChange
            binding.ctvAvgPriceChangeLabel.text = context.getString(priceChangeLabelText)
        }

    }
}
