/*
 * Adds map search to a listings collection: a subclass turns the map camera into a SearchQuery,
 * which fetchMapClusters fetches clusters for and publishes as markers through mapClusterResults.
 * The query is kept in searchQuery, and loadPinDetails starts from it, so pin details need a
 * cluster fetch first. Pin results go out through pinDetails, paired with the query that produced
 * them.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.userlistingrelation.userlistingrelationservice.MapSearchRelationsResponse
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.models.Resource
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.launch
import unnamed.ClientListingModel
import androidx.lifecycle.MutableLiveData
import unnamed.ListingAndBuildingUrlFactory
import unnamed.MapCamera
import unnamed.UserListingsUseCase

abstract class BaseListingsCollectionWithMapViewModel(
    private val userListingsUseCase: UserListingsUseCase,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
) : BaseListingsCollectionViewModel(listingAndBuildingUrlFactory) {

    var mapSearchEnabled: Boolean = false
    // ===== Map-specific state =====

    private val mapClusters = MutableLiveData<List<MapMarkerViewModel>>(emptyList())
    val mapClusterResults: LiveData<List<MapMarkerViewModel>> = mapClusters

    /**
     * Holds the query and response of the last pin load; it is null before any load and after a
     * failed one.
     */
    var pinDetails = MutableLiveData<Pair<SearchQuery?, MapSearchRelationsResponse?>?>(null)

    var searchQuery: SearchQuery? = null
    abstract val hasUserListings: Boolean
    // ===== Public API =====

    /**
     * Fetch map clusters (high-level map markers).
     */
    fun fetchMapClusters(params: MapCamera?) {
        viewModelScope.launch {
            // Overwrites the shared searchQuery even when the build returns null, so a later
            // loadPinDetails does nothing until a usable query is built.
            searchQuery = buildSearchQuery(params)
            val query = searchQuery ?: run {
                mapClusters.value = emptyList()
                return@launch
            }

            val resource = userListingsUseCase.fetchClusters(query)
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val clusters = resource.data?.relationClusters
                    // Cards from the currently loaded list are passed to the markers only when
                    // hasUserListings; otherwise the markers are built from the clusters alone.
                    val listingCards =
                        if (hasUserListings) {
                            toListingCards(listings.value?.data ?: emptyList())
                        } else {
                            null
                        }
                    mapClusters.value = MapMarkerViewModel.createClusterMarkers(
                        clusters = clusters,
                        cardViewModels = listingCards,
                        selectedListingIds = emptyList()
                    ) ?: emptyList()
                }

                // Errors clear the markers, while any other status, such as loading, leaves the
                // previous markers in place.
                Resource.Status.ERROR -> {
                    mapClusters.value = emptyList()
                }

                else -> Unit
            }
        }
    }

    /**
     * On a switch between list and map: the chip [chipId] (the sort, which orders only the list)
     * is enabled while the list shows, and the listings are fetched anew.
     */
    fun refreshListings(chipId: Int, isListVisible: Boolean) {
        // Passing only enabled resets the chip's index to 0 and keeps its text, count and
        // selection.
        updateChipsList(chipId, enabled = isListVisible)
        fetchListings(true)
    }

    /**
     * Builds a SearchQuery from the given map search parameters.
     */
    abstract fun buildSearchQuery(params: MapCamera?): SearchQuery?

    private fun toListingCards(listings: List<ClientListingModel>): List<ListingCardViewModel> = listings.map { item ->
        ListingCardViewModel(item.listing, when{
            // Starred wins over not-interested when both are set; the third argument is true only
            // for a starred listing that is not marked not interested.
            item.isStarred -> CollectionListingReviewStage.FAVORITE
            item.isNotInterested -> CollectionListingReviewStage.NOT_INTERESTED
            else -> null
        }, item.isStarred && !item.isNotInterested, item.tourInfo)
    }

    /**
     * Fetch details for a specific pin in the map view.
     */
    fun loadPinDetails(mapMarkerViewModel: MapMarkerViewModel) {
        viewModelScope.launch {
            // Stores the adjusted query back into searchQuery, so a later pin load starts from the
            // last pin's bounds unless its own marker has bounds.
            searchQuery = searchQuery?.let { SearchQuery.copyOf(it) }?.apply {
                includeInContract = true
                mapMarkerViewModel.bounds?.let {
                    nePoint = it.northEast
                    swPoint = it.southWest
                }
            }

            val query = searchQuery ?: return@launch
            val resource = userListingsUseCase.fetchPinDetails(query)
            pinDetails.value =
                if (resource.status == Resource.Status.SUCCESS) {
                    // Pairs the query with the response so observers know which bounds the details
                    // belong to.
                    query to resource.data
                } else {
                    null
                }
        }
    }
}
