/*
 * Drives the search-suggestion list under the search bar and turns the row a user picks into a
 * change to the shared SearchViewModel query. Typed text goes out as a suggest request. With no
 * text, the list is built locally (recent searches plus nearby shortcuts) or comes from the
 * omni-suggest list, which is cached per rental or non-rental mode. Each response becomes a flat
 * list of header, item and text-link rows published through resultsLiveData. onRowClicked maps a
 * clicked row back to a recommendation, a section toggle, or a token passed to selectToken.
 * queryText gates stale responses and typed-only sections. The analytics ids captured from
 * responses go into every tracking call.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.searchsuggest.searchsuggestmodelv2.CategorizingStrategy
import apiv3.gen.searchsuggest.searchsuggestmodelv2.OmniSuggestListRequest
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestRequestV2
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestResponseV2
import apiv3.gen.searchsuggest.searchsuggestmodelv2.Suggestion
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionCategory
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionInfoField
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import com.cydevex.compass.R
import com.cydevex.compass.extensions.clearTextFilters
import com.cydevex.compass.extensions.combine
import com.cydevex.compass.extensions.overrideWith
import com.cydevex.compass.models.search.SearchSuggestAnalytics
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.extensions.isFilteredOut
import com.cydevex.corelibrary.extensions.hasLocationFilter
import com.cydevex.corelibrary.models.Location
import com.cydevex.corelibrary.models.SearchSuggestRecommendation
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.corelibrary.models.SearchTokenViewModel
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import snail.Observable
import unnamed.RemoteFeatureFlags
import androidx.lifecycle.MutableLiveData
import unnamed.isRental
import unnamed.RecentSearchManager
import unnamed.ReplaySubject
import unnamed.SearchSuggestionsApi
import androidx.lifecycle.ViewModel
import unnamed.UserManager
import unnamed.SuggestEvent
import unnamed.isRecentSearchable
import unnamed.orFalse
import unnamed.orZero
import unnamed.sectionOrder
import unnamed.suggestionsByType
import unnamed.toQueryType
import java.util.UUID
import kotlin.math.min

/**
 * Every query change goes through search.query; the other dependencies supply the user, recent
 * searches and the suggest API calls.
 */
class SearchSuggestViewModel(
    private val search: SearchViewModel,
    private val userService: UserManager,
    private val recentSearchManager: RecentSearchManager,
    private val networkBroadcastReceiverService:NetworkBroadcastReceiverService,
    private val omniSuggestService: SearchSuggestionsApi
) : ViewModel() {
    /**
     * Read from userService on each access rather than cached, so isAgent and the request fields
     * below follow whatever user is current at call time.
     */
    val currentUser: User? get() = userService.user
    /**
     * A null user counts as not an agent.
     */
    val isAgent: Boolean get() = currentUser?.isAgent == true
    val searchViewModelProperty: SearchViewModel get() = search

    /**
     * Agents may put up to 20 tokens in the search bar, everyone else 5 (SearchTokenBar.maxTokens).
     */
    fun allowsMoreTokens(): Boolean = isAgent

    /**
     * Set true only when buildDefaultRows reaches the nearby shortcut rows, and set false at the
     * start of loadOmniSuggestions; a filtered-out default list leaves it as it was.
     */
    private var defaultsShown = false
    /**
     * Omni-suggest list fetched while the query held no rental listing type; once set,
     * loadOmniSuggestions reuses it instead of sending a new request.
     */
    private var fallbackResponse: SearchSuggestResponseV2? = null
    /**
     * Omni-suggest list fetched while the query held a rental listing type; the recently viewed
     * listings toggle in onRowClicked also reads from it in that mode.
     */
    private var primaryResponse: SearchSuggestResponseV2? = null

    /**
     * Checks run in order: the privateSchool flag wins over everything. A SCHOOL source then maps
     * to SCHOOLS with a boundary, to PRIVATE_SCHOOLS with no district id, and to
     * SCHOOLS_WO_BOUNDARY otherwise. Any other source maps to SCHOOL_DISTRICT. Example: source
     * SCHOOL, withBoundary null, schoolDistrictId "7" gives SCHOOLS_WO_BOUNDARY.
     */
    private fun resolveQueryType(suggestion: Suggestion): SearchToken.QueryType {
        return when {
            suggestion.privateSchool == true -> SearchToken.QueryType.PRIVATE_SCHOOLS
            suggestion.source == SuggestionSource.SCHOOL -> {
                when {
                    suggestion.info?.withBoundary == true -> SearchToken.QueryType.SCHOOLS
                    // A null info block also makes this true, so a school suggestion without info
                    // becomes PRIVATE_SCHOOLS.
                    suggestion.info?.schoolDistrictId.isNullOrEmpty() -> SearchToken.QueryType.PRIVATE_SCHOOLS
                    else -> SearchToken.QueryType.SCHOOLS_WO_BOUNDARY
                }
            }
            else -> SearchToken.QueryType.SCHOOL_DISTRICT
        }
    }

    /**
     * Computed once at construction from the user present then. Non-agents, including a missing
     * user, get SALES then LISTING. An agent gets SALES if the region lists any non-rental type
     * and LISTING if it lists any rental type, always in that order, with null entries ignored. An
     * agent with no region therefore gets an empty list. getListingTypeIndex indexes into this
     * order.
     */
    private val allowedListingTypes: List<ListingType> = when {
        !isAgent -> listOf(ListingType.SALES, ListingType.LISTING)
        else -> {
            val user = currentUser
            val listingTypeValues = user?.region
                ?.listingTypes.orEmpty()

            val hasNonRental = listingTypeValues.any {
                    it != null && !it.isRental()
                }
            val hasRental = listingTypeValues.any {
                    it != null && it.isRental()
                }

            buildList {
                    if (hasNonRental) add(ListingType.SALES)
                    if (hasRental) add(ListingType.LISTING)
                }
        }
    }

    /**
     * Fixed at construction, and empty when there is no user. Header, link and fallback rows use
     * it as both regionId and geography.
     */
    private val userId: String = currentUser?.regionId.orEmpty()
    //----------------------------------------------------------------------------------------------
    // Suggest Display Limits
    //----------------------------------------------------------------------------------------------
    private val recentPreviewCount = 2
    /**
     * Caps the item rows of each typed, school and suggestion section. take runs on the mapped
     * items before they are appended, so the header is not counted.
     */
    private val sectionLimit = 15
    /**
     * Rows a collapsed recently viewed listings section shows. onRowClicked uses it to find where
     * that section starts.
     */
    private val listingPreviewCount = 2
    /**
     * Most rows an expanded recently viewed listings section shows; also bounds visibleCount when
     * collapsing.
     */
    private val listingExpandedCount = 20
    //----------------------------------------------------------------------------------------------
    // Live Data Streams
    //----------------------------------------------------------------------------------------------
    private val initialListingType: ListingType? = search.query.getListingType()
    /**
     * Holds the rows on screen. The view-more and view-less toggles in onRowClicked read this
     * value back as an ArrayList, edit it in place and set it again.
     */
    val resultsLiveData = MutableLiveData(emptyList<SearchTokenViewModel>())
    /**
     * Each entry is passed to row analytics as a key-to-value pair on every click.
     */
    private var extraParams = mutableMapOf<String, Any?>()
    /**
     * Receives the recommendation picked from a nearby shortcut row.
     */
    val recommendationHolder = ReplaySubject<SearchSuggestRecommendation>(1)
    /**
     * Receives the full recent-search list when the recents view-more link is clicked.
     */
    val recentListingsSubject:Observable<List<SearchToken>> = Observable()
    /**
     * Set true at the start of every row click; buildRecommendedRows emits nothing while it is
     * true.
     */
    private val loadingState = MutableLiveData(false)

    //----------------------------------------------------------------------------------------------
    // Internal State & Analytics
    //---------------------------------------------------------------------------------------------
    private var suggestSessionId: String? = null
    /**
     * Together with suggestSessionId, taken from the latest response's attemptID and
     * rankerCorrelationID and sent with every tracking call.
     */
    private var suggestRequestId: String? = null

    /**
     * Sent as the attemptID of every suggest request and with all analytics. It stays the same
     * across keystrokes until resetRequestId replaces it.
     */
    private var requestId = UUID.randomUUID()

    /**
     * Compared with the clicked row index in onRowClicked to decide whether an agent's address
     * token gets the ADDRESS prefix.
     */
    private var addressSectionIndex: Int = 0

    /**
     * Set by applySearchToken and selectToken. logSuggestAnalytics reads its query to decide
     * whether a session counts.
     */
    private var currentToken:SearchToken? = null
        private set(value) {
            value?.let { token ->
                field = token
            } ?: run { field = null }
        }

    /**
     * Receives the listing id of a clicked recently viewed listing row, or an empty string when
     * the row has none.
     */
    private var queryState = MutableLiveData<String>()
        private set(value) {
            field = value
        }
    /**
     * Emits after each omni-suggest list request finishes, on success or error. It does not emit
     * when a cached response is rendered instead.
     */
    val completionState = MutableLiveData(Unit)
        get() = field
    /**
     * The last text given to suggest. Empty means default mode. The response callbacks compare
     * against it to discard results for text that has since changed.
     */
    private var queryText: String = ""
        private set(value) {
            field = value
        }
    /**
     * Only stored and returned through setRowList and getRowList.
     */
    private var rowList: ArrayList<SearchTokenViewModel>? = null

    /**
     * Snapshot of the query taken by selectToken just before a location or named-search token
     * replaces or keeps it.
     */
    private var lastSearchQuery: SearchQuery? = null

    /**
     * Merges a token into the live query. overrideWith runs first, so the type-specific clears
     * also remove any value the token itself brought. Nearby tokens drop the minimum open house
     * date and custom-boundary tokens drop the shape. Any location filter then clears text
     * filters.
     */
    fun applySearchToken(searchToken: SearchToken, currentSearchTokens: List<SearchToken>?) {
        currentToken = searchToken

        val query = search.query.getSearchQuery()

        query.overrideWith(searchToken.toSearchQuery())
        when {
            searchToken.queryType == SearchToken.QueryType.NEARBY -> {
                query.minLocalOpenHouseDate = null
            }

            searchToken.queryType == SearchToken.QueryType.CUSTOM_BOUNDARY -> {
                query.shape = null
            }
        }

        if (query.hasLocationFilter()) {
            query.clearTextFilters(false)
        }

        // True when any current token is a school without boundary, false when none is, and null
        // when the list itself is null.
        query.allStatuses = currentSearchTokens?.any { it.isSchoolsWithoutBoundary() }
    }

    /**
     * Takes one of two paths. A token with no locations that is not a named search edits the
     * existing query: new geography, cleared filters, then the token merged on top. Any other
     * token snapshots the query. It then leaves the query as is under quick search, or replaces it
     * with a fresh one built from the token.
     */
    fun selectToken(token: SearchToken) {
        currentToken = token

        if (!token.hasLocations() && !token.isNamedSearch()) {
            // Read before setGeography, so isShortTermRentalChange below compares the old region
            // with the token's region.
            val geography = geographyForUser

            search.searchPersistenceService.setGeography(token.regionId)

            search.query.getSearchQuery().geography = token.regionId
            // Keyword tokens keep the text filters, because their search is itself text.
            if (token.queryType != SearchToken.QueryType.KEYWORDS) {
                search.query.getSearchQuery().clearTextFilters(false)
            }
            // Only a non-sales token that crosses into a different short-term rental geography
            // loses locationIds and shape.
            if (token.listingType != ListingType.SALES &&
                search.isShortTermRentalChange(geography, token.regionId)
            ) {
                search.query.getSearchQuery().locationIds = null
                search.query.getSearchQuery().shape = null
            }
            // combine runs after the clears, so the token's own values are laid over the cleaned
            // query.
            search.query.getSearchQuery().combine(token.toSearchQuery())
        } else {
            // Keep a copy of the current query; with quick search the query is left as it is.
            lastSearchQuery = SearchQuery.copyOf(search.query.getSearchQuery())
            // With the flag on, only the snapshot above happens: the query is neither rebuilt nor
            // merged.
            if(RemoteFeatureFlags.isEnabled(FeatureKey.QUICK_SEARCH_OMNIBOX)) {
                return
            }
            val listingTypes = search.query.getSearchQuery().listingTypes

            // The fresh query keeps only the old listing types. Geography and agentSearch are set
            // only for agents and stay null otherwise. Sorting and in-contract inclusion are
            // fixed.
            val query = SearchQuery().apply {
                this.listingTypes = listingTypes
                geography = if (currentUser?.isAgent == true) token.regionId else null

                agentSearch = if (currentUser?.isAgent == true) true else null
                sortOrder = SORT_ORDER.RENTAL_SALE_STATUS_UP
                includeInContract = true
            }

            query.combine(token.toSearchQuery())
            search.query.setSearchQuery(query)
        }
    }

    /**
     * Emits a header, then one row per suggestion. Every row carries the typed queryText rather
     * than the suggestion's text, so rows differ only by suggestionSource. Even an empty
     * suggestion list yields the lone header. Example: three suggestions while "main" is typed
     * give a header plus three rows titled "main".
     */
    private fun buildTypedRows(
        typed: SearchToken.QueryType,
        suggestions: List<Suggestion>
    ): List<SearchTokenViewModel> {
        val rows = mutableListOf<SearchTokenViewModel>()

        rows += SearchTokenViewModel(
            searchToken = SearchToken(regionId = userId, queryType = typed),
            isSectionHeader = true
        )

        rows += suggestions
            .map { suggestion ->
                SearchTokenViewModel(
                    searchToken = SearchToken(
                        regionId = userId,
                        queryType = typed,
                        query = queryText,
                        suggestionSource = suggestion.source
                    ),
                    title = queryText,
                    geography = userId
                )
            }
            .take(sectionLimit)

        return rows
    }

    /**
     * Returns nothing when there are no recents. Otherwise it returns a header, up to
     * recentPreviewCount recents, and a view-more link if more exist. Example: five recents give
     * header at 0, previews at 1 and 2, and the link at 3. That is recentPreviewCount + 1, the
     * index onRowClicked checks, since recents always lead the list.
     */
    private fun buildRecentRows(): List<SearchTokenViewModel> {
        val rows = mutableListOf<SearchTokenViewModel>()

        // Recents are filtered by the current typed text and listing type.
        val recents = recentSearchManager.recentSearches(
            queryText,
            search.query.getListingType()
        )

        if (recents.isEmpty()) return rows

        rows += SearchTokenViewModel(
            searchToken = SearchToken(
                regionId = userId,
                queryType = SearchToken.QueryType.RECENTS
            ),
            isSectionHeader = true
        )

        rows += recents
            .map { recent ->
                SearchTokenViewModel(
                    searchToken = recent,
                    title = recent.title,
                    subtitle = recent.subtitle,
                    geography = recent.regionId
                )
            }
            .take(recentPreviewCount)

        if (recents.size > recentPreviewCount) {
            rows += SearchTokenViewModel(
                searchToken = SearchToken(
                    regionId = userId,
                    queryType = SearchToken.QueryType.RECENTS
                ),
                titleResource = R.string.view_more_recent_searches,
                geography = userId,
                isTextLink = true
            )
        }

        return rows
    }

    /**
     * Rebuilds the whole list from a response. Recents come first, then each section in the order
     * sectionOrder gives for empty or typed text, then, with empty text, the nearby header and its
     * two shortcut rows. Geography marking runs last, so it covers every row before the list is
     * published.
     */
    private fun renderResponse(response: SearchSuggestResponseV2) {
        val rows = mutableListOf<SearchTokenViewModel>()

        val isEmpty = queryText.isEmpty()
        val order = response.sectionOrder(isEmpty)
        val map = response.suggestionsByType()

        rows += buildRecentRows()

        // A type in the order with no entry in the map is skipped, and a builder may still return
        // no rows for a present type.
        order.forEach { type ->
            map[type]?.let { list ->
                rows += buildRowsForType(type, list)
            }
        }

        // All three rows share a NEARBY token; onRowClicked tells them apart only by
        // titleResource, and the header has none.
        if (queryText.isEmpty()) {
            val muniToken = SearchToken(
                regionId = userId,
                queryType = SearchToken.QueryType.NEARBY
            )
            rows += SearchTokenViewModel(
                searchToken = muniToken,
                isSectionHeader = true
            )
            val modeToken = SearchToken(
                regionId = userId,
                queryType = SearchToken.QueryType.NEARBY
            )
            // Only SALES as the first listing type gives the for-sale label; any other type, an
            // empty list or null gives for-rent.
            val titleRes = when (search.query.getSearchQuery().listingTypes?.firstOrNull()) {
                ListingType.SALES -> R.string.for_sale
                else -> R.string.for_rent
            }
            rows += SearchTokenViewModel(
                searchToken = modeToken,
                titleResource = titleRes
            )
            val openModeToken = SearchToken(
                regionId = userId,
                queryType = SearchToken.QueryType.NEARBY
            )
            rows += SearchTokenViewModel(
                searchToken = openModeToken,
                titleResource = R.string.openHouses
            )
        }

        rows.applyGeographyHighlight()
        resultsLiveData.setValue(rows)
    }

    /**
     * Location-like types all share buildSuggestionRows. Agent-name rows need typed text, and
     * keyword rows need typed text from an agent. Recommendations ignore the suggestions passed
     * in. School and district results share one school section. Recently viewed listings start
     * collapsed. Every other type adds nothing.
     */
    private fun buildRowsForType(
        type: SearchToken.QueryType,
        suggestions: List<Suggestion>
    ): List<SearchTokenViewModel> {

        val rows = mutableListOf<SearchTokenViewModel>()

        when (type) {

            SearchToken.QueryType.ADDRESSES,
            SearchToken.QueryType.STREETS,
            SearchToken.QueryType.BUILDINGS,
            SearchToken.QueryType.BUILDING_NAMES,
            SearchToken.QueryType.BUILDING_ADDRESSES,
            SearchToken.QueryType.LISTING_IDS,
            SearchToken.QueryType.ZIP_CODES,
            SearchToken.QueryType.CITIES,
            SearchToken.QueryType.NEIGHBORHOODS,
            SearchToken.QueryType.PLACES -> {
                rows += buildSuggestionRows(type, suggestions)
            }

            SearchToken.QueryType.AGENT_NAME -> {
                if (queryText.isNotEmpty()) {
                    rows += buildTypedRows(type, suggestions)
                }
            }

            SearchToken.QueryType.KEYWORDS -> {
                if (
                    queryText.isNotEmpty() &&
                    search.currentUser?.isAgent == true
                ) {
                    rows += buildTypedRows(type, suggestions)
                }
            }

            SearchToken.QueryType.RECOMMENDED -> {
                rows += buildRecommendedRows()
            }

            SearchToken.QueryType.SCHOOLS,
            SearchToken.QueryType.SCHOOL_DISTRICT -> {
                 rows += buildSchoolRows(suggestions)
            }
            SearchToken.QueryType.RECENT_VIEWED_LISTINGS -> {
                rows += buildRows(type,suggestions)
            }
            else -> {
            }
        }
        return rows
    }

    /**
     * Yields one row per entry of SearchSuggestRecommendation.all. All rows carry the same
     * RECOMMENDED token and differ only by label resource. Nothing is returned while text is typed
     * or a click is loading.
     */
    private fun buildRecommendedRows(): List<SearchTokenViewModel> {
        val rows = mutableListOf<SearchTokenViewModel>()

        // Recommendations only show for an empty query while nothing is loading.
        if (queryText.isEmpty() && !(loadingState.getValue() as Boolean)) {
            SearchSuggestRecommendation.all.forEach { recommendation ->
                rows.add(
                    SearchTokenViewModel(
                        searchToken = SearchToken(
                            regionId = userId,
                            queryType = SearchToken.QueryType.RECOMMENDED
                        ),
                        titleResource = recommendation.labelResource,
                        geography = userId
                    )
                )
            }
        }

        return rows
    }

    /**
     * The header always uses SCHOOLS, even when the section came from SCHOOL_DISTRICT. Each row's
     * token type comes from resolveQueryType, with suggestion.id as locationId.
     */
    private fun buildSchoolRows(
        suggestions: List<Suggestion>
    ): List<SearchTokenViewModel> {

        val rows = mutableListOf<SearchTokenViewModel>()

        if (suggestions.isEmpty()) return rows

        rows += SearchTokenViewModel(
            searchToken = SearchToken(
                regionId = userId,
                queryType = SearchToken.QueryType.SCHOOLS
            ),
            isSectionHeader = true
        )

        rows += suggestions
            .map { suggestion ->
                val title = when {
                    // Agents see the bare text. Others get text and subtext joined by a comma,
                    // with null parts made empty, so text "Lincoln" and no subtext give "Lincoln,
                    // ". Only the token carries this title; the row shows the bare text.
                    currentUser?.isAgent == true -> suggestion.text
                    else -> "${suggestion.text ?: ""}, ${suggestion.subText ?: ""}"
                }
                SearchTokenViewModel(
                    searchToken = SearchToken(
                    regionId = suggestion.ucGeoId ?: userId,
                    title = title,
                    queryType = resolveQueryType(suggestion),
                    locationId = suggestion.id,
                    schoolDistrictId = suggestion.info?.schoolDistrictId,
                    query = suggestion.text,
                    subtitle = suggestion.subText,
                    suggestionSource = suggestion.source
                ),
                title = suggestion.text,
                subtitle = suggestion.subText,
                geography = suggestion.ucGeoId ?: userId
            )
        }
            .take(sectionLimit)

        return rows
    }

    /**
     * The suggestion id becomes listingId for address or listing id sources and locationId for
     * all others, so exactly one of the two is set. A null source counts as not address, so its id
     * goes to locationId. Building sources also copy the id into buildingId.
     */
    private fun buildSuggestionRows(
        type: SearchToken.QueryType,
        suggestions: List<Suggestion>
    ): List<SearchTokenViewModel> {

        val rows = mutableListOf<SearchTokenViewModel>()

        // An empty section adds nothing, not even a header.
        if (suggestions.isEmpty()) return rows

        rows += SearchTokenViewModel(
            searchToken = SearchToken(
                regionId = userId,
                queryType = type
            ),
            isSectionHeader = true
        )

        rows += suggestions
            .map { suggestion ->
                val queryType = suggestion.source?.toQueryType()
                val token = SearchToken(
                    regionId = suggestion.ucGeoId ?: userId,
                    queryType = queryType,
                    listingId = suggestion
                        .takeIf {
                            suggestion.source?.toQueryType()?.isAddressOrListingId().orFalse()
                        }
                        ?.id,
                    locationId = suggestion
                        .takeIf {
                            !suggestion.source?.toQueryType()?.isAddressOrListingId().orFalse()
                        }
                        ?.id,
                    query = suggestion.text,
                    subtitle = suggestion.subText,
                    suggestionSource = suggestion.source,
                    buildingId = suggestion
                        .takeIf {
                            suggestion.source?.toQueryType()?.isBuildingType().orFalse()
                        }
                        ?.id
                )
                SearchTokenViewModel(
                    searchToken = token,
                    title = suggestion.text,
                    subtitle = suggestion.subText,
                    geography = suggestion.ucGeoId ?: userId
                )
            }
            .take(sectionLimit)

        return rows
    }


    /**
     * Empty text shows the default rows at once and sends no request. Otherwise the request gets a
     * ranker version from the agent or consumer flag, a limit of 10 and the listing types. It also
     * gets agent-only geography limits, categorizing and private schools, and the caller's
     * location for ranking. The response is rendered only if the text is still the same.
     */
    fun suggest(query: String, location: Location?) {
        // Stored before the request goes out, so the callback can tell whether newer text has
        // arrived since.
        queryText = query
        if (queryText.isEmpty()) {
            resultsLiveData.setValue(buildDefaultRows())
            return
        }

        val request = SearchSuggestRequestV2()
        request.attemptID = requestId.toString()
        request.rankerVersion = (RemoteFeatureFlags.getString(
            if(isAgent) FeatureKey.SEARCH_SUGGEST_RANKING_TEST_AGENT else FeatureKey.SEARCH_SUGGEST_RANKING_TEST_CONSUMER,
            VariableKey.RANKER_VERSION.key
        ))
        request.q = query
        request.limit = 10
        // Any rental type anywhere in the list counts, not just the first. Example: [SALES,
        // LISTING] makes the request ask for LISTING and SHORT_TERM_RENTAL.
        val listing = search.query.getSearchQuery().listingTypes?.firstOrNull {
            it != null && it.isRental()
        }

        request.listingTypes = if (listing != null) listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL) else search.query.getSearchQuery().listingTypes

        // Stays empty unless the user is an agent with a known geography.
        request.limitToGeos = emptyList()

        val geography = geographyForUser

        if (geography != null && currentUser?.isAgent == true) {
            request.limitToGeos = listOf(geography)
        }
        request.userID = currentUser?.personId
        request.userEmail = currentUser?.email
        request.categorizingStrategy = (when {
            currentUser?.isAgent == true -> CategorizingStrategy.PROFESSIONAL
            else -> CategorizingStrategy.CLASSIC
        })
        request.coordinatesForRanking = location?.toGeoLocation()
        request.enablePrivateSchools = currentUser?.isAgent == true
        request.infoFields = (listOf(
            SuggestionInfoField.SCHOOL_DISTRICT_ID,
            SuggestionInfoField.WITH_BOUNDARY
        ))
        request.enableSchoolsWithoutBoundaries = true
        request.includeAgentSearchableSuggestions = true

        val sub = omniSuggestService.suggest(request)
        run {
            sub.subscribe(onNext = { response ->
                // Responses for an outdated query are dropped.
                if (query == queryText) {
                    // The ids are updated only for a current response, and before the tracking
                    // call, so analytics gets this response's ids.
                    suggestSessionId = (response.result as SearchSuggestResponseV2).attemptID
                    suggestRequestId = (response.result as SearchSuggestResponseV2).rankerCorrelationID

                    SearchSuggestAnalytics.trackSuggestResults(
                        requestId,
                        query,
                        currentUser?.personId,
                        suggestSessionId,
                        suggestRequestId
                    )
                    this@SearchSuggestViewModel.renderResponse(response.result as SearchSuggestResponseV2)
                }
            })
        }
    }

    /**
     * Loads the list for empty text. A cached response for the current rental mode is rendered and
     * the method returns, with no request and no completionState. Otherwise a request is sent for
     * the agent's geography and listing types. Its response fills the matching cache and is
     * rendered only if nothing is typed and the rental mode has not changed.
     */
    fun loadOmniSuggestions() {
        // Cleared up front, so omni-suggest mode is never reported as default rows, even when a
        // cached response returns early.
        defaultsShown = false
        var listingTypeValue = search.query.getSearchQuery().listingTypes?.firstOrNull {
            it != null && it.isRental()
        }

        if (listingTypeValue != null) {
            primaryResponse?.let { value ->
                renderResponse(value)
                return
            }
        } else {
            fallbackResponse?.let { value ->
                renderResponse(value)
                return
            }
        }
        val request = OmniSuggestListRequest()

        request.limitToGeos = emptyList()
       val geography = geographyForUser

        if (geography != null && currentUser?.isAgent == true) {
            request.limitToGeos = listOf(geography)
        }

        // The key is the string form of the source enum. It asks for up to 20 recently viewed
        // listings, the same count an expanded section can show.
        val limits = mapOf(SuggestionSource.RECENT_VIEWED_LISTINGS.toString() to 20.0)
        request.limits = limits
        // Recomputed just as above. The callback captures this value to choose the cache and to
        // check that the mode still matches.
        listingTypeValue = search.query.getSearchQuery().listingTypes?.firstOrNull {
            it != null && it.isRental()
        }

        request.listingTypes = if (listingTypeValue != null) listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL) else search.query.getSearchQuery().listingTypes

        request.userID = currentUser?.personId

        val sub = omniSuggestService.suggestList(request)
        run {
            sub.subscribe(
                onNext = { response ->
                    suggestSessionId = (response.result as SearchSuggestResponseV2).attemptID
                    suggestRequestId = (response.result as SearchSuggestResponseV2).rankerCorrelationID

                    val listing = listingTypeValue
                    if (listing != null) {
                        // Stored even when not rendered, so the next call in this mode can reuse
                        // it.
                        primaryResponse = response.result as SearchSuggestResponseV2
                    } else {
                        fallbackResponse = response.result as SearchSuggestResponseV2
                    }
                    val currentRental = search.query.getSearchQuery().listingTypes?.firstOrNull {
                        it != null && it.isRental()
                    }
                    if (queryText.isEmpty() && (currentRental != null) == (listing != null)) {
                        renderResponse(response.result as SearchSuggestResponseV2)
                    }
                    completionState.setValue(Unit)
                },
                onError = {

                    completionState.setValue(Unit)
                }
            )
        }
    }
    /**
     * Dispatches on the clicked row's type. Nearby shortcuts publish a recommendation. The recents
     * link publishes all recents, and recently viewed listings toggle, collapse or report a
     * listing id. Every other row is resolved to a token that updates listing types, is selected
     * and may be saved as a recent search.
     */
    fun onRowClicked(row: SearchTokenViewModel, click: SuggestEvent.ItemClick?, sectionTitle: String, category: SuggestionCategory?) {
        // Set before any branch, so it stays true even when a branch returns early.
        loadingState.setValue(true)

        val extraParamsArray = ArrayList<Any>()
        extraParams.forEach {(key, v) ->
            extraParamsArray.add(key to v)
        }
        when {
            // The nearby header has no matching titleResource and falls to the else below, which
            // ignores the click.
            row.queryType == SearchToken.QueryType.NEARBY -> {
                val recommendation = when (row.titleResource) {
                    R.string.for_sale, R.string.for_rent -> {
                        SearchSuggestRecommendation.CURRENT_LOCATION
                    }
                    R.string.openHouses -> {
                        SearchSuggestRecommendation.OPEN_HOUSES
                    }
                   else -> { return }
                }
                recommendationHolder.next(recommendation)
                click?.let { item ->
                    logRowAnalytics(
                        sectionTitle = sectionTitle,
                        regionTooFar = row.regionTooFar,
                        category = category,
                        token = null,
                        recommendation = recommendation.label,
                        position = item.position,
                        extraParams = extraParamsArray
                    )
                }
            }

            // Matches only the view-more link, which sits at index 3 when recents lead the list.
            // RECENTS rows at any other index go to the last branch.
            row.queryType == SearchToken.QueryType.RECENTS && click?.index == recentPreviewCount + 1 -> {
                // Empty filter text, so the full list is published whatever is typed.
                val recents = recentSearchManager.recentSearches("", search.query.getListingType())
                recentListingsSubject.next(recents)
            }
            row.queryType == SearchToken.QueryType.RECENT_VIEWED_LISTINGS -> {
                val listing = search.query.getSearchQuery().listingTypes?.firstOrNull {
                    it != null && it.isRental()
                }
                // Reads from whichever cache matches the current rental mode.
                val listings = if(listing != null) primaryResponse?.suggestionsByType()?.get(SearchToken.QueryType.RECENT_VIEWED_LISTINGS) else fallbackResponse?.suggestionsByType()?.get(SearchToken.QueryType.RECENT_VIEWED_LISTINGS)
                val rows = resultsLiveData.getValue() as ArrayList<SearchTokenViewModel>
                when (row.titleResource) {
                    // The click index is the view-more link. The collapsed section runs from its
                    // header at index − 3 up to it. Example: header 4, previews 5 and 6, link 7.
                    // Rows 7, 6, 5 and 4 are removed from the top down, so earlier indexes do not
                    // shift. The expanded section then goes in at 4.
                    R.string.view_more -> {
                        // Swap the collapsed section, from its header to the toggle row, for the expanded one.
                        var size = click!!.index
                        val end = click.index - (listingPreviewCount + 1)
                        if (end <= size) {
                            while (true) {
                                rows.removeAt(size)
                                if (size == end) {
                                    break
                                } else {
                                    size--
                                }
                            }
                        }
                        rows.addAll(click.index - (listingPreviewCount + 1), buildRows(SearchToken.QueryType.RECENT_VIEWED_LISTINGS,listings!!,false))
                        resultsLiveData.setValue(rows)
                    }
                    R.string.view_less -> {
                        // Swap the expanded section, from its header to the toggle row, for the collapsed one.
                        val visibleCount =  min(listings!!.size, listingExpandedCount)
                        var index = click?.index.orZero()
                        val start = click?.let { it.index - (visibleCount + 1) }.orZero()
                        if (start <= index) while (true) {
                            rows.removeAt(index)
                            if (index == start) break
                            index--
                        }
                        val insertAt = if(click != null) {
                            click.index - (visibleCount + 1)
                        } else {
                            null
                        }
                        rows.addAll(insertAt.orZero(),buildRows(SearchToken.QueryType.RECENT_VIEWED_LISTINGS,listings,true))
                        resultsLiveData.setValue(rows)
                    }
                    else -> {
                        // A listing item, as opposed to a toggle link, only reports its id; no
                        // token is selected.
                        queryState.value = row.searchToken.listingId ?: ""
                        return
                    }
                }
            }

            else -> {
                // A null token ends the click here, with loadingState already set true.
                val token = recentSearchManager.tokenForRow(
                    row,
                    row.queryType,
                    search.query.getListingType() ?: ListingType.SALES,
                    row.searchToken.listingId,
                    row.searchToken.locationId,
                    row.searchToken.buildingId,
                    search.geographyForUser
                ) ?: return
                click?.let { item ->
                    logRowAnalytics(
                        sectionTitle = sectionTitle,
                        regionTooFar = row.regionTooFar,
                        category = category,
                        token = token,
                        recommendation = null,
                        position = item.position,
                        extraParams = extraParamsArray
                    )
                }

                // The listing types are switched to match the newly selected token before
                // selectToken below makes it the current token.
                token.listingType?.let { listingType ->
                    search.query.getSearchQuery().listingTypes =
                        if (listingType.isRental()) {
                            // Any rental token switches the query to both rental types, mirroring
                            // what suggest sends.
                            listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL)
                        } else {
                            listOf(ListingType.SALES)
                        }
                }

                // Set from the row's type, not from the resolved token's type.
                token.isKeywordSearch = row.queryType == SearchToken.QueryType.KEYWORDS
                // Only an agent's address token clicked at addressSectionIndex gets the ADDRESS
                // prefix.
                if (currentUser?.isAgent == true &&
                    token.queryType == SearchToken.QueryType.ADDRESSES &&
                    click?.index == addressSectionIndex
                ) {
                    token.prefixType = SearchToken.PrefixType.ADDRESS
                }

                // Runs after the listing types are set, so the fresh query built in selectToken's
                // second path copies the new types.
                selectToken(token)

                // Tested on the row's token but the resolved token is stored, and only after it
                // has been selected.
                if (row.searchToken.isRecentSearchable()) {
                    recentSearchManager.addRecentSearch(token)
                }
            }
        }
    }

    /**
     * Tracks a session only if the current token has query text or something is typed; with both
     * empty nothing is sent.
     */
    fun logSuggestAnalytics() {
        if(!currentToken?.query.isNullOrEmpty() || queryText.isNotEmpty()) {
            SearchSuggestAnalytics.trackSuggestSession(requestId,suggestSessionId, suggestRequestId, queryText, currentUser)
        }
    }

    /**
     * With no token, as for recommendation clicks, the query goes out as an empty string and the
     * token fields as null; the recommendation label travels instead.
     */
    fun logRowAnalytics(
        sectionTitle: String,
        regionTooFar: Boolean,
        category: SuggestionCategory?,
        token: SearchToken?,
        recommendation: String?,
        position: Int,
        extraParams:List<Any>
    ) {
       SearchSuggestAnalytics.trackSuggestionClick(
           sectionTitle,
            regionTooFar,
            category,
            token?.query ?:"",
            currentUser,
            requestId,
            token?.locationId,
            token?.suggestionSource,
            token?.regionId,
            token?.title,
            token?.subtitle,
            suggestSessionId,
            position,
            suggestRequestId,
            recommendation,
            extraParams
        )
    }

    /**
     * Builds the same shape as buildRecentRows for the default list, except that previews are
     * titled with the recent's query rather than its title and are marked isRecent. The view-more
     * link again sits at index 3.
     */
    private fun MutableList<SearchTokenViewModel>.addRecentRows() {

        val recents =
            recentSearchManager.recentSearches(
                queryText,
                search.query.getListingType()
            )

        if (recents.isEmpty()) return

        // Header
        add(
            SearchTokenViewModel(
                searchToken = SearchToken(
                    regionId = userId,
                    queryType = SearchToken.QueryType.RECENTS
                ),
                isSectionHeader = true
            )
        )

        // Preview rows
        addAll(
            recents.take(recentPreviewCount)
                .map {
                    SearchTokenViewModel(
                        searchToken = it,
                        title = it.query,
                        subtitle = it.subtitle,
                        geography = it.regionId,
                        isRecent = true
                    )
                }
        )

        // View more
        if (recents.size > recentPreviewCount) {
            add(
                SearchTokenViewModel(
                    searchToken = SearchToken(
                        regionId = userId,
                        queryType = SearchToken.QueryType.RECENTS
                    ),
                    titleResource = R.string.view_more_recent_searches,
                    geography = userId,
                    isTextLink = true
                )
            )
        }
    }


    /**
     * Does nothing unless the current listing type is rental. Each non-header row whose token is
     * not SALES is marked regionTooFar when its geography differs from the user's in a way
     * isShortTermRentalChange reports. The flag is only ever set, never cleared.
     */
    private fun MutableList<SearchTokenViewModel>.applyGeographyHighlight() {
        val listingType = search.query.getListingType()

        if (listingType == null || !listingType.isRental()) {
            return
        }

        forEach { row ->
            if (
                !row.isSectionHeader &&
                row.searchToken.listingType != ListingType.SALES &&
                search.isShortTermRentalChange(
                    geographyForUser,
                    row.geography
                )
            ) {
                row.regionTooFar = true
            }
        }
    }

    /**
     * Adds recents, then marks geography before the shortcuts are added, so the shortcut rows are
     * never marked here. A filtered-out query stops after the recents, with defaultsShown
     * unchanged. Otherwise the nearby header and two shortcut rows follow, matching the tail of
     * renderResponse.
     */
    fun buildDefaultRows(): MutableList<SearchTokenViewModel> {

        val rows = mutableListOf<SearchTokenViewModel>()


        rows.addRecentRows()

        rows.applyGeographyHighlight()

        if (search
                .query
                .getSearchQuery()
                .isFilteredOut
        ) return rows
        val muniToken = SearchToken(
            regionId = userId,
            queryType = SearchToken.QueryType.NEARBY
                )

        rows += SearchTokenViewModel(
            searchToken = muniToken,
            isSectionHeader = true
                )


        val modeToken = SearchToken(
            regionId = userId,
            queryType = SearchToken.QueryType.NEARBY
                    )

        // SALES first gives for-sale; any other type or none gives for-rent.
        val titleRes: Int =
            when (search.query.getSearchQuery().listingTypes?.firstOrNull()) {

                ListingType.SALES ->
                    R.string.for_sale

                else ->
                    R.string.for_rent
            }

        rows += SearchTokenViewModel(
            searchToken = modeToken,
            titleResource = titleRes
        )

        val openHousesToken = SearchToken(
            regionId = userId,
            queryType = SearchToken.QueryType.NEARBY
        )

        rows += SearchTokenViewModel(
            searchToken = openHousesToken,
            titleResource = R.string.openHouses
        )
        defaultsShown = true
        return rows
    }


    /**
     * Builds a recently viewed listings section. Each item carries the suggestion id as listingId.
     * Items are cut to 2 when collapsed or 20 when expanded, and a toggle link labelled view more
     * or view less follows. Example: 12 suggestions give 4 rows collapsed and 14 expanded. An
     * empty list gives nothing.
     */
    private fun buildRows(type: SearchToken.QueryType, suggestions: List<Suggestion>,primary: Boolean = true): List<SearchTokenViewModel> {

        val rows: MutableList<SearchTokenViewModel> = mutableListOf()
        if (suggestions.isNotEmpty()) {
            val token  = SearchToken(
                regionId = userId,
                queryType = type
            )
            rows += SearchTokenViewModel(
                searchToken = token,
                isSectionHeader = true
            )
            rows += suggestions.map { suggestion ->
                val suggestionToken = SearchToken(
                    regionId = suggestion.ucGeoId ?: userId,
                    queryType = suggestion.source?.toQueryType(),
                    listingId = suggestion.id,
                    query = suggestion.text,
                    subtitle = suggestion.subText,
                    suggestionSource = suggestion.source
                        )
                SearchTokenViewModel(
                    searchToken = suggestionToken,
                    title = suggestion.text,
                    subtitle = suggestion.subText,
                    geography = suggestion.ucGeoId ?: userId
                        )
            }.take(if(primary) listingPreviewCount else listingExpandedCount)

            // Tested against the preview count in both modes, so an expanded section of three
            // listings still ends with a view-less link.
            if (suggestions.size > listingPreviewCount)  {
                val moreListingToken = SearchToken(
                    regionId = userId,
                    queryType = SearchToken.QueryType.RECENT_VIEWED_LISTINGS
                )

                rows += SearchTokenViewModel(
                    searchToken = moreListingToken,
                    titleResource = if(primary) R.string.view_more else R.string.view_less,
                    geography = userId,
                    isTextLink = true
                        )
            }
        }
        return rows
    }
// ---------------------------------------------------------------------------------------------------------------------
    fun setSuggestSessionId(sessionId: String?) {
        // Overrides the id from the last response; it is sent with later tracking calls until the
        // next response replaces it.
        suggestSessionId = sessionId
    }

    fun getDefaultsShown(): Boolean {
        return defaultsShown
    }

    fun getRequestId(): UUID {
        return requestId
    }

    /**
     * A new id goes out with the next suggest or tracking call; earlier ids are not kept.
     */
    fun resetRequestId() {
        requestId = UUID.randomUUID()
    }

    fun setRowList(list: ArrayList<SearchTokenViewModel>?) {
        rowList = list
    }

    /**
     * Returns the list fixed at construction, not one recomputed from the current user.
     */
    fun getListingTypes2(): List<ListingType> {
        return allowedListingTypes
    }

    fun getSuggestSessionId(): String? {
        return suggestSessionId
    }

    fun getSuggestRequestId(): String? {
        return suggestRequestId
    }

    fun setSuggestRequestId(id: String?) {
        suggestRequestId = id
    }

    /**
     * Hands out the live map as read-only; entries added to it later still reach row analytics.
     */
    fun getExtraParams(): Map<String, Any?> {
        return extraParams
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    fun getQueryText(): String {
        return queryText
    }

    fun getCurrentToken(): SearchToken? {
        return currentToken
    }

    fun getQueryState(): MutableLiveData<String> {
        return queryState
    }

    fun getLastSearchQuery(): SearchQuery? {
        return lastSearchQuery
    }

    fun getRowList(): ArrayList<SearchTokenViewModel>? {
        return rowList
    }

    /**
     * Position of the current listing type in allowedListingTypes, treating any two rental types
     * as equal. Example: [SALES, LISTING] with SHORT_TERM_RENTAL gives 1. A null type gives 0, and
     * a type with no match gives −1.
     */
    fun getListingTypeIndex(): Int {
        val listingType = search.query.getListingType()
            ?: return 0
        return allowedListingTypes.indexOfFirst { it == listingType || (it.isRental() && listingType.isRental()) }
    }

    fun getInitialListingType(): ListingType? {
        return initialListingType
    }

    /**
     * Read from search on each access, never cached here.
     */
    val geographyForUser: String?
        get() = search.geographyForUser
}
