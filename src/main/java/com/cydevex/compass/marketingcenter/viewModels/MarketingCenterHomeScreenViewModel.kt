/*
 * Keeps one LiveData for the home screen's collateral result. fetchCollaterals sets LOADING at
 * once, then replaces it with the repository's getMetadata result from a coroutine in
 * viewModelScope. The tracking methods only forward to the analytics singleton.
 */
package com.cydevex.compass.marketingcenter.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.CollateralRequestFactory
import unnamed.MarketCenterCollateralData
import unnamed.SessionHandler
import unnamed.SocialMediaAnalytics

/**
 * The marketing center's home: its categories with the first templates of each, and the user's
 * latest documents, loaded together.
 */
class MarketingCenterHomeScreenViewModel(
    private val marketingCenterRepository: CollateralRequestFactory,
    private val userManager: SessionHandler
) : ViewModel() {
    private val collaterals = MutableLiveData<Resource<MarketCenterCollateralData>>()

    /**
     * Exposed as read-only LiveData, so only this class writes the state.
     */
    fun getCollaterals(): LiveData<Resource<MarketCenterCollateralData>> = collaterals

    fun fetchCollaterals() {
        // Each call launches a new load without cancelling an earlier one, so when calls overlap
        // the one that finishes last sets the value.
        collaterals.value = Resource.loading()
        viewModelScope.launch {
            collaterals.value = marketingCenterRepository.getMetadata()
        }
    }

    fun trackHomeViewed() = SocialMediaAnalytics.INSTANCE.trackHomeViewed()

    fun trackCategoryViewed(categoryName: String?, categoryId: String?) =
        SocialMediaAnalytics.INSTANCE.trackCategoryViewed(categoryName, categoryId)

    fun trackRecentProjectsViewed() = SocialMediaAnalytics.INSTANCE.trackRecentProjectsViewed()
}
