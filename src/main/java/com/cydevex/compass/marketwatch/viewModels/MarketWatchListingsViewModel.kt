package com.cydevex.compass.marketwatch.viewModels

import androidx.lifecycle.LiveData
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import apiv3.gen.hotsheets.hotsheetsapi.HotSheetFilters
import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import apiv3.gen.hotsheets.hotsheetsservice.DeleteHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetResponse
import apiv3.gen.hotsheets.hotsheetsservice.RequestSource
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetResponse
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.AnalyticsHolder
import unnamed.BaseViewModel
import unnamed.IdConverter
import androidx.lifecycle.MutableLiveData
import unnamed.ListingItem
import unnamed.MarketWatchService

class MarketWatchListingsViewModel(
    private val marketWatchService: MarketWatchService,
    private val user: User?,
    hotSheetId: String? = null,
    private val initialHours: Int? = null,
    private var statusFilter: StatusOrChange?
) : BaseViewModel() {
    var sortIndex = 0
        private set
    private var offset = 0
    private var sortOrder = MarketWatchInfo.defaultSortOrder
    private val isPrivileged: Boolean = user != null && user.isVerified
    private var hotSheetId: String? = hotSheetId
    var hasError: Boolean = false
        private set
    private val userId: String? = user?.personId
    var hotSheet: HotSheet = HotSheet()
    /**
     * Without initial hours, a 24-hour window is used.
     */
    var timeHours: Int = initialHours ?: 24

    // streams
    val marketWatchResponse: MutableLiveData by lazy {
        return@lazy MutableLiveData()
    }

    val activeHoursFilter: MutableLiveData by lazy {
        return@lazy MutableLiveData(
            getIndexFromFilter(
                initialHours
            )
        )
    }

    private val pageSize = 20

    /**
     * Starts at 0 because fetchData casts its value to Number.
     */
    val totalResults: MutableLiveData by lazy {
        MutableLiveData(0)
    }

    /**
     * Starts as loading so the first screen shows progress before any fetch finishes.
     */
    private val loadingState: MutableLiveData = MutableLiveData(true)
    val loading: LiveData<*>
        get() = loadingState
    val timeHoursOptions: List<String>
        get() = MarketWatchInfo.TIME_HOURS.getHourLabels()
    val sortOptions: List<String>
        get() = MarketWatchInfo.SORT.getSortLabels()

    /**
     * With no hours, index 0 is selected.
     */
    private fun getIndexFromFilter(hoursBackNOW: Int?): Int {
        return if (hoursBackNOW != null) {
            MarketWatchInfo.FILTER.indexForHours(hoursBackNOW)
        } else {
            0
        }
    }

    private val deleteEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val deleteEventData: LiveData<Boolean> = deleteEvent

    private fun updateLoadingState(isLoading: Boolean, hasErrored: Boolean) {
        hasError = hasErrored
        loadingState.p(isLoading)
    }

    fun reload() {
        resetState()
        fetchData(null)
    }

    /**
     * Sort goes back to the default, while the hours window comes from the held hotSheet, or 24 if
     * it has none.
     */
    fun resetState() {
        offset = 0
        totalResults.p(0)
        marketWatchResponse.p(emptyList())
        sortIndex = 0
        activeHoursFilter.p(
            getIndexFromFilter(
                hotSheet.getHoursBack()
            )
        )
        sortOrder = MarketWatchInfo.defaultSortOrder
        timeHours = hotSheet.getHoursBack() ?: 24
    }

    fun trackHotSheetEdited(hotSheetsId: String?) {
        val attributionToService = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetsId
        )
        AnalyticsHolder.tracker?.track("hot_sheet_edited", attributionToService)
    }

    fun trackHotSheetViewed(hotSheetsId: String?) {
        val attributionToService = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetsId
        )
        AnalyticsHolder.tracker?.track("hot_sheet_viewed", attributionToService)
    }

    fun updateHotSheet(searchQuery: SearchQuery, id: String?) {
        updateLoadingState(true, false)
        // A null hotSheetId is sent as an empty string; the id passed in goes only into the
        // request body.
        val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""
        val req = UpdateHotSheetRequest()
        req.setUserID(userId)
        val hotSheet = HotSheet()
        hotSheet.setSearchQuery(searchQuery)
        hotSheet.setId(id?.let { IdConverter.parseId(it) })
        req.setHotSheet(hotSheet)

        // On success, the returned sheet replaces the held one and reload() resets offset, sort
        // and the hours filter before fetching again.
        marketWatchService.updateHotSheet(
            hotsheetId,
            req
        ).subscribe(
            onNext = { clientResponse ->
                this.hotSheet = (clientResponse.getResult() as UpdateHotSheetResponse).getHotSheet()!!
                updateLoadingState(false, false)
                reload()
            },
            onError = { e ->
                updateLoadingState(
                    false,
                    true
                )
            }
        )
    }

    /**
     * sortIndex changes only after the reload starts, and the current timeHours is passed so the
     * hours window is kept.
     */
    fun applySortOption(r: Int) {
        sortOrder = MarketWatchInfo.SORT.sortOrderFor(sortOptions[r])
        updateLoadingState(true, false)
        reloadWithHours(timeHours)
        sortIndex = r
    }

    /**
     * r and i must be valid indexes into sortOptions and timeHoursOptions.
     */
    fun applyTimeFilter(i: Int) {
        timeHours = MarketWatchInfo.TIME_HOURS.hoursFor(
            timeHoursOptions[i]
        )
        updateLoadingState(true, false)
        reloadWithHours(timeHours)
        activeHoursFilter.p(i)
    }

    fun deleteHotSheet() {
        // Observers get false at the start and on error; true is emitted only after a successful
        // delete.
        deleteEvent.p(false)
        updateLoadingState(true, false)
        val req = DeleteHotSheetRequest()
        req.setUserID(user?.personId)

        val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""

        marketWatchService.deleteHotSheet(hotsheetId, req).subscribe(
            onNext = { clientResponse ->
                deleteEvent.p(true)
                updateLoadingState(false, false)
            },
            onError = { e ->
                deleteEvent.p(false)
                updateLoadingState(
                    false,
                    true
                )
            }
        )
    }

    fun reloadWithHours(hoursBack: Int) {
        offset = 0
        totalResults.p(0)
        marketWatchResponse.p(emptyList())
        fetchData(hoursBack)
    }

    fun loadMore() {
        fetchData(null)
    }

    /**
     * Fetches only the first page (offset 0) or while fewer than totalResults are loaded. With
     * pageSize 20 and 45 results, offsets go 0, 20, 40, then 45 and paging stops. A null hoursBack
     * leaves the hours window to the server.
     */
    fun fetchData(hoursBack: Int?) {
        // stop paging once every result has been loaded
        if (offset == 0 || offset < (totalResults.value as Number).toInt()) {
            val filters = HotSheetFilters()
            filters.setSortOrder(sortOrder)
            if (statusFilter != null) {
                filters.setStatusOrChanges(
                    listOf(
                        statusFilter!!
                    )
                )
            }
            val req = GetHotSheetRequest()
            req.setUserID(user?.personId)
            req.setStart(offset)
            req.setNum(pageSize)
            req.setRequestSource(RequestSource.HOTSHEET)
            req.setPreview(false)
            if (hoursBack != null) {
                req.setHoursBack(hoursBack)
            }
            req.setFilters(filters)
            updateLoadingState(true, false)

            val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""

            // On success, the page's listings are appended to the current list and offset grows by
            // the number actually returned, not by pageSize. timeHours and the hours filter index
            // follow the hours the server reports. On error the list is cleared only for a first
            // page, so pages already shown stay.
            marketWatchService.getHotSheet(
                hotsheetId,
                req
            ).subscribe(
                onNext = { clientResponse ->
                    hotSheet = (clientResponse.getResult() as GetHotSheetResponse).getHotSheet()!!
                    val listings: MutableList<ListingItem> = ArrayList()
                    if (hotSheet.getListings() != null) {
                        for (listing in hotSheet.getListings()!!) {
                            listings.add(ListingItem(listing))
                        }
                    }

                    val tempHostSheet: HotSheet = hotSheet
                    val itemsList: MutableList<ListingItem> =
                        (marketWatchResponse.value as List<ListingItem>?)?.toMutableList()
                            ?: ArrayList()
                    itemsList.addAll(listings)
                    marketWatchResponse.p(itemsList)
                    offset += tempHostSheet.getListings()?.size ?: 0
                    totalResults.p(tempHostSheet.getTotalResults() ?: 0)
                    timeHours = hotSheet.getHoursBack() ?: 24
                    activeHoursFilter.p(
                        getIndexFromFilter(
                            hotSheet.getHoursBack()
                        )
                    )
                    updateLoadingState(false, false)
                },
                onError = { e ->
                    if (offset == 0) {
                        marketWatchResponse.p(emptyList())
                    }
                    updateLoadingState(
                        false,
                        true
                    )
                }
            )
        }
    }

    companion object
}
