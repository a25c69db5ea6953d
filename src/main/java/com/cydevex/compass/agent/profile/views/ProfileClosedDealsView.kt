/*
 * Fills a closed-deals section from a ClosedDealsSectionData: assigning dealsAggregates triggers
 * one refresh that colors the header subtitle, passes property types on, and sets up the buyer and
 * seller cards. A side with totals gets its count, label and mean sold price; a missing side, or a
 * null aggregate, gets that card's empty view with a side-specific hint.
 */
package com.cydevex.compass.agent.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import unnamed.ClosedDealsSectionData
import unnamed.ProfileClosedDealsBinding
import unnamed.format

class ProfileClosedDealsView @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(viewContext, attrs, defStyleAttr) {

    /**
     * The initial null bypasses the setter, so nothing is populated until a different value is
     * assigned; assigning an equal value is ignored.
     */
    var dealsAggregates: ClosedDealsSectionData? = null
        set(value) {
            if(field == value) return
            field = value
            updateAggregates()
        }

    private val binding: ProfileClosedDealsBinding = ProfileClosedDealsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    val buyerSide: ClosedDealCardView
        get() = binding.cdCvBuyer

    val sellerSide: ClosedDealCardView
        get() = binding.cdCvListing

    init {
        setPadding(0, resources.getDimensionPixelSize(R.dimen.dimen_8dp), 0, resources.getDimensionPixelSize(R.dimen.dimen_16dp))
        setBackgroundResource(R.drawable.rounded_rectangle_white_8)
    }

    private fun updateAggregates() {
        binding.chHeader.apply {
            subTitleTextView.setTextColor(ContextCompat.getColor(this@ProfileClosedDealsView.context, R.color.orange_80))
        }

        binding.tpTvPropertyType.setupView(dealsAggregates?.propertyTypes)
        // The elvis branch covers both a null dealsAggregates and a null totalSellerDeals.
        dealsAggregates?.totalSellerDeals?.let {
            sellerSide.setupView(
                it.count.toString(),
                context.getString(com.cydevex.compass.R.string.seller_sides),
                context.getString(
                    com.cydevex.compass.R.string.dollar_price, it.meanSoldPrice.run {
                        // A null mean price formats the dollar string with an empty argument
                        // rather than switching to the empty view.
                        this?.format() ?: ""
                    }
                )
            )
        } ?: sellerSide.setupEmptyView(com.cydevex.compass.R.string.seller_side_data_not_available)

        // Same choice as for the seller side, with the buyer strings.
        dealsAggregates?.totalBuyerDeals?.let {
            buyerSide.setupView(
                it.count.toString(),
                context.getString(com.cydevex.compass.R.string.buyer_sides),
                context.getString(
                    com.cydevex.compass.R.string.dollar_price, it.meanSoldPrice.run {
                        this?.format() ?: ""
                    }
                )
            )
        } ?: buyerSide.setupEmptyView(com.cydevex.compass.R.string.buyer_side_data_not_available)
    }
}
