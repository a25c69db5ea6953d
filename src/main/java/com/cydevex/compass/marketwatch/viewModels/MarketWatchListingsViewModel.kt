/*
 * Drives a paged listings screen for one hot sheet by requesting pages of listings from
 * MarketWatchService, appending them to marketWatchResponse, and exposing loading, error, total
 * count, sort and time-filter state as LiveData. fetchData is the only path that loads listings.
 * reload, reloadWithHours, loadMore, applySortOption and applyTimeFilter each either reset the
 * paging offset or keep it before calling fetchData. Each successful fetch replaces hotSheet with
 * the returned copy, and resetState later reads that copy's time period. updateHotSheet and
 * deleteHotSheet send their own requests and report through the loading state; deletion is also
 * signalled through deleteEventData.
 */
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
import androidx.lifecycle.MutableLiveData
import unnamed.MarketWatchListingItem
import unnamed.MarketWatchService

class MarketWatchListingsViewModel(
    private val marketWatchService: MarketWatchService,
    private val user: User?,
    hotSheetId: String? = null,
    private val initialHours: Int? = null,
    private var statusFilter: StatusOrChange?
) : BaseViewModel() {
    /**
     * applySortOption sets this only after issuing the reload, and resetState returns it to 0.
     */
    var sortIndex = 0
        private set
    /**
     * Count of listings loaded so far. It is sent as the start of the next page and compared with
     * totalResults to decide whether paging continues.
     */
    private var offset = 0
    private var sortOrder = MarketWatchInfo.defaultSortOrder
    private val isPrivileged: Boolean = user != null && user.isVerified
    private var hotSheetId: String? = hotSheetId
    var hasError: Boolean = false
        private set
    private val userId: String? = user?.personId
    /**
     * Starts empty, so timePeriodHours may be null until the first successful fetch; resetState
     * then falls back to 24 hours.
     */
    var hotSheet: HotSheet = HotSheet()
    var timeHours: Int = initialHours ?: 24

    // streams
    val marketWatchResponse: MutableLiveData<List<MarketWatchListingItem>> by lazy {
        return@lazy MutableLiveData()
    }

    /**
     * Holds an index into timeHoursOptions, not a number of hours; a null initialHours maps to
     * index 0.
     */
    val activeHoursFilter: MutableLiveData<Int> by lazy {
        return@lazy MutableLiveData(
            getIndexFromFilter(
                initialHours
            )
        )
    }

    private val pageSize = 20

    val totalResults: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    /**
     * Starts as true, so observers see a loading state before the first fetch is issued.
     */
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(true)
    val loading: LiveData<*>
        get() = loadingState
    val timeHoursOptions: List<String>
        get() = MarketWatchInfo.TIME_HOURS.getTimeFilterOptions()
    val sortOptions: List<String>
        get() = MarketWatchInfo.SORT.getTabTitles()

    private fun getIndexFromFilter(hoursBack: Int?): Int {
        return if (hoursBack != null) {
            MarketWatchInfo.FILTER.hoursToFilterIndex(hoursBack)
        } else {
            0
        }
    }

    private val deleteEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val deleteEventData: LiveData<Boolean> = deleteEvent

    /**
     * hasError changes immediately, while the loading flag is posted and reaches observers later
     * on the main thread.
     */
    private fun updateLoadingState(isLoading: Boolean, hasErrored: Boolean) {
        hasError = hasErrored
        loadingState.postValue(isLoading)
    }

    /**
     * Passes null hours, so the request carries no timePeriodHours and the time period comes back
     * from the returned hot sheet.
     */
    fun reload() {
        resetState()
        fetchData(null)
    }

    /**
     * Reads hotSheet.timePeriodHours, so the filter and timeHours reflect the most recently stored
     * hot sheet; for example, null becomes 24 hours and index 0.
     */
    fun resetState() {
        offset = 0
        totalResults.postValue(0)
        marketWatchResponse.postValue(emptyList())
        sortIndex = 0
        activeHoursFilter.postValue(
            getIndexFromFilter(
                hotSheet.timePeriodHours
            )
        )
        sortOrder = MarketWatchInfo.defaultSortOrder
        timeHours = hotSheet.timePeriodHours ?: 24
    }

    fun trackHotSheetEdited(hotSheetsId: String?) {
        val attributionToService = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetsId
        )
        // Nothing is tracked when AnalyticsHolder.tracker is null.
        AnalyticsHolder.tracker?.track("hot_sheet_edited", attributionToService)
    }

    fun trackHotSheetViewed(hotSheetsId: String?) {
        val attributionToService = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetsId
        )
        AnalyticsHolder.tracker?.track("hot_sheet_viewed", attributionToService)
    }

    /**
     * Sends a fresh HotSheet holding only the query and the given id, while the request path uses
     * the stored hotSheetId. On success the returned sheet is stored and reload resets paging,
     * sort and time filter to that sheet's values.
     */
    fun updateHotSheet(searchQuery: SearchQuery, id: String?) {
        updateLoadingState(true, false)
        // A null stored id is sent as an empty string; the same rule appears in deleteHotSheet and
        // fetchData.
        val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""
        val req = UpdateHotSheetRequest()
        req.userID = userId
        val hotSheet = HotSheet()
        hotSheet.searchQuery = searchQuery
        hotSheet.id = id
        req.hotsheet = hotSheet

        marketWatchService.updateHotSheet(
            hotsheetId,
            req
        ).subscribe(
            onNext = { clientResponse ->
                this.hotSheet = (clientResponse.result as UpdateHotSheetResponse).hotSheet!!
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

    fun applySortOption(index: Int) {
        // The tab title at index is mapped to a sort order; an index outside sortOptions throws.
        sortOrder = MarketWatchInfo.SORT.toSortOrder(sortOptions[index])
        updateLoadingState(true, false)
        // Restarts paging from offset 0 with the current timeHours, so the new sort order applies
        // to the whole list.
        reloadWithHours(timeHours)
        sortIndex = index
    }

    /**
     * The indexes must be valid indexes into sortOptions and timeHoursOptions.
     */
    fun applyTimeFilter(index: Int) {
        // The option label at index is converted to hours before reloading.
        timeHours = MarketWatchInfo.TIME_HOURS.filterToHours(
            timeHoursOptions[index]
        )
        updateLoadingState(true, false)
        reloadWithHours(timeHours)
        activeHoursFilter.postValue(index)
    }

    fun deleteHotSheet() {
        // Posts false before the request, then true on success or false on failure.
        deleteEvent.postValue(false)
        updateLoadingState(true, false)
        val req = DeleteHotSheetRequest()
        req.userID = user?.personId

        val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""

        marketWatchService.deleteHotSheet(hotsheetId, req).subscribe(
            onNext = { clientResponse ->
                deleteEvent.postValue(true)
                updateLoadingState(false, false)
            },
            onError = { e ->
                deleteEvent.postValue(false)
                updateLoadingState(
                    false,
                    true
                )
            }
        )
    }

    fun reloadWithHours(hoursBack: Int) {
        // offset is reset synchronously, but totalResults is only posted, which is why fetchData
        // always allows a request at offset 0.
        offset = 0
        totalResults.postValue(0)
        marketWatchResponse.postValue(emptyList())
        fetchData(hoursBack)
    }

    fun loadMore() {
        fetchData(null)
    }

    fun fetchData(hoursBack: Int?) {
        // stop paging once every result has been loaded
        if (offset == 0 || offset < (totalResults.value as Number).toInt()) {
            val filters = HotSheetFilters()
            filters.sortOrder = sortOrder
            if (statusFilter != null) {
                filters.statusOrChange =
                    setOf(
                        statusFilter!!
                    )
            }
            val req = GetHotSheetRequest()
            req.userID = user?.personId
            req.start = offset
            req.num = pageSize
            req.requestSource = RequestSource.HOTSHEET
            // When hoursBack is null, timePeriodHours is left unset on the request.
            if (hoursBack != null) {
                req.timePeriodHours = hoursBack
            }
            req.filters = filters
            updateLoadingState(true, false)

            val hotsheetId = if (hotSheetId != null) hotSheetId!! else ""

            marketWatchService.getHotSheet(
                hotsheetId,
                req
            ).subscribe(
                onNext = { clientResponse ->
                    hotSheet = (clientResponse.result as GetHotSheetResponse).hotsheet!!
                    val listings: MutableList<MarketWatchListingItem> = ArrayList()
                    if (hotSheet.listings != null) {
                        for (listing in hotSheet.listings!!) {
                            listings.add(MarketWatchListingItem(listing))
                        }
                    }

                    val tempHostSheet: HotSheet = hotSheet
                    val itemsList: MutableList<MarketWatchListingItem> =
                        (marketWatchResponse.value as List<MarketWatchListingItem>?)?.toMutableList()
                            ?: ArrayList()
                    itemsList.addAll(listings)
                    marketWatchResponse.postValue(itemsList)
                    offset += tempHostSheet.listings?.size ?: 0
                    totalResults.postValue(tempHostSheet.totalListings ?: 0)
                    timeHours = hotSheet.timePeriodHours ?: 24
                    activeHoursFilter.postValue(
                        getIndexFromFilter(
                            hotSheet.timePeriodHours
                        )
                    )
                    updateLoadingState(false, false)
                },
                onError = { e ->
                    if (offset == 0) {
                        // A failed first page clears the list, while a failed later page keeps the
                        // listings already loaded.
                        marketWatchResponse.postValue(emptyList())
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
