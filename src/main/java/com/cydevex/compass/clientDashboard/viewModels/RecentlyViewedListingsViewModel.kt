/*
 * Loads the current user's recently viewed listing cards page by page from the remote data source
 * and exposes them as LiveData for the pill list. fetchListings starts a coroutine that either
 * replaces the list (offset 0) or appends newly mapped cards to it. It then stores the reported
 * total in pillIndex and sets hasMore by comparing that total with the list size. resetListings
 * clears the list, the flag and pillIndex, and fetchListings calls it when reset is true.
 * Construction triggers the first fetch.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsResponse
import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import unnamed.ClientListingModel
import androidx.lifecycle.MutableLiveData
import unnamed.ListingCardMapper
import unnamed.NumberUtils

class RecentlyViewedListingsViewModel(
    private val repository: RecentlyViewedListingsRemoteDataSource,
    val currentUserId: String?
) : BasePillListingsViewModel() {

    private val listingsState = MutableLiveData<Resource<MutableList<ClientListingModel>?>>(Resource.loading())
    override val listings: LiveData<Resource<MutableList<ClientListingModel>?>>
        get() = listingsState

    /**
     * True both while loading and after an error, so loadingState stays on when a request fails.
     */
    val isLoading = listings.map {
        it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR
    }
    private var hasMore = false

    override val loadingState: LiveData<Boolean>
        get() = isLoading

    override val hasMorePages: Boolean
        get() = hasMore

    init {
        fetchListings(true)
    }

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        // Without a current user id nothing is fetched and the state stays as it was.
        val userId = currentUserId ?: return
        // Resetting first sets pillIndex to 0, so the offset check below only passes for offset 0
        // after a reset.
        if (reset) resetListings()
        // Nothing left to load once the offset reaches the known total
        if (offset != 0 && offset >= pillIndex) return
        // Only the first page shows the loading state. With limit 20, offset 0 sets loading, but
        // offset 20 keeps the current list visible.
        if (offset < limit) listingsState.value = Resource.loading()

        viewModelScope.launch {
            val response = repository.getRecentlyViewedListings(
                userId,
                ListingCardViewType.PILL,
                offset,
                limit
            )
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // At offset 0 the list starts empty, so the first page replaces earlier
                    // results instead of duplicating them. Other offsets copy the current data and
                    // append to it.
                    val currentListings =
                        if (offset == 0) null else listingsState.value?.data
                    (currentListings?.toMutableList() ?: mutableListOf()).let { listings ->
                        (response.data as? RecentlyViewedListingCardsResponse)?.getListingCards()?.forEach { card ->
                            listings.add(ListingCardMapper.map(card))
                        }
                        listingsState.value = Resource.success(listings)
                        if ((response.data as? RecentlyViewedListingCardsResponse)?.getTotalNumResults() != pillIndex) {
                            // Later calls compare their offset with this total to stop paging.
                            pillIndex = NumberUtils.toInt((response.data as? RecentlyViewedListingCardsResponse)?.getTotalNumResults())
                        }
                        // With a total of 45 and 40 items held, this gives true; once 45 items are
                        // loaded it becomes false.
                        setHasMore(
                            NumberUtils.toInt((response.data as? RecentlyViewedListingCardsResponse)?.getTotalNumResults()) >
                                NumberUtils.toInt(listingsState.value?.data?.size)
                        )
                    }
                }
                // Already loaded items stay in the state alongside the error.
                Resource.Status.ERROR -> listingsState.value = Resource.error(response.error, listingsState.value?.data)
                Resource.Status.LOADING -> listingsState.value = Resource.loading()
            }
        }
    }

    /**
     * Uses an empty success rather than loading, so isLoading is false after a reset until a fetch
     * sets the loading state.
     */
    fun resetListings() {
        listingsState.value = Resource.success(mutableListOf())
        setHasMore(false)
        pillIndex = 0
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }
}
