/*
 * Runs a listings search screen. It keeps the search query, the paged list results, the map
 * clusters, the school and district pins and the saved-search actions, and publishes each as
 * LiveData or Observable state for the UI. Most operations copy the live query from
 * SearchQueryViewModel and adjust it for the user's role, so agents get agentSearch and their own
 * region as geography. They then send it to a remote service and write the answer back into the
 * state fields. refreshListings is the usual entry point: it loads map clusters, then a page of
 * list results, then persists the query. Paging relies on resultStartIndex, canLoadMore and
 * lastLoadedQuery moving together, and every subscription goes into pendingRequests so onCleared
 * can dispose all of them.
 */
package com.cydevex.compass.viewmodels.listings

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LiveData

import apiv3.ClientResponse
import apiv3.Query
import apiv3.gen.bboxbuilder.service.NearbyRequest
import apiv3.gen.bboxbuilder.service.NearbyResponse
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.gisservice.gisservice.GetLocationsRequest
import apiv3.gen.gisservice.gisservice.GetLocationsResponse
import apiv3.gen.gisservice.gisservice.LocationEntityRequest
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdRequest
import apiv3.gen.schoolservice.schoolservice.GetSchoolByGISLocationIdResponse
import apiv3.gen.schoolservice.schoolservice.GetSchoolsByViewportRequest
import apiv3.gen.schoolservice.schoolservice.GetSchoolsByViewportResponse
import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.School
import apiv3.gen.schoolservice.schoolservice.SchoolLevel
import apiv3.gen.search.savedsearchesapi.AddNamedSearchRequest
import apiv3.gen.search.savedsearchesapi.AddNamedSearchResponse
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.searchtranslation.searchtranslationapi.TranslationListSearchResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.MapSearchRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.RelationCluster
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType

import com.cydevex.compass.extensions.applyClusteringMode
import com.cydevex.compass.extensions.isMapViewValid
import com.cydevex.compass.extensions.normalizeBounds
import com.cydevex.compass.extensions.pastListingsQuery
import com.cydevex.compass.extensions.restrictToPrivateExclusives
import com.cydevex.compass.extensions.useDefaultLocationIfEmpty
import com.cydevex.compass.fragments.map.MapFragment
import com.cydevex.compass.views.listings.SearchNoResultsSuggestion
import com.cydevex.corelibrary.constants.WellKnownTextRepresentation
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.extensions.hasLocationFilter
import com.cydevex.corelibrary.extensions.hasShape
import com.cydevex.corelibrary.extensions.toAnalyticsMap
import com.cydevex.corelibrary.extensions.toRequestQuery
import com.cydevex.corelibrary.models.Location
import com.cydevex.corelibrary.models.Region
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.models.search.LastSearchTokens
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

import java.util.Calendar
import java.util.UUID

import snail.Observable

import unnamed.Analytics
import unnamed.BaseViewModel
import unnamed.BboxBuilderService
import unnamed.RemoteFeatureFlags
import unnamed.GisService
import unnamed.ListingRelationsService
import androidx.lifecycle.MutableLiveData
import unnamed.ListingsState
import unnamed.NotificationsApi
import unnamed.RegionService
import unnamed.SavedSearchesApiService
import unnamed.SchoolLayerFilters
import unnamed.SchoolService
import unnamed.Disposable
import unnamed.SearchPersistenceService
import unnamed.SearchService
import unnamed.UserUtils
import unnamed.UserManager
import unnamed.agentSortOrders
import unnamed.consumerSortOrders
import unnamed.facetFieldName
import unnamed.fallbackListingType
import unnamed.isRental
import unnamed.orFalse
import unnamed.orZero
import unnamed.regionIds
import unnamed.toGeoLocation
import unnamed.toJson

/**
 * searchSessionId, when set, is passed as a string to every listing card built in updateListings.
 */
class SearchViewModel(
    val query: SearchQueryViewModel,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val notificationService: NotificationsApi,
    private val userListingRelationService: ListingRelationsService,
    private val searchService: SearchService,
    private val regionService: RegionService,
    val userService: UserManager,
    val searchPersistenceService: SearchPersistenceService,
    private val gisService: GisService,
    private val bboxBuilderService: BboxBuilderService,
    private val schoolService: SchoolService,
    var searchSessionId: UUID? = null
) : BaseViewModel() {
    var currentQuery: SearchQuery? = null
    /**
     * Per-status counts from the follow-up search sent after zero results. Both are cleared when
     * that search starts, and each stays null unless the answer holds a non-empty map.
     * getSuggestionCount reads the sale counts first.
     */
    internal var saleStatusCounts: Map<SaleStatus, Int>? = null
    internal var rentalStatusCounts: Map<RentalStatus, Int>? = null
    /**
     * Copy of the query sent by the last loadMoreListings call. A page is requested only while the
     * live query does not compare equal to this copy.
     */
    private var lastLoadedQuery: SearchQuery? = null
    var shouldRestoreListState: Boolean = false
    /**
     * Latest list page and map requests. Their subscribers are removed before a replacement
     * request is issued, so an older response cannot overwrite newer state.
     */
    private var loadMoreRequest: Observable<*>? = null
    private var mapListingsRequest: Observable<*>? = null
    var schoolSearchActive: Boolean = false
    var hasBoundaryFilter: Boolean = false
    var isComingFromMapScreen: Boolean = false
    /**
     * Setting this rebuilds the cluster markers through refreshMapMarkers, so every assignment
     * redraws them, null included.
     */
    private var mapListings: List<RelationCluster>? = null
        set(value) {
            field = value
            refreshMapMarkers(value)
        }
    /**
     * Offset of the next list page. After each updateListings call it equals the number of loaded
     * cards, and it is 0 after a reset.
     */
    private var resultStartIndex: Int = 0
    var listScrollPosition: Int = 0

    /**
     * Gate for loadMoreListings. It is set true on reset, and afterwards stays true only while the
     * reported total exceeds the loaded cards; with 60 total it stays true at 50 cards and turns
     * false at 60.
     */
    val canLoadMore: MutableLiveData<Boolean> = MutableLiveData(false)
    val listingsLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True only while a page after the first is in flight, so the UI can tell paging apart from a
     * fresh load.
     */
    internal val loadingMore: MutableLiveData<Boolean> = MutableLiveData(false)
    private val mapLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds one ListingsState object that is changed in place. Observers hear of a change only
     * when notifyListingsState reassigns that same object.
     */
    var listingsState: MutableLiveData<ListingsState> = MutableLiveData(ListingsState(null, 0, false, false))
        private set
    val searching: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Total result count paired with the private-exclusive count, filled by getNumOfListings.
     */
    val numOfListings: MutableLiveData<Pair<Int, Int>> = MutableLiveData(Pair(0, 0))
    val totalListingCount: MutableLiveData<Int?> = MutableLiveData(null)
    private val pendingObservable: Observable<Any?> = Observable()
    /**
     * Receives the new saved search id once the preference update ends, whether that update
     * succeeded or failed.
     */
    val saveNameState: MutableLiveData<String?> = MutableLiveData(null)
    var searchId: String = ""
    /**
     * Fires only when creating the saved search itself fails.
     */
    val saveFailureSignal: Observable<Unit> = Observable()
    val resultCountState: MutableLiveData<Int?> = MutableLiveData(0)
    val mapBoundsState: MutableLiveData<GeoBoundingBox?> = MutableLiveData(null)
    /**
     * True means the nearby lookup could not run or failed; false means a request was sent.
     */
    private val nearbyBoundsLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val deviceLocation: MutableLiveData<android.location.Location?> = MutableLiveData(null)
    /**
     * This name and the two frequencies below are only reported in the Search Saved event; the
     * requests themselves set IMMEDIATE directly.
     */
    private val defaultSearchName = "My Saved Search"
    private val emailFrequency: NotificationFrequency = NotificationFrequency.IMMEDIATE
    private val pushFrequency: NotificationFrequency = NotificationFrequency.IMMEDIATE
    var pendingSearchTokens: List<SearchToken> = ArrayList()
    val emptyStateView: MutableLiveData<EmptyState> = MutableLiveData(EmptyState.NONE)
    /**
     * Starts as a copy of the persisted last search tokens, and saveLastSearch writes the current
     * list back.
     */
    var searchTokens: List<SearchToken> = getLastSearchTokens().searchTokens.toMutableList()
    var searchTokenMode: SearchToken.Action = SearchToken.Action.OtherAction
    val pendingState: MutableLiveData<Pair<String, ListingType>?> = MutableLiveData(null)
    val selectedListingState: MutableLiveData<ProcessedListing?> = MutableLiveData(null)
    var shapeBoundaries: List<GeoLocation> = emptyList()
    var pinDetailsState: MutableLiveData<Pair<SearchQuery, ListSearchRelationsResponse>?> = MutableLiveData(null)
        private set
    /**
     * Only its headers are used, sent with the count request in getNumOfListings.
     */
    private val countQuery: Query = Query("{totalNumResults facets}")
    /**
     * Every subscription made here is appended to this list and disposed in onCleared; nothing
     * removes entries earlier.
     */
    val pendingRequests: MutableList<Disposable?> = ArrayList()
    private var processedListings: List<ProcessedListing> = emptyList()
    /**
     * Number of listings requested per list page.
     */
    private val pageLimit: Int = 25
    /**
     * Replaced in init by the remote flag value, or 18 when the flag has none.
     */
    private var schoolPinMinZoom = 18
    /**
     * Starts at the default for the user's role and is reset to that default each time the user
     * observable emits.
     */
    var sortOrder: SORT_ORDER = defaultSortOrder()
        private set

    init {
        // Each user emission, role changes included, resets the sort order to the first order for
        // that role, which also logs a sort event.
        pendingRequests.add(
            userService.observeUser().subscribe(
                dispatcher = Dispatchers.Main,
                onNext = { _: User? ->
                    changeSortOrder(defaultSortOrder())
                }
            ))
        // Seeds the result count from the saved-search count held by the query view model.
        resultCountState.value = query.getSavedSearchCount()
        // Regions are loaded only when none are cached. Agents restrict the load to their own
        // region ids, while other users pass null.
        if (regionService.regions().isNullOrEmpty()) {
            var regionIds: HashSet<String>? = null
            if (currentUser?.isAgent == true) {
                regionIds = currentUser?.regionIds()
            }
            regionService.loadRegions(regionIds)
        }
        // Minimum zoom level at which school pin names are shown
        schoolPinMinZoom = RemoteFeatureFlags.instance.getIntValue(
            FeatureKey.MAP_SEARCH_SCHOOLS_LAYER,
            VariableKey.MIN_SCHOOL_PINS_NAME_ZOOM.key
        ) ?: 18
    }

    val currentUser: User?
        get() = userService.user

    /**
     * Takes the first entry of the agent or consumer sort list; a missing user counts as a
     * consumer.
     */
    private fun defaultSortOrder(): SORT_ORDER {
        return if (currentUser?.isAgent == true) {
            SORT_ORDER.agentSortOrders().first()
        } else {
            SORT_ORDER.consumerSortOrders().first()
        }
    }

    /**
     * The user's region whose id equals geographyForUser, or null when none matches.
     */
    val regionForUser: Region?
        get() = currentUser?.regions?.firstOrNull { it.id == geographyForUser }

    val isAgentUser: Boolean
        get() = currentUser?.isAgent == true

    /**
     * Agents always use their own region. Other users prefer the persisted geography and fall back
     * to their region.
     */
    val geographyForUser: String?
        get() = if (isAgentUser) {
            currentUser?.regionId
        } else {
            searchPersistenceService.geography ?: currentUser?.regionId
        }

    /**
     * A missing total counts as 0, so this is true before any count arrives. For example, 19999 is
     * below the limit and 20000 is not.
     */
    val isResultCountBelowLimit: Boolean
        get() = totalListingCount.value.orZero() < 20000

    // Only the first pair of geographies in the search is compared
    val hasMultipleGeographies: Boolean
        get() {
            // Distinct non-null geographies of the query's locations; a null location list returns
            // false.
            val geographiesInSearch =
                query.getSearchQuery().locations?.mapNotNull { it.geography }?.distinct() ?: return false
            val first = geographiesInSearch.withIndex().firstOrNull() ?: return false
            // The index here is always 0, so this compares the first and second distinct
            // geographies. With a single geography the second value is null, which gives false.
            return isShortTermRentalChange(
                geographiesInSearch.getOrNull(first.index),
                geographiesInSearch.getOrNull(first.index + 1)
            )
        }

    fun getPersistedSearchQuery(): SearchQuery? = searchPersistenceService.searchQuery

    fun getLastSearchTokens(): LastSearchTokens {
        return searchPersistenceService.lastSearchTokens
    }

    /**
     * Nothing is reported unless the query has a listing type, and only the first type is
     * recorded.
     */
    private fun trackSearchSaved(queryId: String, query: SearchQuery, geographyName: String?) {
        query.listingTypes?.firstOrNull()?.also { listingType ->
            Analytics.tracker()?.also { tracker ->
                tracker.track(
                    "Search Saved",
                    mapOf(
                        "Listing Type" to listingType.name,
                        "Search Geography" to geographyName,
                        "Source" to if (isAgentUser) "Agent Search" else "Consumer Search",
                        "Search Query" to query.toAnalyticsMap().toJson(),
                        "Saved Search Id" to queryId,
                        "Saved Search Name" to defaultSearchName,
                        "User Email Notification Frequency" to emailFrequency,
                        "User Push Notification Frequency" to pushFrequency
                    )
                )
            }
        }
    }

    private fun trackSortChanged(sortBy: SORT_ORDER) {
        Analytics.tracker()?.also { tracker ->
            tracker.track("Search Sorted", mapOf("Sort Name" to sortBy.name))
        }
    }

    /**
     * Every call logs a Search Sorted event, including the automatic reset made from the user
     * observer.
     */
    fun changeSortOrder(sortOrder: SORT_ORDER) {
        this.sortOrder = sortOrder
        trackSortChanged(sortOrder)
    }

    /**
     * Replaces the query and starts the list over: a fresh empty state, the loading flag off, and
     * paging back at 0 with canLoadMore true.
     */
    fun resetWithQuery(searchQuery: SearchQuery) {
        query.setSearchQuery(searchQuery)
        listingsState.value = ListingsState(null, 0, false, false)
        listingsLoading.value = false
        resetStartIndex()
    }

    fun resetStartIndex() {
        resultStartIndex = 0
        canLoadMore.value = true
    }

    /**
     * Mutates the current state in place without notifying and keeps the cards, so observers see
     * the change only after the next notifyListingsState.
     */
    fun resetListingsState() {
        val state = listingsState.value!!
        state.listingsLoaded = false
        state.privateExclusivesLoaded = false
        state.privateExclusivesCount = 0
    }

    fun resetSearchPagination() {
        query.resetPagination()
    }

    /**
     * Nothing is logged unless the listing, its SHA id and its listing type are all present.
     */
    fun trackListingViewed(listing: ProcessedListing?, source: String) {
        listing?.also {
            it.listingIDSHA?.also { idSHA ->
                val listingType = it.listingType ?: return
                Analytics.tracker()?.also { tracker ->
                    tracker.track(
                        "Listing Viewed",
                        mapOf(
                            "Source" to source,
                            "App" to "Mobile Search",
                            "ListingIdSHA" to idSHA,
                            "Listing Type" to listingType.name,
                            "searchId" to searchId,
                            "Search Type" to UserUtils.getUserType(currentUser)
                        )
                    )
                }
            }
        }
    }

    /**
     * True only when the two geographies differ, the current listing type is a rental, and exactly
     * one of the two regions offers short term rentals. For example, if from lists
     * SHORT_TERM_RENTAL and to is loaded without it, the result is true. A region id missing from
     * the loaded regions makes its side null, which matches neither case and gives false.
     */
    fun isShortTermRentalChange(from: String?, to: String?): Boolean {
        if (from == null || to == null || from == to) {
            return false
        }

        if (query.getListingType()?.isRental() != true) {
            return false
        }

        // A change that adds or removes short term rentals
        return (regionService.regions()
            ?.firstOrNull { region -> region.id == from }?.listingTypes
            ?.contains(ListingType.SHORT_TERM_RENTAL) == true
                && regionService.regions()
            ?.firstOrNull { region -> region.id == to }?.listingTypes
            ?.contains(ListingType.SHORT_TERM_RENTAL) == false) ||
                (regionService.regions()
                    ?.firstOrNull { region -> region.id == from }?.listingTypes
                    ?.contains(ListingType.SHORT_TERM_RENTAL) == false
                        && regionService.regions()
                    ?.firstOrNull { region -> region.id == to }?.listingTypes
                    ?.contains(ListingType.SHORT_TERM_RENTAL) == true)
    }

    /**
     * Follow-up for a list page that returned zero results. It asks for facet counts on the same
     * listing types so the empty state can offer other statuses.
     */
    private fun checkListingsCountOtherStatuses(request: SearchRelationsRequest) {
        saleStatusCounts = null
        rentalStatusCounts = null
        val searchQuery = request.searchQuery
        if (searchQuery != null) {
            // One facet field per distinct listing type. When there are none the field is set to
            // null rather than to an empty list.
            val facetFieldNames = request.searchQuery?.listingTypes
                ?.mapNotNull { it?.facetFieldName() }
                ?.distinct() ?: emptyList()
            searchQuery.facetFieldNames = facetFieldNames.ifEmpty { null }
        }
        // The request is the one from the zero-result page, so its query still carries that page's
        // start, num and sort. On error, the empty state depends on whether cards are already
        // shown.
        pendingRequests.add(
            userListingRelationService.searchListRelations(request, null).subscribe(
                onNext = SearchViewModelCheckListingsCountOtherStatuses(request, this),
                onError = { _: Throwable ->
                    emptyStateView.value = (
                        if (listingsState.value!!.listings?.size.orZero() > 0) EmptyState.NONE
                        else EmptyState.EMPTY
                    )
                    listingsLoading.value = false
                    loadingMore.value = false
                })
        )
    }

    /**
     * Builds the request query the same way as buildSearchQuery, then saves it under the default
     * name. A cached answer is ignored; a network answer with a saved id goes on to analytics and
     * notification preferences.
     */
    fun addNamedSearch() {
        val searchQuery = query.getSearchQuery().toRequestQuery()
        searchQuery.agentSearch = if (currentUser?.isAgent == true) true else null
        // The analytics geography always comes from the user's region id, while the query's
        // geography is cleared for non-agents.
        val geographyName = currentUser?.regionId
        searchQuery.geography = if (currentUser?.isAgent == false) null else currentUser?.regionId
        searchQuery.useDefaultLocationIfEmpty()
        // A drawn shape is added only when the query has neither a shape nor a location filter,
        // and an empty WKT string becomes null.
        if (!searchQuery.hasShape() && !searchQuery.hasLocationFilter() && shapeBoundaries.isNotEmpty()) {
            searchQuery.shape = WellKnownTextRepresentation.toMultiPolygonWkt(listOf(shapeBoundaries.mapNotNull { Location.fromGeoLocation(it) }))
                .ifEmpty { null }
        }

        val addNamedSearch = AddNamedSearchRequest()
        addNamedSearch.name = defaultSearchName
        addNamedSearch.search = searchQuery
        addNamedSearch.userNotificationFrequency = NotificationFrequency.IMMEDIATE
        pendingRequests.add(
            savedSearchesAPIService.addNamedSearch(addNamedSearch).subscribe(
                onNext = { response: ClientResponse<AddNamedSearchResponse> ->
                    if (response.source == ClientResponse.Source.CACHE)
                        return@subscribe
                    val queryId = response.result.savedSearchId ?: return@subscribe
                    trackSearchSaved(queryId, searchQuery, geographyName)
                    savePreferences(queryId)
                },
                onError = { _: Throwable ->
                    saveFailureSignal.next(Unit)
                })
        )
    }

    /**
     * Sends two updates for the new id, one for push and one for email, both set to IMMEDIATE
     * saved-search-run notifications.
     */
    private fun savePreferences(queryId: String) {
        val updateRequests = ArrayList<PreferenceUpdate>()

        // Push
        val pushUpdate = PreferenceUpdate()
        pushUpdate.resourceId = queryId
        pushUpdate.frequency = NotificationFrequency.IMMEDIATE
        pushUpdate.channel = DeliveryChannel.PUSH
        pushUpdate.type = DeliverableType.SAVED_SEARCH_RUN
        pushUpdate.userId = currentUser?.personId
        updateRequests.add(pushUpdate)

        // Email
        val emailUpdate = PreferenceUpdate()
        emailUpdate.resourceId = queryId
        emailUpdate.frequency = NotificationFrequency.IMMEDIATE
        emailUpdate.channel = DeliveryChannel.EMAIL
        emailUpdate.type = DeliverableType.SAVED_SEARCH_RUN
        emailUpdate.userId = currentUser?.personId
        updateRequests.add(emailUpdate)

        val updateRequest = UpdatePreferenceRequest()
        updateRequest.updates = updateRequests

        // saveNameState gets the id on network success and on error alike, so the save is reported
        // complete even if the preferences did not update. A cached answer sets nothing.
        pendingRequests.add(
            notificationService.updatePreferences(updateRequest).subscribe(
                onNext = { response: ClientResponse<*> ->
                    if (response.source == ClientResponse.Source.CACHE) {
                        return@subscribe
                    }
                    saveNameState.value = queryId
                },
                onError = { _: Throwable ->
                    saveNameState.value = queryId
                })
        )
    }

    /**
     * Sale counts are used when present, otherwise rental counts. Only the suggestion's first
     * status is counted, and a missing map, status or entry gives 0. For example, sale counts
     * {SOLD: 12} with a suggestion whose first sale status is SOLD returns 12.
     */
    fun getSuggestionCount(suggestion: SearchNoResultsSuggestion): Int {
        val saleCounts = saleStatusCounts
        if (saleCounts == null) {
            val rentalCounts = rentalStatusCounts ?: return 0
            val status = suggestion.rentalStatuses.firstOrNull() ?: return 0
            return rentalCounts[status].orZero()
        }
        val status = suggestion.saleStatuses.firstOrNull() ?: return 0
        return saleCounts[status].orZero()
    }

    /**
     * Builds cluster markers from the clusters, the current card order and the SHA ids in
     * processedListings, and hands them to the query view model.
     */
    private fun refreshMapMarkers(listings: List<RelationCluster>?) {
        val listingOrder = listingsState.value!!.listings
        val processedIds = processedListings.mapNotNull { it.listingIDSHA }
        query.updateSchoolsLayer(
            MapMarkerViewModel.createClusterMarkers(listings, listingOrder, processedIds)
        )
    }

    /**
     * Each call returns its own LiveData. It receives the network result's listings, or an empty
     * list on error, and nothing when only a cached answer arrives.
     */
    fun getResultsForSearchQuery(searchQuery: SearchQuery): LiveData<List<ProcessedListing>> {
        val listResults = MutableLiveData<List<ProcessedListing>>()
        val searchRelationRequest = SearchRelationsRequest()
        searchRelationRequest.searchQuery = searchQuery.toRequestQuery()
        searchRelationRequest.relationTypes = listOf(UserListingRelationType.BOARDS)
        pendingRequests.add(
            userListingRelationService.searchListRelations(searchRelationRequest, null).subscribe(
                onNext = SearchViewModelGetResultsForSearchQuery(listResults),
                onError = { _: Throwable ->
                    listResults.postValue(emptyList())
                })
        )
        return listResults
    }

    /**
     * Only tokens whose location id parses as a Long select a location; other tokens are ignored.
     */
    fun applySearchToken(searchToken: SearchToken) {
        val insertValue = searchToken.locationId
        insertValue?.toLongOrNull()?.let { parsed ->
            query.selectLocation(parsed, searchToken.locationId, searchToken.title)
        }
    }

    /**
     * Runs after every list response and clears these per-request fields on the live query, so
     * paging, sort and center values are not left in the shared query.
     */
    private fun clearSearchQuery() {
        query.getSearchQuery().num = null
        query.getSearchQuery().start = null
        query.getSearchQuery().sortOrder = null
        query.getSearchQuery().centerPoint = null
    }

    /**
     * Persists a copy of the query, with an empty geography filled from geographyForUser, together
     * with a copy of the current tokens and SearchFilterViewModel.selectedMlsId.
     */
    fun saveLastSearch(searchQuery: SearchQuery) {
        val lastQuery = SearchQuery.copyOf(searchQuery)
        if (lastQuery.geography.isNullOrEmpty()) {
            lastQuery.geography = geographyForUser
        }
        searchPersistenceService.save(
            lastQuery,
            LastSearchTokens(ArrayList(searchTokens)),
            SearchFilterViewModel.selectedMlsId
        )
    }

    /**
     * With reset, paging restarts at 0 and searching is raised; without it, the next page is
     * appended. Map clusters load first, then agents go through loadMoreListingsCheckType and
     * other users straight to loadMoreListings, and the query is persisted last.
     */
    fun refreshListings(reset: Boolean = true) {
        if (reset) {
            searching.value = true
            resetStartIndex()
        }
        loadMapListings()
        if (currentUser?.isAgent == true) {
            loadMoreListingsCheckType(reset)
        } else {
            loadMoreListings(reset)
        }
        saveLastSearch(query.getSearchQuery())
    }

    /**
     * Returns the full filter set without paging. Agents get agentSearch and their region as
     * geography, while other users get a null geography.
     */
    fun buildSearchQuery(): SearchQuery {
        val searchQuery = query.getSearchQuery().toRequestQuery()
        searchQuery.agentSearch = if (currentUser?.isAgent == true) true else null
        searchQuery.geography = if (currentUser?.isAgent == false) null else currentUser?.regionId
        searchQuery.useDefaultLocationIfEmpty()

        if (!searchQuery.hasShape()
            && !searchQuery.hasLocationFilter()
            && shapeBoundaries.isNotEmpty()
        ) {
            searchQuery.shape = WellKnownTextRepresentation.toMultiPolygonWkt(listOf(shapeBoundaries.mapNotNull { Location.fromGeoLocation(it) }))
                .ifEmpty { null }
        }

        return searchQuery
    }

    /**
     * Returns null when the live query has no zoom level or the adjusted bounds fail
     * isMapViewValid; callers skip the map request in that case.
     */
    fun buildMapSearchQuery(): SearchQuery? {
        val searchQuery = SearchQuery.copyOf(query.getSearchQuery())
        val mapZoomLevel = query.getSearchQuery().zoomLevel ?: return null

        searchQuery.geography = if (isAgentUser) currentUser?.regionId else null
        searchQuery.agentSearch = if (currentUser?.isAgent == true) true else null
        searchQuery.sortOrder = sortOrder
        searchQuery.includeInContract = true
        searchQuery.enableGeohashClusters = true

        searchQuery.applyClusteringMode(mapZoomLevel >= MapFragment.minListingZoomLevel())
        searchQuery.normalizeBounds()
        if (!searchQuery.isMapViewValid()) {
            return null
        }
        return searchQuery
    }

    /**
     * Returns the shared nearbyBoundsLiveData: true at once when no map query can be built, false
     * while the request is out, and true again on error. A successful lookup is reported through
     * mapBoundsState, and only for network answers.
     */
    fun getNearbyBoundingBox(
        geoLocation: GeoLocation, width: Int, height: Int
    ): LiveData<Boolean> {
        val searchQueryMapRequest = buildMapSearchQuery()
        if (searchQueryMapRequest == null) {
            nearbyBoundsLiveData.postValue(true)
            return nearbyBoundsLiveData
        }
        nearbyBoundsLiveData.postValue(false)
        val nearbyRequest = NearbyRequest()
        nearbyRequest.center = geoLocation
        nearbyRequest.query = searchQueryMapRequest
        pendingRequests.add(
            bboxBuilderService.nearby(nearbyRequest).subscribe(
                onNext = { nearbyResponse: ClientResponse<NearbyResponse> ->
                    if (nearbyResponse.source == ClientResponse.Source.NETWORK) {
                        // A network answer switches the token mode to NearbyAction and moves the
                        // map to the returned box, when one is given.
                        query.getSearchQuery().useDefaultLocationIfEmpty()
                        searchTokenMode = SearchToken.Action.NearbyAction
                        nearbyResponse.result.boundingBox?.also { boundingBox ->
                            mapBoundsState.value = boundingBox
                        }
                    }
                },
                onError = { _: Throwable ->
                    nearbyBoundsLiveData.postValue(true)
                })
        )
        return nearbyBoundsLiveData
    }

    /**
     * Counts the results of any given query and reports the total together with the
     * private-exclusive count. The copy asks for the two facets that carry listing-type values and
     * takes its corners from the map box.
     */
    fun getNumOfListings(query: SearchQuery) {
        val request = SearchRelationsRequest()
        val searchQuery = SearchQuery.copyOf(query)
        searchQuery.geography = if (isAgentUser) currentUser?.regionId else null
        searchQuery.facetFieldNames = listOf("compassListingTypes", "comingSoon")
        searchQuery.mapSearchProperties?.boundingBox?.also { box ->
            searchQuery.nePoint = box.nePoint
            searchQuery.swPoint = box.swPoint
        }
        request.searchQuery = searchQuery
        request.relationTypes = listOf(UserListingRelationType.BOARDS)
        pendingRequests.add(
            userListingRelationService.searchListRelations(request, countQuery.headers).subscribe(
                onNext = { response: ClientResponse<ListSearchRelationsResponse> ->
                    val privateExclusivesCount = (response.result.facets ?: emptyList())
                        .filter { it.fieldName == "compassListingTypes" || it.fieldName == "comingSoon" }
                        .flatMap { it.counts ?: emptyList() }
                        .filter { valueCount ->
                            val value = valueCount.value
                            value != null && CompassListingType.PRIVATE_EXCLUSIVE.value == value.toIntOrNull()
                        }
                        .mapNotNull { it.count }
                        .sum()
                    response.result.totalNumResults?.also { total ->
                        numOfListings.value = Pair(total, privateExclusivesCount)
                    }
                })
        )
    }

    /**
     * Mutates the query it is given, which is why loadMoreListings passes a copy. Success and
     * failure both mark the count as loaded, so notifyListingsState is not left waiting.
     */
    fun getPrivateExclusivesCount(searchQuery: SearchQuery) {
        searchQuery.restrictToPrivateExclusives()
        pendingRequests.add(
            searchService.listSearch(searchQuery).subscribe(
                onNext = { response: ClientResponse<TranslationListSearchResponse> ->
                    response.result.totalNumResults?.also { count ->
                        listingsState.value!!.privateExclusivesCount = count
                        listingsState.value!!.privateExclusivesLoaded = true
                        notifyListingsState()
                    }
                },
                onError = { _: Throwable ->
                    listingsState.value!!.privateExclusivesCount = 0
                    listingsState.value!!.privateExclusivesLoaded = true
                    notifyListingsState()
                })
        )
    }

    /**
     * Republishes the in-place state once listings have loaded. For non-agents it also waits for
     * the private-exclusive count, so both arrive in one update.
     */
    private fun notifyListingsState() {
        if (listingsState.value!!.listingsLoaded) {
            if (!listingsState.value!!.privateExclusivesLoaded && currentUser?.isAgent != true) {
                return
            }
            listingsState.value = listingsState.value!!
        }
    }

    /**
     * With reset the cards are replaced, otherwise the new cards are appended. resultStartIndex
     * then follows the card count, so 25 cards plus a page of 25 give a next start of 50.
     */
    private fun updateListings(listings: List<ProcessedListing>, reset: Boolean) {
        val newCards = ListingCardViewModel.fromListings(listings, searchSessionId?.toString())
        val cards = if (reset) newCards else listingsState.value!!.listings?.plus(newCards)
        listingsState.value!!.listings = cards?.toMutableList()
        listingsState.value!!.listingsLoaded = true
        notifyListingsState()
        resultStartIndex = listingsState.value!!.listings?.size.orZero()
    }

    /**
     * Disposes every tracked subscription before the base class clears.
     */
    override fun onCleared() {
        for (subscription in pendingRequests) {
            subscription?.dispose()
        }
        super.onCleared()
    }

    fun loadShapes(tokens: List<SearchToken>?) {
        if (tokens != null) {
            fetchShapes(tokens)
        }
    }

    /**
     * Only tokens with numeric location ids are looked up, and GeoJSON shapes are requested for
     * them. No such ids means no shape, school or district request at all.
     */
    fun fetchShapes(tokens: List<SearchToken>) {
        val locationIds = tokens.mapNotNull { token ->
            token.locationId?.toLongOrNull()
        }
        if (locationIds.isEmpty()) {
            return
        }
        val request = GetLocationsRequest()
        request.locationIds = locationIds.map { it.toInt() }
        val entityRequest = LocationEntityRequest()
        entityRequest.includeGeoJSONShape = true
        request.locationEntityRequest = entityRequest
        pendingRequests.add(
            gisService.getLocations(request).subscribe(
                onNext = { clientResponse: ClientResponse<GetLocationsResponse> ->
                    query.addShapeLocations(clientResponse.result.locationEntities ?: emptyList())
                })
        )
        // The last pin is selected only while a school search is active and the last token is of
        // the matching kind.
        fetchSchoolPins(tokens, schoolSearchActive && tokens.lastOrNull()?.isSchoolSearch().orFalse())
        fetchSchoolDistrictPins(tokens, schoolSearchActive && tokens.lastOrNull()?.isSchoolDistrictSearch().orFalse())
        // schoolSearchActive stays set only while the token mode is SchoolAction.
        if (searchTokenMode != SearchToken.Action.SchoolAction) {
            schoolSearchActive = false
        }
    }

    /**
     * Each pin pairs its id with whether the token's query type is SCHOOLS; tokens without a
     * numeric location id are dropped.
     */
    fun fetchSchoolPins(tokens: List<SearchToken>, selectLast: Boolean) {
        val pins = tokens.filter { it.isSchoolSearch() }.mapNotNull { token ->
            token.locationId?.toLongOrNull()?.let { id ->
                Pair(id, token.queryType == SearchToken.QueryType.SCHOOLS)
            }
        }
        if (pins.isNotEmpty()) {
            fetchSchoolOrSchoolDistrictPins(pins, false, selectLast)
        }
    }

    /**
     * District pins use the token's schoolDistrictId and always carry false as the second value.
     */
    fun fetchSchoolDistrictPins(tokens: List<SearchToken>, selectLast: Boolean) {
        val pins = tokens.filter { it.isSchoolDistrictSearch() }.mapNotNull { token ->
            token.schoolDistrictId?.toLongOrNull()?.let { id -> Pair(id, false) }
        }
        if (pins.isNotEmpty()) {
            fetchSchoolOrSchoolDistrictPins(pins, true, selectLast)
        }
    }

    /**
     * Sends one request per pin and passes index and lastIndex to the handler, so only the final
     * pin can be selected, and only when selectLast is set.
     */
    fun fetchSchoolOrSchoolDistrictPins(pins: List<Pair<Long, Boolean>>, isDistrict: Boolean, selectLast: Boolean) {
        val lastIndex = pins.lastIndex
        pins.forEachIndexed { index, pin ->
            val request = GetSchoolByGISLocationIdRequest()
            request.gisLocationId = pin.first
            pendingRequests.add(
                schoolService.getSchoolByGisLocationId(pin.first, request).subscribe(
                    onNext = SearchViewModelFetchSchoolOrSchoolDistrictPins(
                        pin, isDistrict, index, lastIndex, selectLast, this
                    ))
            )
        }
    }

    /**
     * Does nothing when the school has no location id or no marker can be built from it.
     */
    fun addSchoolPin(school: School) {
        school.locationID?.also { geoId ->
            val marker = MapMarkerViewModel.fromSchoolInfo(
                GetSchoolByGISLocationIdResponse(school = school)
            ) ?: return
            query.addSchoolMarker(geoId, marker)
        }
    }

    /**
     * Null filters clear the layer. Empty school types mean public, charter and private, and no
     * level selected means all three levels. The viewport is the query's map box, or else the last
     * map bounds.
     */
    fun updateSchoolsLayerPins(filters: SchoolLayerFilters?) {
        if (filters == null) {
            query.clearSchoolsLayer()
            return
        }
        val request = GetSchoolsByViewportRequest()
        request.greatSchoolsTypes = if (filters.schoolTypes.isNotEmpty()) {
            filters.schoolTypes.toMutableList()
        } else {
            mutableListOf(GreatSchoolsType.PUBLIC, GreatSchoolsType.CHARTER, GreatSchoolsType.PRIVATE)
        }
        var schoolLevel = filters.schoolLevel
        if (schoolLevel.elementary == false && schoolLevel.high == false && schoolLevel.middle == false) {
            // No level selected means all levels
            schoolLevel = SchoolLevel()
            schoolLevel.elementary = true
            schoolLevel.high = true
            schoolLevel.middle = true
        }
        request.schoolLevel = schoolLevel
        request.includeUnratedSchools = filters.includeUnrated
        request.minGreatSchoolRating = filters.minRating
        request.viewport = query.getSearchQuery().mapSearchProperties?.boundingBox ?: mapBoundsState.value
        pendingRequests.add(
            schoolService.getSchoolsByViewport(request).subscribe(
                onNext = { response: ClientResponse<GetSchoolsByViewportResponse> ->
                    if (response.source == ClientResponse.Source.NETWORK) {
                        val schools = response.result.schools
                        if (schools != null) {
                            val markers = ArrayList<MapMarkerViewModel>()
                            for (school in schools) {
                                // Names are shown when the query's zoom, 0 if missing, is at least
                                // schoolPinMinZoom; a zoom of 17 against 18 gives false.
                                val marker = MapMarkerViewModel.fromSchoolsLayer(
                                    GetSchoolByGISLocationIdResponse(school = school),
                                    query.getSearchQuery().zoomLevel.orZero() >= schoolPinMinZoom
                                )
                                if (marker != null) {
                                    markers.add(marker)
                                }
                            }
                            query.filterNewMarkers(markers)
                        } else {
                            query.clearSchoolsLayer()
                        }
                    }
                })
        )
    }

    fun getSchoolMarkerLabel(schoolMarkerViewModel: MapMarkerViewModel): String? {
        return schoolMarkerViewModel.getLabel()
    }

    fun getSchoolMarkerKey(schoolMarkerViewModel: MapMarkerViewModel): String? {
        return query.getSchoolIdForMarker(schoolMarkerViewModel)
    }

    /**
     * Sold-layer pins search past listings of the current listing types. Sold pins take active and
     * sold statuses closed within the last year, and other sold-layer pins take off-market
     * statuses closed more than a year ago. All other pins reuse the live query with the current
     * sort, and in every case the pin's bounds limit the area.
     */
    fun loadPinDetails(mapMarkerViewModel: MapMarkerViewModel) {
        val searchQuery: SearchQuery
        if (mapMarkerViewModel.isSoldsLayerPin()) {
            searchQuery = pastListingsQuery()
            searchQuery.listingTypes = query.getSearchQuery().listingTypes
            // oneYearAgo is the device time minus one calendar year, in milliseconds.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -1)
            val oneYearAgo = calendar.timeInMillis
            if (mapMarkerViewModel.isSold()) {
                searchQuery.saleStatuses = listOf(
                    SaleStatus.AVAILABLE, SaleStatus.COMING_SOON,
                    SaleStatus.CONTRACT_SIGNED, SaleStatus.CONTRACT_OUT, SaleStatus.CONTINGENCIES_DROPPED,
                    SaleStatus.SOLD
                )
                searchQuery.rentalStatuses = listOf(
                    RentalStatus.AVAILABLE, RentalStatus.COMING_SOON,
                    RentalStatus.APPLICATION_PENDING, RentalStatus.LEASES_OUT, RentalStatus.RENTED
                )
                searchQuery.minCloseDate = oneYearAgo
            } else {
                searchQuery.saleStatuses = listOf(
                    SaleStatus.TEMPORARILY_OFF_MARKET,
                    SaleStatus.PERMANENTLY_OFF_MARKET, SaleStatus.EXCLUSIVE_EXPIRED, SaleStatus.SOLD
                )
                searchQuery.rentalStatuses = listOf(
                    RentalStatus.TEMPORARILY_OFF_MARKET,
                    RentalStatus.PERMANENTLY_OFF_MARKET, RentalStatus.EXCLUSIVE_EXPIRED, RentalStatus.RENTED
                )
                searchQuery.maxCloseDate = oneYearAgo
            }
        } else {
            searchQuery = query.getSearchQuery().toRequestQuery()
            searchQuery.sortOrder = sortOrder
            searchQuery.agentSearch = if (currentUser?.isAgent == true) true else null
            searchQuery.includeInContract = true
        }
        mapMarkerViewModel.bounds?.also { bounds ->
            searchQuery.nePoint = bounds.northEast
            searchQuery.swPoint = bounds.southWest
        }
        searchQuery.geography = if (isAgentUser) currentUser?.regionId else null
        val request = SearchRelationsRequest()
        request.searchQuery = searchQuery
        request.relationTypes = listOf(UserListingRelationType.BOARDS)
        pendingRequests.add(
            userListingRelationService.searchListRelations(request, null).subscribe(
                onNext = { response: ClientResponse<ListSearchRelationsResponse> ->
                    if (response.source == ClientResponse.Source.NETWORK) {
                        // Only network results are published, paired with the query that was used;
                        // errors publish null.
                        pinDetailsState.value = Pair(searchQuery, response.result)
                    }
                },
                onError = { _: Throwable ->
                    pinDetailsState.value = null
                })
        )
    }

    /**
     * Nothing is requested when buildMapSearchQuery returns null.
     */
    fun loadMapListings() {
        val mapQuery = buildMapSearchQuery() ?: return
        mapLoading.value = true
        val request = SearchRelationsRequest()
        request.searchQuery = mapQuery
        request.relationTypes = listOf(UserListingRelationType.BOARDS)
        // Detaches the previous map request so its late response cannot replace these clusters.
        mapListingsRequest?.removeSubscribers()
        val observable = userListingRelationService.searchMapRelations(request, null)
        mapListingsRequest = observable
        pendingRequests.add(observable?.let {
            it.subscribe(
                onNext = { mapResponse: ClientResponse<MapSearchRelationsResponse> ->
                    if (mapResponse.source == ClientResponse.Source.NETWORK) {
                        mapLoading.value = false
                        // Assigning mapListings redraws the cluster markers through its setter; an
                        // error assigns null, which also redraws.
                        mapListings = mapResponse.result.relationClusters
                        mapResponse.result.boundingBox?.also { boundingBox ->
                            mapBoundsState.value = boundingBox
                        }
                    }
                },
                onError = { _: Throwable ->
                    mapLoading.value = false
                    mapListings = null
                })
        })
    }

    /**
     * Agent path. A query that includes SALES loads directly. Otherwise a query faceted by
     * geography is sent first, and fallbackListingType, given the user's regions, may replace the
     * listing types for the page load. An error here only clears the loading flag.
     */
    fun loadMoreListingsCheckType(reset: Boolean) {
        val listingTypes = query.getSearchQuery().listingTypes
        if (listingTypes != null && listingTypes.contains(ListingType.SALES)) {
            loadMoreListings(reset)
            return
        }
        val request = SearchRelationsRequest()
        val searchQuery = SearchQuery.copyOf(query.getSearchQuery())
        listingsLoading.value = true
        searchQuery.includeInContract = true
        searchQuery.facetFieldNames = listOf("geography")
        searchQuery.mapSearchProperties?.boundingBox?.also { box ->
            searchQuery.nePoint = box.nePoint
            searchQuery.swPoint = box.swPoint
        }
        // The box corners are copied into nePoint and swPoint before the map properties are
        // dropped, as in the page request.
        searchQuery.mapSearchProperties = null
        request.searchQuery = searchQuery
        pendingRequests.add(
            userListingRelationService.searchListRelations(request, null).subscribe(
                onNext = { response: ClientResponse<ListSearchRelationsResponse> ->
                    val listingType = response.result.fallbackListingType(currentUser?.regions)
                    if (listingType != null) {
                        loadMoreListings(reset, listOf(listingType))
                    } else {
                        loadMoreListings(reset)
                    }
                },
                onError = { _: Throwable ->
                    listingsLoading.value = false
                })
        )
    }

    /**
     * Does nothing unless canLoadMore is true and the live query differs from lastLoadedQuery.
     * When listingTypes is given, it overrides the query's types for this request only.
     */
    fun loadMoreListings(reset: Boolean, listingTypes: List<ListingType>? = null) {
        if (canLoadMore.value == true && query.getSearchQuery() != lastLoadedQuery) {
            lastLoadedQuery = SearchQuery.copyOf(query.getSearchQuery())
            listingsLoading.value = true
            // For example, after a first page of 25, resultStartIndex is 25 and loadingMore turns
            // true.
            loadingMore.value = resultStartIndex > 0
            val searchQuery = SearchQuery.copyOf(query.getSearchQuery())
            searchQuery.geography = if (isAgentUser) currentUser?.regionId else null
            searchQuery.num = pageLimit
            searchQuery.start = resultStartIndex
            searchQuery.sortOrder = sortOrder
            searchQuery.agentSearch = if (currentUser?.isAgent == true) true else null
            searchQuery.includeInContract = true
            // The device location, when known, is sent as the center point.
            searchQuery.centerPoint = deviceLocation.value.toGeoLocation()
            searchQuery.listingTypes = listingTypes ?: searchQuery.listingTypes
            searchQuery.mapSearchProperties?.boundingBox?.also { box ->
                searchQuery.nePoint = box.nePoint
                searchQuery.swPoint = box.swPoint
            }
            searchQuery.mapSearchProperties = null
            // Marks listings and private exclusives as not loaded, so notifyListingsState waits
            // for both again.
            resetListingsState()
            val request = SearchRelationsRequest()
            request.searchQuery = searchQuery
            request.relationTypes = listOf(UserListingRelationType.BOARDS)
            // Drops the subscribers of the previous page request so an older response cannot
            // append stale cards.
            loadMoreRequest?.removeSubscribers()
            val observable = userListingRelationService.searchListRelations(request, null)
            loadMoreRequest = observable
            pendingRequests.add(observable?.let {
                it.subscribe(
                    onNext = { response: ClientResponse<ListSearchRelationsResponse> ->
                        clearSearchQuery()
                        if (response.source == ClientResponse.Source.NETWORK) {
                            updateListings(response.result.listingRelations?.mapNotNull { it.listing } ?: emptyList(), reset)
                            response.result.totalNumResults?.also { total ->
                                totalListingCount.value = total
                                canLoadMore.value = (
                                    totalListingCount.value.orZero() > listingsState.value!!.listings?.size.orZero()
                                )
                            }
                            val total = totalListingCount.value
                            // Zero results hand off to checkListingsCountOtherStatuses, which sets
                            // the empty state and clears the loading flags when its network answer
                            // arrives.
                            if (total != null && total == 0) {
                                checkListingsCountOtherStatuses(request)
                                return@subscribe
                            }
                            emptyStateView.value = EmptyState.NONE
                            listingsLoading.value = false
                            loadingMore.value = false
                        }
                    },
                    onError = { _: Throwable ->
                        clearSearchQuery()
                        listingsState.value!!.listingsLoaded = true
                        listingsLoading.value = false
                        loadingMore.value = false
                        emptyStateView.value = (
                            if (listingsState.value!!.listings?.size.orZero() > 0) EmptyState.NONE
                            else EmptyState.EMPTY
                        )
                        notifyListingsState()
                    })
            })
            // Non-agents also request the private-exclusive count, using a copy because
            // getPrivateExclusivesCount mutates its query.
            if (currentUser?.isAgent != true) {
                getPrivateExclusivesCount(SearchQuery.copyOf(searchQuery))
            }
        }
    }

    companion object {}

    /**
     * EMPTY means there are no results to show; SUGGESTIONS means there are no results but other
     * statuses have counts; NONE means listings are shown.
     */
    enum class EmptyState {
        EMPTY,
        SUGGESTIONS,
        NONE
    }
}
