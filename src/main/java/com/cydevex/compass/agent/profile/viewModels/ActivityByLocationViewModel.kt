/*
 * Merges buyer and seller listing streams into one observable list of map markers for an
 * activity-by-location section, and exposes the section's string resource ids.
 */
package com.cydevex.compass.agent.profile.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import unnamed.SectionViewModel

class ActivityByLocationViewModel(
    buyerListingsInfo: LiveData<Pair<List<ProcessedListing>, Int>>,
    sellerListingsInfo: LiveData<Pair<List<ProcessedListing>, Int>>
) : SectionViewModel() {

    /**
     * Holds no value until one of the two sources first emits.
     */
    val mediatorLiveData: MediatorLiveData<List<MapMarkerViewModel>> = MediatorLiveData()
    val activityByLocationInfo = R.string.activity_by_location_info
    val aboutActivityByLocation = R.string.about_activity_by_location
    val activityByLocation = R.string.activity_by_location
    val noTransactionsForProfile = R.string.no_transactions_for_profile

    init {
        // Whenever either source changes, rebuild the markers from both buyer and seller listings
        mediatorLiveData.addSource(buyerListingsInfo) {
            // The changed source's markers come first, then the other's; a source with no value
            // yet adds nothing through orEmpty.
            val result: MutableList<MapMarkerViewModel> = mutableListOf()
            result.addAll(MapMarkerViewModel.fromListings(it.first).orEmpty())
            result.addAll(MapMarkerViewModel.fromListings(sellerListingsInfo.value?.first).orEmpty())
            mediatorLiveData.value = result
        }
        mediatorLiveData.addSource(sellerListingsInfo) {
            val result: MutableList<MapMarkerViewModel> = mutableListOf()
            result.addAll(MapMarkerViewModel.fromListings(it.first).orEmpty())
            result.addAll(
                MapMarkerViewModel.fromListings(buyerListingsInfo.value?.first)
                    .orEmpty()
            )
            // A direct value assignment, so emissions stay synchronous on the main thread where
            // LiveData observers run.
            mediatorLiveData.value = result
        }
    }
}
