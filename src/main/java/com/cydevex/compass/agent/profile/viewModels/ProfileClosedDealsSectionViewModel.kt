/*
 * Builds the closed-deals section for one period. Its summary holds the buyer and seller totals
 * from aggregates and at most five property types, highest count first. Its click handler
 * navigates to a details screen, carrying the entity, the chosen role, the period and both deal
 * maps. Null aggregates give null totals and an empty type list.
 */
package com.cydevex.compass.agent.profile.viewModels

import android.view.View
import androidx.navigation.findNavController
import apiv3.gen.soup.models.ClosedDealsAggregates
import apiv3.gen.soup.models.Period
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.ProfileDealListingsDetailsNavData
import unnamed.ClosedDealsSectionData
import unnamed.SectionViewModel
import unnamed.navigateSafely

class ProfileClosedDealsSectionViewModel(
    private val entityInfo: EntityInfo?,
    private val timePeriod: Period,
    private val buyerDeals: Map<String, Int>?,
    private val sellerDeals: Map<String, Int>?,
    aggregates: ClosedDealsAggregates?
) : SectionViewModel() {

    /**
     * For example, {condo=4, house=9, land=1, lot=2, farm=1, co-op=3} becomes house, condo, co-op,
     * lot and one of the two types with a count of 1. Because sortedWith is stable, that tie keeps
     * the map's iteration order.
     */
    val sectionData = ClosedDealsSectionData(
        totalBuyerDeals = aggregates?.buyer,
        propertyTypes = aggregates?.propertyTypeAggregates?.toList()
            ?.sortedWith(ClosedDealsComparator())
            ?.take(5) ?: emptyList(),
        totalSellerDeals = aggregates?.seller
    )

    /**
     * The caller supplies isBuyer, so one handler serves both view-all links.
     */
    val onViewAllClick: (View, Boolean) -> Unit = { view: View, isBuyer: Boolean ->
        view.findNavController().navigateSafely(
            ProfileFragmentDirections.toDealListingsDetails(
                ProfileDealListingsDetailsNavData(
                    entityInfo,
                    isBuyer,
                    timePeriod,
                    buyerDeals,
                    sellerDeals
                )
            )
        )
    }

    // Orders by count, highest first.
    class ClosedDealsComparator : Comparator<Pair<String, Int>> {
        override fun compare(
            prev: Pair<String, Int>?,
            next: Pair<String, Int>?
        ): Int {
            // Swapping the arguments reverses the order. With prev=4 and next=9, 9.compareTo(4) is
            // positive, so prev sorts after next.
            return next!!.second.compareTo(prev!!.second)
        }
    }
}
