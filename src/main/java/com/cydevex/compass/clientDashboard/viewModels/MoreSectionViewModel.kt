/*
 * Works out which "more" dashboard sections are visible from dashboard counts. The first
 * visibility comes from the counts given to the constructor. refresh fetches new counts for the
 * deal and user on the injected scope and replaces the visibility only on success. Each flag is
 * true when its count, with null read as zero through orZero, is above zero. A null or empty deal
 * id selects consumer counts and any other id selects client counts, so a failed refresh keeps the
 * last visibility.
 */
package com.cydevex.compass.clientDashboard.viewModels

import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.models.DashboardCounts
import com.cydevex.compass.clientDashboard.models.SectionVisibility
import unnamed.orZero
import androidx.lifecycle.MutableLiveData
import com.cydevex.corelibrary.models.Resource
import unnamed.SectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Refresh coroutines run on the injected scope, so that scope's lifetime bounds them.
 */
class MoreSectionViewModel(
    val dealId: String?,
    val agentId: String?,
    private val viewModelScope: CoroutineScope,
    private val cdRepository: ClientDashboardRepository,
    dashboardCounts: DashboardCounts?,
    ): SectionViewModel() {

    // Without a deal id the consumer's own counts decide visibility
    val sectionVisibility = MutableLiveData(
        SectionVisibility(
            recentVisible = dashboardCounts?.recentlyViewed()?.getTotalNumResults().orZero() > 0,
            notInterestedVisible = when {
                // An empty deal id is treated like null here.
                dealId.isNullOrEmpty() -> dashboardCounts?.consumerNotInterested()?.totalNotInterestedListings
                else -> dashboardCounts?.clientNotInterested()?.totalNotInterestedListings
            }.orZero() > 0,
            collectionsVisible = when {
                // With dealId "" and consumer collections totalResults 3, collections show even if
                // the client count is 0.
                dealId.isNullOrEmpty() -> dashboardCounts?.consumerCollections()?.totalResults
                else -> dashboardCounts?.clientCollections()?.totalResults
            }.orZero() > 0,
            savedBuildingsVisible = dashboardCounts?.savedBuildings()?.buildings?.size.orZero() > 0,
        )
    )

    /**
     * dealId, which may be null, is sent with the given userId to fetch the section counts.
     */
    fun refresh(userId: String) {
        viewModelScope.launch {
            val res = cdRepository.getDashboardMoreSection(dealId, userId)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // Success data may be null; every count then falls to zero and all four flags
                    // become false.
                    val counts = res.data
                    sectionVisibility.postValue(
                        SectionVisibility(
                            recentVisible = counts?.recentlyViewed()?.getTotalNumResults().orZero() > 0,
                            notInterestedVisible = when {
                                // The qualifier reads this class's dealId, keeping the same
                                // consumer-or-client choice as the initial visibility.
                                this@MoreSectionViewModel.dealId.isNullOrEmpty() -> counts?.consumerNotInterested()?.totalNotInterestedListings
                                else -> counts?.clientNotInterested()?.totalNotInterestedListings
                            }.orZero() > 0,
                            collectionsVisible = when {
                                this@MoreSectionViewModel.dealId.isNullOrEmpty() -> counts?.consumerCollections()?.totalResults
                                else -> counts?.clientCollections()?.totalResults
                            }.orZero() > 0,
                            savedBuildingsVisible = counts?.savedBuildings()?.buildings?.size.orZero() > 0,
                        )
                    )
                }
                else -> {}
            }
        }
    }
}
