/*
 * Sits between a search container screen and a shared SearchViewModel. The token and query-mode
 * setters write through to that view model, while the local token copy and a cached
 * private-schools flag drive the reset-button, filter and map-bounds decisions. It also holds the
 * suggest-session state (session id, typed text, selected suggestion and search id) that
 * logSuggestAnalytics reads. It sends several analytics events through the global tracker, and
 * these are skipped when no tracker is set. Tokens must be changed through setSearchTokens so the
 * cached flag stays in step.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SearchQuery

import com.cydevex.compass.models.search.SearchMenuType
import com.cydevex.compass.models.search.SearchSuggestAnalytics
import com.cydevex.compass.services.search.SearchFilterService
import com.cydevex.corelibrary.extensions.hasBoundary
import com.cydevex.corelibrary.extensions.hasSavedBounds
import com.cydevex.corelibrary.extensions.hasBoundsFilter
import com.cydevex.corelibrary.extensions.toAnalyticsMap
import com.cydevex.corelibrary.models.Location
import com.cydevex.corelibrary.models.SearchToken

import unnamed.AnalyticsHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.generateSearchId
import unnamed.isRental

import java.util.UUID

class SearchContainerViewModel(
    private val search: SearchViewModel,
    private val searchFilterService: SearchFilterService
) : ViewModel() {

    private var selectedSuggestion: String? = null

    private var searchSessionId: String? = null

    private var searchText: String? = null

    private var searchIdState = MutableLiveData<UUID?>(null)

    /**
     * Starts as a copy of the shared view model's tokens; after setSearchTokens it is the same
     * list that was passed in.
     */
    private var searchTokens: List<SearchToken> = search.searchTokens.toMutableList()

    fun logViewToggle(isMapView: Boolean) {
        AnalyticsHolder.tracker?.track(
            "Search Toggled View",
            mapOf("View Type" to (if (isMapView) "Search Map View" else "Search List View"))
        )
    }

    /**
     * Must stay declared after searchTokens, because property initializers run in order and
     * allPrivateSchools reads that list. Only setSearchTokens recomputes it afterwards.
     */
    private var isPrivateSchools: Boolean = allPrivateSchools()

    val searchId: MutableLiveData<UUID?>
        get() = searchIdState

    fun getSearchTokens() = searchTokens

    fun logSuggestAnalytics() {
        // Nothing is logged unless there is non-empty typed text and a search id has been set.
        val searchText = searchText?.takeIf { it.isNotEmpty() } ?: return
        val searchId = searchIdState.value ?: return
        SearchSuggestAnalytics.trackSuggestion(
            searchId,
            searchSessionId,
            selectedSuggestion,
            searchText,
            search.currentUser
        )
    }

    fun getMapCenter(): Location? = search.regionForUser?.mapConstants?.location

    fun getMapZoom(): Short? = search.regionForUser?.mapConstants?.minZoomLevel

    // An empty token list does not count as all private schools.
    fun allPrivateSchools() = searchTokens.isNotEmpty() && searchTokens.all { it.queryType == SearchToken.QueryType.PRIVATE_SCHOOLS }

    fun getQueryType(): SearchToken.Action = search.searchTokenMode

    fun getSearch(): SearchViewModel = search

    /**
     * Reads the shared view model's tokens. The button shows only for a location token, when not
     * every token is a private school and the mode is not Nearby.
     */
    fun shouldShowResetButton(): Boolean =
        search.searchTokens.any { it.isLocationSearch() } && !isPrivateSchools && getQueryType() != SearchToken.Action.NearbyAction

    fun hasSelectedTokens(): Boolean = searchTokens.any { it.usesAllStatuses() }

    fun hasFilterTokens(): Boolean =
        search.searchTokens.any { it.isPartialSearch() } && !isPrivateSchools && getQueryType() != SearchToken.Action.NearbyAction

    fun getMapBoundsUpdateType(): MapBoundsUpdateType {
        val searchQuery = search.query.getSearchQuery()
        // Without a bounds filter the map always updates; with one, the action decides. For
        // example, an AddressAction resets for a verified user, and for an unverified user it
        // resets only when the query has a boundary.
        if (searchQuery.hasBoundsFilter(search.currentUser?.isVerified == true)) {
            return when (getQueryType()) {
                is SearchToken.Action.OtherAction -> {
                    if (search.query.getSearchQuery().hasBoundary()) MapBoundsUpdateType.RESET else MapBoundsUpdateType.UPDATE
                }
                is SearchToken.Action.NearbyAction -> MapBoundsUpdateType.UPDATE
                is SearchToken.Action.RecentsAction -> {
                    if (search.currentUser?.isVerified == true && search.query.getSearchQuery().hasSavedBounds()) MapBoundsUpdateType.RESET else MapBoundsUpdateType.UPDATE
                }
                is SearchToken.Action.SchoolAction -> MapBoundsUpdateType.NONE
                is SearchToken.Action.AddressAction -> {
                    if (search.currentUser?.isVerified == true || search.query.getSearchQuery().hasBoundary()) MapBoundsUpdateType.RESET else MapBoundsUpdateType.UPDATE
                }
                is SearchToken.Action.ListingIdAction -> {
                    if (search.query.getSearchQuery().hasBoundary()) MapBoundsUpdateType.RESET else MapBoundsUpdateType.UPDATE
                }
                SearchToken.Action.StreetAction -> MapBoundsUpdateType.UPDATE
                is SearchToken.Action.AgentNameAction -> MapBoundsUpdateType.RESET
            }
        } else return MapBoundsUpdateType.UPDATE
    }

    fun setSearchSessionId(value: String?) {
        searchSessionId = value
    }

    /**
     * Writes both the shared and the local lists, then refreshes the private-schools flag that the
     * reset and filter checks read.
     */
    fun setSearchTokens(value: List<SearchToken>) {
        search.searchTokens = value
        searchTokens = value
        isPrivateSchools = allPrivateSchools()
    }

    fun setSearchText(value: String?) {
        searchText = value
    }

    fun setQueryType(value: SearchToken.Action) {
        search.searchTokenMode = value
    }

    fun setSelectedSuggestion(value: String?) {
        selectedSuggestion = value
    }

    /**
     * Nothing is tracked without a listing type and a display token. Otherwise a fresh search id
     * is generated and stored on the shared view model before it is sent with the event.
     */
    fun logSearch(listingType: ListingType?, displayToken: String?, searchQuery: SearchQuery?) {
        listingType ?: return
        displayToken ?: return
        search.searchId = String.generateSearchId()
        AnalyticsHolder.tracker?.track(
            "Search",
            mapOf(
                "Listing Type" to listingType.name,
                "Display Values" to displayToken,
                "Search Query" to searchQuery?.toAnalyticsMap()?.toMap(),
                "searchId" to search.searchId
            )
        )
    }

    fun logSuggestionOpened(spotlightSearch: Boolean) {
        AnalyticsHolder.tracker?.track(
            "Search Suggestion Opened",
            mapOf("Source" to (if(spotlightSearch) "Search List View" else "Search Map View"))
        )
    }

    fun logTextBoxInteraction(displayType: SearchMenuType, isClosed: Boolean, isExpanded: Boolean) {

        // Skipped when the query has no listing types; only the first listing type decides between
        // Rental and Sale.
        val listingType = search.query.getSearchQuery().listingTypes?.firstOrNull() ?: return
        AnalyticsHolder.tracker?.track(
            "Text Box Interaction",
            mapOf(
                "product" to (if (search.currentUser?.isVerified == true) "agent_search" else "consumer_search"),
                "text box name" to "School District Boundary",
                "geo" to (search.geographyForUser ?: ""),
                "interaction type" to (if (isClosed) "Click X to close" else if (isExpanded) "Show Less" else "Show More"),
                "Listing Type" to (if (listingType.isRental()) "Rental" else "Sale"),
                "LoL Main View" to (if (displayType == SearchMenuType.MAP) "Card" else "List")
            )
        )
    }

    enum class MapBoundsUpdateType {
        NONE, UPDATE, RESET
    }

    fun getSearchFilterService(): SearchFilterService =  searchFilterService
}
