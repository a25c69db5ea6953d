package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.viewmodels.listings.ConsumerSearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchQueryViewModel
import com.cydevex.compass.viewmodels.listings.SearchResultsViewModel
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import com.cydevex.compass.viewmodels.listings.media.ListingPastPhotosViewModel
import com.cydevex.compass.viewmodels.listings.requestinfo.ContactAgentViewModel
import com.cydevex.compass.viewmodels.map.BuildingViewModel
import com.cydevex.compass.viewmodels.map.MapViewModel
import java.util.UUID
import unnamed.ConnectivityObserver

// CompassViewModelFactory's builders for the Search view models, apart from the class so that they
// compile with those view models.

/**
 * Reads the stored search state and pushes the voice text into SearchFilterViewModel before
 * the SearchViewModel is built. With no stored query, a fresh SearchQuery() is used instead.
 */
fun CompassViewModelFactory.searchContainerViewModel(): SearchContainerViewModel {
    val searchQuery = compassFactory.sharedComponents().searchStateStore().searchQuery() ?: SearchQuery()
    val voiceSearchText = compassFactory.sharedComponents().searchStateStore().voiceSearchText() ?: ""
    // This is a static setter, so every call to this method overwrites the previous voice
    // text, with an empty string when none is stored. It runs before searchViewModel(...) so
    // anything read while that graph is built sees the current value.
    SearchFilterViewModel.setVoiceSearchText(voiceSearchText)
    val searchViewModel = searchViewModel(searchQuery)
    return SearchContainerViewModel(
        searchViewModel = searchViewModel,
        compassSearchService = compassFactory.sharedComponents().compassSearchService()
    )
}

/**
 * Builds its own SearchViewModel and SearchQueryViewModel from query. It does not reuse the
 * one held by the search container.
 */
fun CompassViewModelFactory.searchSuggestViewModel(query: SearchQuery): SearchSuggestViewModel =
    SearchSuggestViewModel(
        searchViewModel(query),
        serviceFactory.egestVersionService(),
        compassFactory.sharedComponents().searchHistoryStore(),
        coreLibraryFactory.dataProvider().contactValidator(),
        coreLibraryFactory.dataProvider().geocoderService(),
    )

fun CompassViewModelFactory.searchResultsViewModel(
    sessionId: UUID?,
) = SearchResultsViewModel(
    sessionManager = sessionManager,
    searchSessionId = sessionId,
    appStateObserver = coreLibraryFactory.appStateObserver(),
    connected = ConnectivityObserver(coreLibraryFactory.authConfig())
)

/**
 * Every call creates a new SearchQueryViewModel for query, so two SearchViewModels built from
 * this method never share query state through it.
 */
fun CompassViewModelFactory.searchViewModel(query: SearchQuery) = SearchViewModel(
    searchQueryViewModel = searchQueryViewModel(query),
    savedSearchService = dataProvider.savedSearchesListService(),
    notificationService = dataProvider.savedSearchNotificationsService(),
    listingDetailService = dataProvider.listingDetailService(),
    userService = dataProvider.searchUserService(),
    egestService = serviceFactory.egestService(),
    egestVersionService = serviceFactory.egestVersionService(),
    authConfig = compassFactory.sharedComponents().searchStateStore(),
    coreLibraryListingService = dataProvider.coreListingService(),
    collaborationRepository = dataProvider.collaborationService(),
    contactService = dataProvider.searchContactsService(),
)

/**
 * query may be null and is passed through unchanged. The search container substitutes an empty
 * SearchQuery before reaching here, but other callers may not.
 */
fun CompassViewModelFactory.searchQueryViewModel(query: SearchQuery?): SearchQueryViewModel {
    return SearchQueryViewModel(
        searchQuery = query,
        sessionManager = sessionManager,
        compassSearchService = compassFactory.sharedComponents().compassSearchService(),
        compassConfig = compassFactory.sharedComponents().searchStateStore()
    )
}

/**
 * The SearchQueryViewModel is created here for this filter alone, separate from any other
 * search screen's.
 */
fun CompassViewModelFactory.searchFilterViewModel(
    searchQuery: SearchQuery,
    isPickingSavedSearch: Boolean,
    isFilterForm: Boolean, timeFrame: String
): SearchFilterViewModel =
    SearchFilterViewModel(
        searchQueryViewModel(searchQuery),
        isPickingSavedSearch,
        isFilterForm,
        timeFrame,
        dataProvider.searchFilterService(),
        compassFactory.sharedComponents().compassSearchService(),
        dataProvider.listingDetailService(),
        compassFactory.sharedComponents().searchStateStore(),
        serviceFactory.egestVersionService()
    )

fun CompassViewModelFactory.consumerSearchFilterViewModel(
    searchQuery: SearchQuery,
    isSearchActive: Boolean,
    isPickSavedSearch: Boolean
): ConsumerSearchFilterViewModel =
    ConsumerSearchFilterViewModel(
        searchQuery = searchQuery,
        isSearchActive = isSearchActive,
        isPickingSavedSearch = isPickSavedSearch,
        compassSearchService = compassFactory.sharedComponents().searchStateStore()
    )

/**
 * query may be null. Each call gets its own ConnectivityObserver.
 */
fun CompassViewModelFactory.buildingViewModel(query: SearchQuery?) = BuildingViewModel(query, sessionManager, dataProvider.listingDetailService(), ConnectivityObserver(coreLibraryFactory.authConfig()))

/**
 * Uses the device location on launch unless the caller passes false.
 */
fun CompassViewModelFactory.mapViewModel(
    useUserLocationOnLaunch: Boolean = true
): MapViewModel {
    return MapViewModel(useUserLocationOnLaunch,
        sessionManager,
        coreLibraryFactory.serviceFactory().locationService(),
        coreLibraryFactory.dataProvider().mapService(),
        coreLibraryFactory.dataProvider().contactValidator()
    )
}

/**
 * listing may be null. The view model also receives the current config snapshot from the
 * shared config manager.
 */
fun CompassViewModelFactory.contactAgentViewModel(listing: ProcessedListing?, isAgentListing: Boolean): ContactAgentViewModel {
    return ContactAgentViewModel(
        listing,
        isAgentListing,
        dataProvider.contactAgentService(),
        sessionManager,
        compassFactory.sharedComponents().configManager().config()
    )
}

/**
 * message may be null. product is passed through as given.
 */
fun CompassViewModelFactory.shareActionViewModel(listingShaIds: List<String>, message: String?, product: String): ShareActionViewModel {
    return ShareActionViewModel(
        listingShaIds,
        message,
        product,
        coreLibraryFactory.dataProvider().shareEmailService(),
        sessionManager.user
    )
}

fun CompassViewModelFactory.listingPastPhotosViewModel(
    photos: ArrayList<String>?,
    selectedSha: String?,
) = ListingPastPhotosViewModel(
    media = photos,
    selectedSHA = selectedSha,
    listingDetailService = dataProvider.listingDetailService(),
    user = sessionManager,
    compassConfig = compassFactory.sharedComponents().configManager().config()
)
