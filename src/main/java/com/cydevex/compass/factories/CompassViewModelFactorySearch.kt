/*
 * Builds the listing search view models, several of which nest: searchContainerViewModel builds a
 * SearchViewModel, and searchViewModel in turn builds a SearchQueryViewModel.
 * searchFilterViewModel and searchSuggestViewModel call those builders themselves, so each gets
 * its own new SearchQueryViewModel or SearchViewModel instead of sharing the container's. State
 * they have in common comes only through the services they are handed, chiefly
 * compassFactory.service's searchPersistenceService and searchFilterService.
 */
package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchQueryViewModel
import com.cydevex.compass.viewmodels.listings.SearchResultsViewModel
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import com.cydevex.compass.viewmodels.listings.media.ListingPastPhotosViewModel
import com.cydevex.compass.viewmodels.listings.requestinfo.ContactAgentViewModel
import java.util.UUID
import unnamed.ListingAndBuildingUrlFactory
import unnamed.RecentSearchManager

// CompassViewModelFactory's builders for the Search view models, apart from the class so that they
// compile with those view models.

/**
 * Reads the stored search state. With no stored query, a fresh SearchQuery() is used instead.
 */
fun CompassViewModelFactory.searchContainerViewModel(): SearchContainerViewModel {
    // With a stored query Q the search opens on Q; with none, a new SearchQuery() is used, so the
    // query passed on is never null.
    val searchQuery = compassFactory.service.searchPersistenceService.searchQuery ?: SearchQuery()
    val searchViewModel = searchViewModel(searchQuery)
    return SearchContainerViewModel(
        search = searchViewModel,
        searchFilterService = compassFactory.service.searchFilterService
    )
}

/**
 * sessionId may be null and is handed on as searchId; a ListingAndBuildingUrlFactory is built per
 * call from the endpoint manager's base URL.
 */
fun CompassViewModelFactory.searchResultsViewModel(
    sessionId: UUID?,
) = SearchResultsViewModel(
    sessionManager = sessionManager,
    searchId = sessionId,
    settings = coreLibraryFactory.settings,
    listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl)
)

/**
 * All eleven arguments are positional and must keep the constructor's order; the first is a new
 * SearchQueryViewModel built from query.
 */
fun CompassViewModelFactory.searchViewModel(query: SearchQuery) = SearchViewModel(
    searchQueryViewModel(query),
    dataProvider.createSavedSearchesApiService(),
    dataProvider.createNotificationsApi(),
    dataProvider.createListingRelationsService(),
    dataProvider.createSearchService(),
    serviceFactory.regionService,
    serviceFactory.user,
    compassFactory.service.searchPersistenceService,
    dataProvider.createGisService(),
    dataProvider.createBboxBuilderService(),
    dataProvider.createSchoolService(),
)

/**
 * query may be null; an empty SearchQuery is used then, as the search container does before
 * reaching here.
 */
fun CompassViewModelFactory.searchQueryViewModel(query: SearchQuery?): SearchQueryViewModel {
    return SearchQueryViewModel(
        searchQuery = query ?: SearchQuery(),
        sessionManager = sessionManager,
        filterService = compassFactory.service.searchFilterService,
        searchPersistenceService = compassFactory.service.searchPersistenceService
    )
}

/**
 * The filter screen gets its own SearchQueryViewModel over searchQuery; timeFrame and both flags
 * pass through by position.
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
        dataProvider.filtersApi(),
        compassFactory.service.searchFilterService,
        dataProvider.createListingRelationsService(),
        compassFactory.service.searchPersistenceService,
        serviceFactory.user
    )

fun CompassViewModelFactory.shareActionViewModel(listingData: List<Pair<String, String?>>, message: String?, product: String): ShareActionViewModel {
    return ShareActionViewModel(
        listingData,
        message,
        product,
        dataProvider.createShareActionClient(),
        sessionManager.user
    )
}

/**
 * photos and selectedSha may be null and are forwarded as is, with the referring agent read from
 * the application at build time.
 */
fun CompassViewModelFactory.listingPastPhotosViewModel(
    photos: ArrayList<String>?,
    selectedSha: String?,
) = ListingPastPhotosViewModel(
    photos,
    selectedSha,
    dataProvider.createListingRelationsService(),
    sessionManager,
    compassFactory.service.application.referringAgent
)

/**
 * listing may be null; it is forwarded with isAgentListing, the commitment service and the
 * referring agent.
 */
fun CompassViewModelFactory.contactAgentViewModel(listing: ProcessedListing?, isAgentListing: Boolean): ContactAgentViewModel {
    return ContactAgentViewModel(
        listing,
        isAgentListing,
        dataProvider.createCommitmentService(),
        sessionManager,
        compassFactory.service.application.referringAgent
    )
}

/**
 * Builds its own SearchViewModel for query and a RecentSearchManager over
 * coreLibraryFactory.settings, both new on each call.
 */
fun CompassViewModelFactory.searchSuggestViewModel(query: SearchQuery): SearchSuggestViewModel =
    SearchSuggestViewModel(
        searchViewModel(query),
        serviceFactory.user,
        RecentSearchManager(coreLibraryFactory.settings),
        coreLibraryFactory.apiServices.broadcastReceiver,
        dataProvider.createSearchSuggestionsApi(),
    )
