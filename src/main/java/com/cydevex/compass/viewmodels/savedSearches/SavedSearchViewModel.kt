/*
 * Loads one saved search by id, pages through its matching listings, and exposes the results, the
 * total count and the loading, empty and has-more flags as LiveData for a screen. Construction
 * calls fetchSavedSearch. Once a network copy of the saved search arrives, it starts loadListings
 * and fetchLocations; until savedSearch is set, the listing and cluster loaders return early.
 * Listings come from one of two backends: a listing-relations search built from the saved query,
 * or, for verified users, the saved-search listing API. Both share the offset cursor and the same
 * merge rules. The last query sent is kept in searchQuery, and loadPinDetails narrows it to a
 * marker's bounds.
 */
package com.cydevex.compass.viewmodels.savedSearches

import androidx.lifecycle.LiveData
import apiv3.ClientResponse
import apiv3.gen.gisservice.gisservice.GetLocationsRequest
import apiv3.gen.gisservice.gisservice.LocationEntityRequest
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest
import apiv3.gen.search.savedsearches.GetSavedSearchRequest
import apiv3.gen.search.savedsearches.SavedSearch
import apiv3.gen.search.savedsearchesapi.ClearBadgesRequest
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType
import com.cydevex.compass.extensions.applyMapCamera
import com.cydevex.compass.extensions.clearMapBoundingBox
import com.cydevex.compass.extensions.hasNoMapBounds
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.utils.CompassException
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import snail.Observable
import unnamed.AnalyticsHolder
import androidx.lifecycle.MutableLiveData
import unnamed.GisService
import unnamed.ListingRelationsService
import unnamed.ListingStore
import unnamed.MapCamera
import androidx.lifecycle.ViewModel
import unnamed.SavedSearchServiceApi
import unnamed.SavedSearchesApiService
import unnamed.SavedSearchesService
import unnamed.SessionHandler
import unnamed.NumberUtils

/**
 * savedSearchId is not kept as a property; it is only passed to the fetch started from init.
 */
class SavedSearchViewModel(private val savedSearchesService: SavedSearchesService, private val savedSearchesAPIService: SavedSearchesApiService, private val savedSearchService: SavedSearchServiceApi, savedSearchId: String, val sessionManager: SessionHandler, private val userListingRelationService: ListingRelationsService, private val gisService: GisService) : ViewModel() {
    /**
     * Holds the selectable items used by selectListing, clearListings and the two getters; the
     * loaders fill the listings LiveData, not this store.
     */
    private val listingStore: ListingStore<ListingCardViewModel> = ListingStore()
    val savedSearch: MutableLiveData<SavedSearch?> = MutableLiveData(null)
    /**
     * Last query sent by loadListings, loadPinDetails or fetchMapClusters; each one overwrites it,
     * so loadPinDetails starts from whichever of them ran last.
     */
    private var searchQuery: SearchQuery? = null
    private val refreshSignal = Observable<Any>()
    val empty = MutableLiveData(false)
    val loading = MutableLiveData(false)
    private val isLoadingMore = MutableLiveData(false)
    val listings: MutableLiveData<List<ListingCardViewModel>?> = MutableLiveData(null)
    val resultCount = MutableLiveData<Int>()
    val mapClusters: MutableLiveData<List<MapMarkerViewModel>?> = MutableLiveData(null)
    val sortOrder = MutableLiveData(SORT_ORDER.LISTING_ID_SHAS)
    /**
     * Paging cursor equal to the number of listings already held from network responses; refresh
     * resets it to zero, and only a merged network response advances it.
     */
    private var offset = 0
    var selectionMode = false
    val hasMore = MutableLiveData(true)
    private val totalCount = MutableLiveData(0)
    var title: String? = null
        private set
    val errorMessage = Observable<String?>()
    var selectedItems = MutableLiveData<MutableList<ListingCardViewModel>>(mutableListOf())
        private set
    val locations = MutableLiveData<List<*>>(listOf<Any>())
    var pinDetails: MutableLiveData<Pair<SearchQuery?, ListSearchRelationsResponse?>?> = MutableLiveData(null)
        private set

    init {
        fetchSavedSearch(savedSearchId)
    }

    fun getListingsLiveData(): LiveData<MutableList<ListingCardViewModel>> {
        return listingStore.liveData
    }

    fun getListingItems(): MutableList<ListingCardViewModel> {
        return listingStore.items
    }

    /**
     * Requests num listings starting at offset. On pages after the first, only network responses
     * are applied. On the first page a cached response is shown, but it leaves offset unchanged,
     * so the network reply that follows replaces it.
     */
    fun loadListings(num: Int = 25) {
        // Verified users are served through the saved search API instead
        if (sessionManager.user != null && sessionManager.user?.isVerified == true) {
            loadListingsOldApiFlow(num)
            return
        }
        // Nothing is loaded until fetchSavedSearch has stored a saved search that has a query.
        val saved = savedSearch.value
        saved?.searchQuery ?: return
        val query = SearchQuery.copyOf(savedSearch.value?.searchQuery ?: SearchQuery())
        empty.value = false
        // Flags are written only when they change, because setting a MutableLiveData notifies
        // observers even when the value is the same.
        if (loading.value != true) {
            loading.value = true
        }
        // True only while fetching a page after the first one.
        if (isLoadingMore.value != (offset > 0)) {
            isLoadingMore.value = offset > 0
        }
        query.apply {
            this.num = num
            start = offset
            sortOrder = this@SavedSearchViewModel.sortOrder.value
            // This branch runs only when the user is null or unverified, so the value here is
            // false or null.
            agentSearch = sessionManager.user?.isVerified
            includeInContract = true
        }
        searchQuery = query
        val relationRequest = SearchRelationsRequest().apply { searchQuery = query }
        userListingRelationService.searchListRelations(relationRequest, null)
                .subscribe(onNext = { relations ->
                    if (offset > 0 && relations.source != ClientResponse.Source.NETWORK) return@subscribe

                    relations.result.listingRelations?.let { results ->
                        val cards = ListingCardViewModel.fromRelations(results)
                        // Keeps the first offset cards and appends the new page; for example,
                        // offset 25 plus a page of 25 gives 50 items, and offset becomes 50.
                        val newResults = if (offset > 0) listings.value?.take(offset)?.toMutableList()
                                ?.apply { addAll(cards) } else cards
                        listings.value = newResults
                        if (relations.source == ClientResponse.Source.NETWORK) {
                            // Only network data moves the cursor, so a cached first page does not
                            // shift where the next page starts.
                            offset = newResults?.size ?: 0
                            if (isLoadingMore.value == true) isLoadingMore.value = false
                        }
                    } ?: run { listings.value = listOf() }

                    resultCount.postValue(NumberUtils.toInt(relations.result.totalNumResults))

                    relations.result.totalNumResults?.let { numResults ->
                        val totalCount = numResults.toInt()
                        if (this@SavedSearchViewModel.totalCount.value != totalCount) {
                            this@SavedSearchViewModel.totalCount.value = totalCount
                        }

                        // For example, a total of 60 with 50 held gives true; once all 60 are held
                        // it turns false.
                        hasMore.value = totalCount > (NumberUtils.toInt(listings.value?.size))
                    }

                    if (loading.value == true) loading.value = false

                    empty.value = NumberUtils.toInt(listings.value?.size) <= 0
                    if (relations.source == ClientResponse.Source.NETWORK) clearBadges()
                }, onError = { throwable ->
                    if (loading.value == true) loading.value = false
                    if (isLoadingMore.value == true) isLoadingMore.value = false
                })
    }

    /**
     * Uses the same paging, merge and flag rules as loadListings, but queries by saved search id,
     * so the stored query is not rebuilt here. Result entries without a listing are dropped before
     * they become cards.
     */
    fun loadListingsOldApiFlow(num: Int) {
        val savedSearch = savedSearch.value
        savedSearch?.searchQuery ?: return
        empty.value = false
        if (loading.value != true) {
            loading.value = true
        }
        if (isLoadingMore.value != (offset > 0)) {
            isLoadingMore.value = offset > 0
        }
        val searchRequest = ListSavedSearchRequest().apply {
            savedSearchID = this@SavedSearchViewModel.savedSearch.value?._id
            this.num = num
            start = offset
            order = this@SavedSearchViewModel.sortOrder.value
            isIncludeSummary = true
        }
        savedSearchesAPIService.listSavedSearches(searchRequest)
                .subscribe(onNext = { savedSearchResults ->
                    if (offset > 0 && savedSearchResults.source != ClientResponse.Source.NETWORK) return@subscribe

                    savedSearchResults.result.listings?.let {
                        val cardModels = ListingCardViewModel.fromListings(it.mapNotNull { result -> result.listing })
                        val newResults = if (offset > 0) listings.value?.take(offset)?.toMutableList()?.apply { addAll(cardModels) } else cardModels
                        listings.value = newResults
                        if (savedSearchResults.source == ClientResponse.Source.NETWORK) {
                            offset = newResults?.size ?: 0
                            if (isLoadingMore.value == true) isLoadingMore.value = false
                        }
                    } ?: run { listings.value = listOf() }

                    resultCount.postValue(NumberUtils.toInt(savedSearchResults.result.totalListings))

                    savedSearchResults.result.totalListings?.let { numResults ->
                        val totalCount = numResults.toInt()
                        if (this@SavedSearchViewModel.totalCount.value != totalCount) this@SavedSearchViewModel.totalCount.value = totalCount
                        hasMore.value = totalCount > (NumberUtils.toInt(listings.value?.size))
                    }

                    if (loading.value == true) loading.value = false
                    empty.value = NumberUtils.toInt(listings.value?.size) <= 0
                    if (savedSearchResults.source == ClientResponse.Source.NETWORK) clearBadges()
                }, onError = { throwable ->
                    if (loading.value == true) loading.value = false
                    if (isLoadingMore.value == true) isLoadingMore.value = false
                })
    }

    /**
     * Narrows the last query to the tapped marker's bounds and asks for board relations. The query
     * paired with the result is posted to pinDetails, or null on error. If the marker has no
     * bounds, the previous points are kept. If no query has been sent yet, the request carries a
     * null query.
     */
    fun loadPinDetails(mapMarkerViewModel: MapMarkerViewModel) {
        val query = searchQuery?.let { SearchQuery.copyOf(it) }?.apply {
            sortOrder = this@SavedSearchViewModel.sortOrder.value
            includeInContract = true
            mapMarkerViewModel.bounds?.let { bounds ->
                nePoint = bounds.northEast
                swPoint = bounds.southWest
            }
        }
        // Stored so the next pin tap or load starts from this narrowed query.
        searchQuery = query
        val relationRequest = SearchRelationsRequest().apply {
            searchQuery = query
            relationTypes = listOf(UserListingRelationType.BOARDS)
        }
        userListingRelationService.searchListRelations(relationRequest, null)
                .subscribe(onNext = {
                    pinDetails.postValue(query to it.result)
                }, onError = {
                    pinDetails.postValue(null)
                })
    }

    fun refresh() {
        // Must be zero before loading, so the response replaces the list instead of being
        // appended.
        offset = 0
        hasMore.value = true
        loading.value = true
        // Reloads from the start, asking for as many items as are currently shown, so 75 loaded
        // listings are reloaded in one request of 75. With no listings it uses the default of 25.
        listings.value?.takeIf { it.isNotEmpty() }?.let { loadListings(it.size) } ?: loadListings()
    }

    fun trackSavedToCollection(collectionId: String?) {
        AnalyticsHolder.tracker?.track("listing_saved_to_collection", mapOf(
                "product" to "collections",
                "product_path" to "action_bar",
                "collection_id" to collectionId,
                "saved_search_id" to savedSearch.value?._id))
    }

    fun trackListingViewed(listingId: String?) {
        AnalyticsHolder.tracker?.track("listing_viewed", mapOf(
                "product" to "listings",
                "referring_product" to "saved_search",
                "listing_id" to listingId))
    }

    fun trackSaveInitiated() {
        AnalyticsHolder.tracker?.track("listing_saved_initiated", mapOf(
                "product" to "saved_search",
                "product_path" to "action_bar",
                "saved_search_id" to savedSearch.value?._id))
    }

    fun trackListingsScrolled(viewedListings: List<String>) {
        AnalyticsHolder.tracker?.track("listing_scrolled", mapOf(
                "listing_ids" to viewedListings.joinToString(","),
                "product" to "saved_search",
                "saved_search_id" to savedSearch.value?._id))
    }

    fun trackShareInitiated() {
        AnalyticsHolder.tracker?.track("listing_shared_initiated", mapOf(
                "product" to "saved_search",
                "product_path" to "action_bar",
                "saved_search_id" to savedSearch.value?._id))
    }

    fun trackSortChanged() {
        AnalyticsHolder.tracker?.track("saved_search_sorted", mapOf(
                "product" to "saved_search",
                "sort" to sortOrder.value?.name,
                "saved_search_id" to savedSearch.value?._id))
    }

    /**
     * A null title is ignored and the existing one is kept.
     */
    fun setTitle(title: String?) {
        title?.let {
            this.title = it
        }
    }

    fun selectListing(selection: ListingCardViewModel) {
        listingStore.select(selection)
    }

    /**
     * Built from the current saved search's customer user id and id; it is called after each
     * network page of listings.
     */
    private fun clearBadges() {
        val clearRequest = ClearBadgesRequest().apply {
            customersUserId = savedSearch.value?.customersUserID
            savedSearchId = savedSearch.value?._id
        }

        savedSearchesAPIService.clearBadges(clearRequest)
    }

    /**
     * Does nothing until the saved search is loaded. A listing id that is not a number yields a
     * null id set. A network reply emits on refreshSignal.
     */
    fun clearBadgesFor(listingId: String) {
        savedSearch.value?._id?.let { id ->
            val clearRequest = ClearBadgesForListingsRequest().apply {
                setSavedSearchId(id)
                setListingIds(listingId.toLongOrNull()?.let { setOf(it) })
            }

            savedSearchService.clearBadgesFor(id, clearRequest)
                    .subscribe(onNext = {
                        if (it.source == ClientResponse.Source.NETWORK) refreshSignal.next(Unit)
                    })
        }

    }

    fun clearListings() {
        listingStore.clear()
    }

    /**
     * Requests location entities for the saved query's location ids. When the ids are missing or
     * empty, locations keeps its current value. A response without entities sets an empty list.
     */
    private fun fetchLocations() {
        val locationIds = savedSearch.value?.searchQuery?.locationIds
        if (locationIds.isNullOrEmpty()) return

        val locationRequest = GetLocationsRequest().apply {
            // Ids are converted with toInt, since the request takes integer ids.
            this.locationIds = savedSearch.value?.searchQuery?.locationIds?.map { it.toInt() }
            locationEntityRequest = LocationEntityRequest().apply {
                enableGeoAgnostic = true
            }
        }
        gisService.getLocations(locationRequest)
                .subscribe(onNext = {
                    locations.value = it.result.locationEntities ?: listOf<Any>()
                })
    }

    /**
     * Builds a clustered map query from the saved query. With a camera, the bounds start from the
     * saved points and applyMapCamera adjusts them. Without a camera, the bounding box is cleared
     * only when hasNoMapBounds holds. An error sets mapClusters to null, not to an empty list.
     */
    fun fetchMapClusters(mapCamera: MapCamera?) {
        val saved = savedSearch.value
        saved?.searchQuery ?: return

        val query = SearchQuery.copyOf(savedSearch.value?.searchQuery ?: SearchQuery()).apply {
            includeShortTermRentals = true
            enableGeohashClusters = true
            mapCamera?.let {
                swPoint = savedSearch.value?.searchQuery?.swPoint
                nePoint = savedSearch.value?.searchQuery?.nePoint
                applyMapCamera(it, true)
            } ?: run { if (hasNoMapBounds()) clearMapBoundingBox() }
        }
        searchQuery = query
        val clusterRequest = SearchRelationsRequest().apply {
            searchQuery = query
            relationTypes = listOf(UserListingRelationType.BOARDS)
        }
        userListingRelationService.searchMapRelations(clusterRequest, null)
                .subscribe(onNext = {
                    mapClusters.value = MapMarkerViewModel.createClusterMarkers(it.result.relationClusters, null, listOf(), false)
                }, onError = {
                    mapClusters.value = null
                })
    }

    /**
     * Stores any saved search returned, cached or network. Only the network copy starts the
     * listing and location loads, so both run on fresh data. loading stays true until loadListings
     * finishes. On error, loading is cleared, and only CompassException messages reach
     * errorMessage.
     */
    fun fetchSavedSearch(savedSearchId: String) {
        val fetchRequest = GetSavedSearchRequest().apply { enableGeoAgnostic = true }
        loading.value = true
        savedSearchesService.getSavedSearch(savedSearchId, fetchRequest)
                .subscribe(onNext = {
                    it.result.savedSearch?.let { saved ->
                        savedSearch.value = saved
                        if (it.source == ClientResponse.Source.NETWORK) {
                            loadListings()
                            fetchLocations()
                        }
                    }
                }, onError = {
                    if (it is CompassException) errorMessage.next(it.error.message)
                    loading.value = false
                })
    }
}
