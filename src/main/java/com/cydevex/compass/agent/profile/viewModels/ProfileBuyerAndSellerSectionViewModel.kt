/*
 * Configures one recent-sides section for either the buyer or the seller role, chosen by isBuyer.
 * That choice picks the title strings and one of the two listings streams. Each stream pairs
 * listings with a total count. The section shows up to three listings and flags more only when the
 * total exceeds three.
 */
package com.cydevex.compass.agent.profile.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.EntityInfo
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import unnamed.SectionViewModel

class ProfileBuyerAndSellerSectionViewModel(
    private val entityInfo: EntityInfo?,
    private val isBuyer: Boolean,
    recentSellerListingsInfo: LiveData<Pair<List<ProcessedListing>, Int>>,
    recentBuyerListingsInfo: LiveData<Pair<List<ProcessedListing>, Int>>,
    val viewAllAction: (View) -> Unit
) : SectionViewModel() {

    val titleRes = if (isBuyer) {
        R.string.recent_buyers_sides
    } else {
        R.string.recent_seller_sides
    }

    val viewAllTitleRes = if (isBuyer) {
        R.string.view_all_buyer_sides
    } else {
        R.string.view_all_seller_sides
    }

    /**
     * Only the chosen stream is mapped, so updates to the other stream do not reach this section.
     */
    val listings = if (isBuyer) {
        recentBuyerListingsInfo.map { it.first.take(3) }
    } else {
        recentSellerListingsInfo.map { it.first.take(3) }
    }

    /**
     * Uses the pair's count, not the list size. For example, (2 listings, 10) shows both listings
     * and sets true, while (4 listings, 3) sets false.
     */
    val hasMoreListings = if (isBuyer) {
        recentBuyerListingsInfo.map { it.second > 3 }
    } else {
        recentSellerListingsInfo.map { it.second > 3 }
    }
}
