/*
 * Loads one saved search by id, then feeds its listings, title, shapes and map pins to the screen.
 * At construction, fetchSavedSearch runs. On success it stores the search, starts a fresh listings
 * fetch, and fetches the query's locations when any location ids are present. Title, shapes, error
 * and loading state are all mapped from the two private holders for the saved search and the
 * listings, so every value written there reaches observers. Paging state is written by
 * fetchListings and cleared by resetListings. A sort change resets the paging and fetches again.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.search.savedsearches.SavedSearch
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery

import com.cydevex.compass.R
import com.cydevex.compass.extensions.applyMapCamera
import com.cydevex.compass.extensions.clearMapBoundingBox
import com.cydevex.corelibrary.constants.WellKnownTextRepresentation
import com.cydevex.compass.extensions.combine
import com.cydevex.compass.extensions.hasNoMapBounds
import com.cydevex.corelibrary.models.Location
import com.cydevex.corelibrary.models.Resource
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.launch

import unnamed.ClientListingModel
import unnamed.GeoBoundingBoxUtils
import androidx.lifecycle.MutableLiveData
import unnamed.ListingAndBuildingUrlFactory
import unnamed.MapCamera
import unnamed.MapPinsData
import unnamed.SavedSearchesUseCases
import unnamed.ChipItem
import unnamed.UserListingsUseCase

class ClientSavedSearchViewModel(
    savedSearchID: String,
    savedSearchName: String,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val savedSearchesUseCases: SavedSearchesUseCases,
    userListingsUseCase: UserListingsUseCase
) : BaseListingsCollectionWithMapViewModel(userListingsUseCase, listingAndBuildingUrlFactory) {
    private val savedSearchId = savedSearchID
    private val savedSearchName = savedSearchName
    private var showBoundaries = false
    /**
     * Default order used for listing requests until setSortOrder picks another.
     */
    private var sortOrder: SORT_ORDER = SORT_ORDER.LISTING_ID_SHAS
    override var hasMorePages = false
        private set

    /**
     * Starts as a default SavedSearch instance; the API result replaces it and may be null.
     */
    private val savedSearchMutable = MutableLiveData<SavedSearch?>(SavedSearch())
    val savedSearchData: LiveData<SavedSearch?> = savedSearchMutable

    /**
     * Starts in loading so the screen shows progress before the first fetch reports.
     */
    private val listingsMutable = MutableLiveData<Resource<MutableList<ClientListingModel>?>>(Resource.loading())
    override val listings: LiveData<Resource<MutableList<ClientListingModel>?>> = listingsMutable

    private val locationsMutable = MutableLiveData<MapPinsData?>(null)
    val locationsData: LiveData<MapPinsData?> = locationsMutable

    /**
     * Uses the loaded search's name and falls back to the name given at construction when the
     * search or its name is null.
     */
    val title: LiveData<String?> = savedSearchData.map {
        it?.name ?: this.savedSearchName
    }

    override val errorState: LiveData<String?> = listings.map { it.error?.message }

    /**
     * True for both LOADING and ERROR statuses, and false only once a success is published.
     */
    override val loadingState: LiveData<Boolean> = listings.map {
        it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR
    }

    override val chips: MutableLiveData<List<ChipItem>?> = MutableLiveData(listOf(
        ChipItem(R.id.sort_chip, textRes = R.string.sort)
    ))

    private val sortChipIds = listOf(R.id.sort_chip)

    /**
     * Parses the query's shape text as a multipolygon; a null parse result becomes an empty list.
     */
    val shapesData: LiveData<List<Location>> = savedSearchData.map {
        WellKnownTextRepresentation.parseMultiPolygon(it?.searchQuery?.shape) ?: emptyList()
    }

    init {
        fetchSavedSearch()
    }

    override fun buildSearchQuery(mapCamera: MapCamera?): SearchQuery {
        // The stored query is combined into a new SearchQuery, so the flags and camera bounds set
        // below do not touch the saved search itself.
        val query = savedSearchMutable.value?.searchQuery ?: SearchQuery()
        val request = SearchQuery().apply { combine(query) }
        request.includeShortTermRentals = true
        request.enableGeohashClusters = true
        if (mapCamera != null) {
            // Bounds from the saved query are restored on the request before applyMapCamera is
            // given the camera.
            request.swPoint = savedSearchMutable.value?.searchQuery?.swPoint
            request.nePoint = savedSearchMutable.value?.searchQuery?.nePoint
            request.applyMapCamera(mapCamera, true)
        }
        // With no camera and no bounds in the saved query, any bounding box that combine copied
        // over is cleared.
        if (mapCamera == null && query.hasNoMapBounds()){
            request.clearMapBoundingBox()
        }
        return request
    }

    /**
     * Fetches the locations of the saved search and publishes their names and bounding box
     * corners for the map.
     */
    private fun fetchLocations() {
        viewModelScope.launch {
            // May be null when the saved search or its query is missing; it is passed to the use
            // case as is.
            val locationIds = savedSearchMutable.value?.searchQuery?.locationIds

            val response = savedSearchesUseCases.fetchLocations(locationIds)

            when(response.status) {
                Resource.Status.SUCCESS -> {
                    val names = response.data?.locationEntities?.map { it.id to it.name } ?: emptyList()

                    // Each entity's viewport is expanded into its corner points, entities without
                    // a viewport are skipped, and all corners are flattened into one list.
                    val coords = response.data?.locationEntities?.mapNotNull {
                        val bounds = it.mapPosition?.viewport
                        bounds?.let { box -> GeoBoundingBoxUtils.corners(box) }
                    }?.flatten().orEmpty()

                    // Corners missing either latitude or longitude are dropped rather than
                    // defaulted.
                    val latLngList = coords.mapNotNull { cordinate ->
                        val lat = cordinate.latitude
                        val lng = cordinate.longitude
                        if (lat == null || lng == null) {
                            null
                        } else {
                            LatLng(lat, lng)
                        }
                    }
                    // Any status other than SUCCESS leaves the previous pins in place.
                    locationsMutable.value = MapPinsData(names, latLngList)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Fetches the saved search data from the API.
     */
    private fun fetchSavedSearch() {
        viewModelScope.launch {
            val response = savedSearchesUseCases.fetchSavedSearch(savedSearchId)

            when (response.status) {
                // On failure the error is published to the listings so it can be shown.
                Resource.Status.SUCCESS -> {
                    // May store null, in which case the listings fetch still runs and the location
                    // fetch is skipped.
                    savedSearchMutable.value = response.data?.savedSearch
                    // Listings are requested only after the search is stored, with reset so paging
                    // starts over.
                    fetchListings(true)
                    if (!savedSearchMutable.value?.searchQuery?.locationIds.isNullOrEmpty()){
                        fetchLocations()
                    }
                }
                else -> {
                    listingsMutable.value = Resource.error(response.error)
                }
            }
        }
    }

    fun getSortOrder(): SORT_ORDER = sortOrder

    fun selectListing(index: Int){
        // -1 means nothing is selected; any other out-of-range index is ignored by getOrNull.
        if (index == -1) return
        listingsMutable.value?.data?.getOrNull(index)?.isStarred = true
    }

    /**
     * Resets the listings data to its initial state.
     */
    fun resetListings(){
        // Clears paging and publishes an empty success list, so a reset fetch starts from an empty
        // screen.
        page = 0
        hasMorePages = false
        listingsMutable.value = Resource.success(mutableListOf())
    }

    /**
     * Sets the sort order for the search and fetches the listings using the new sort order.
     *
     * @param value The new sort order for the search.
     */
    fun setSortOrder(value: SORT_ORDER) {
        // Choosing the current order again triggers no refetch.
        if (this.sortOrder == value) return
        this.sortOrder = value
        fetchListings(true)
    }

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        if (reset) {
            resetListings()
        }
        // After a success, page holds the reported total, so a non-zero offset at or past that
        // total does not send a request.
        if (offset != 0 && offset >= this.page) return

        // Only offsets within the first page (for example 0 with limit 20) replace the list
        // with a loading state. Later pages append without clearing what is already shown.
        if (offset < limit) {
            listingsMutable.value = Resource.loading()
        }
        viewModelScope.launch {
            val response = savedSearchesUseCases.fetchListings(
                searchId = savedSearchId,
                sortOrder = getSortOrder(),
                offset = offset,
                limit = limit
            )
            when (response.status) {
                Resource.Status.SUCCESS -> {

                    // Offset 0 starts a new list, and later pages append to a copy of what is
                    // shown. For example, 20 shown plus 20 returned at offset 20 gives 40.
                    val allListings = if (offset == 0) mutableListOf() else listingsMutable.value?.data?.toMutableList() ?: mutableListOf()
                    val allRawListings = response.data?.listings ?: emptyList()

                    allRawListings.forEach {
                        // Entries without a listing are skipped, so the list can grow by fewer
                        // items than the response holds.
                        if (it.listing != null){
                            allListings.add(
                                ClientListingModel(
                                    listing = it.listing!!,
                                    isStarred = it.userListingRelation?.boardsRelation?.addedToBoard ?: false,
                                    isNewMatch = it.isNew ?: false
                                )
                            )
                        }
                    }
                    listingsMutable.value = Resource.success(allListings)

                    if (response.data?.totalListings != this@ClientSavedSearchViewModel.page){
                        // A null total is stored as 0.
                        this@ClientSavedSearchViewModel.page = response.data?.totalListings ?: 0
                    }

                    // For example, with a total of 45, holding 40 listings gives true and holding
                    // 45 gives false.
                    this@ClientSavedSearchViewModel.hasMorePages = (response.data?.totalListings ?: 0) > allListings.size
                }
                Resource.Status.ERROR -> {
                    // The listings already shown are kept alongside the error, so a failed next
                    // page does not empty the list.
                    listingsMutable.value = Resource.error(response.error, listingsMutable.value?.data)
                }
                Resource.Status.LOADING -> {
                    listingsMutable.value = Resource.loading()
                }
            }
        }
    }

    /**
     * Marks this one listing as seen for the saved search. The returned LiveData has no value
     * until the call finishes, then emits true on success and false for any other status.
     */
    override fun liveDataFor(listingID: String): LiveData<Any?> {
        val liveData = MutableLiveData<Any?>()

        viewModelScope.launch {
            val response = savedSearchesUseCases.markListingAsSeen(savedSearchId, setOf(listingID))
            when(response.status){
                Resource.Status.SUCCESS -> {
                    liveData.value = true
                }else -> {
                    liveData.value = false
                }
            }

        }
        return liveData
    }

    override val hasUserListings: Boolean
        get() = showBoundaries
}
