/*
 * Loads, edits and deletes one hot sheet for a summary screen and reports the outcome through
 * LiveData and a StateFlow. fetchData is the central path: it asks the service for a preview with
 * metrics, keeps the returned HotSheet, and turns its metrics into the searchResults list.
 * updateMarketWatch, refresh, refreshData and selectTimeFilter all end by calling it. Each service
 * call sets loading first and clears it on success or failure, and a failure also posts
 * errorEvent.
 */
package com.cydevex.compass.marketwatch.viewModels

import androidx.lifecycle.LiveData
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import apiv3.gen.hotsheets.hotsheetsservice.DeleteHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.RequestSource
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetRequest
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.Analytics
import androidx.lifecycle.MutableLiveData
import unnamed.MarketWatchItem
import unnamed.MarketWatchService
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MarketWatchSummaryViewModel(private val marketWatchService: MarketWatchService,
                                  private val user: User?,
                                  private var hotSheetId: String?,
                                  val hotSheetName: String? =""): ViewModel(){
    private var searchQuery: SearchQuery? = null
    private val userId = user?.personId
    private val isUserActive: Boolean = if(user != null){
        user.isVerified
    } else{
        false
    }
    /**
     * Replaced by each successful fetchData; until then computeFilterIndex reads an empty HotSheet
     * and gives 0 if its timePeriodHours is null.
     */
    var hotSheet: HotSheet = HotSheet()
    /**
     * Starts at 24, set by selectTimeFilter, and overwritten by every successful fetch, which
     * falls back to 24 when the server returns no period.
     */
    var pastHours: Int? = 24

    /**
     * selectTimeFilter indexes into this list, so its order defines what each filter index means.
     */
    val timeHours: List<String> get() {
        return MarketWatchInfo.TIME_HOURS.getTimeFilterOptions()
    }
    fun trackHotSheetEdited(hotSheetId:String?){
        val contextMap = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetId
        )
        Analytics.tracker()?.track("hot_sheet_edited",contextMap)
    }
    fun trackHotSheetSummaryViewed(hotSheetId: String?){
        val contextMap = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetId
        )
        Analytics.tracker()?.track("hot_sheet_summary_viewed",contextMap)
    }
    /**
     * On success the screen reloads with fetchData(null), so the period shown afterwards is the
     * one the server returns. A null tagsString leaves timePeriodHours unset on the request.
     */
    fun updateMarketWatch(searchQuery: SearchQuery, tagsString: String?){
        loading.postValue(true)
        val hotSheetId = hotSheetId?:""
        val request = UpdateHotSheetRequest()
        request.userID = userId
        // Built fresh, so the update request carries only the query and time period, not the hotSheet
        // loaded by fetchData.
        var hotSheet = HotSheet()
        hotSheet.searchQuery = searchQuery
        hotSheet.timePeriodHours = tagsString?.let { MarketWatchInfo.TIME_HOURS.filterToHours(it) }
        request.hotsheet = hotSheet
        run {
            marketWatchService.updateHotSheet(hotSheetId,request).subscribe(onNext = {
                loading.postValue(false)
                refreshData()
            }, onError = {
                errorEvent.postValue(true)
                loading.postValue(false)
            })
        }
    }
    /**
     * hours is a position in timeHours, not a count of hours: the label at that position is
     * converted with filterToHours before refetching, and the position itself is posted as the
     * active filter.
     */
    fun selectTimeFilter(hours: Int){
        loading.postValue(true)
        pastHours = MarketWatchInfo.TIME_HOURS.filterToHours(timeHours[hours] as String)
        refresh(pastHours ?: 24)
        activePastHoursFilter.postValue(hours)
    }

    /**
     * Lazy, so its first value comes from whatever hotSheet holds when it is first read; fetchData
     * and selectTimeFilter post later values.
     */
    val activePastHoursFilter by lazy{MutableLiveData<Int>(computeFilterIndex())}
    private val deleteEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val deleteLiveData: LiveData<Boolean> = deleteEvent
    private val errorEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorLiveData: LiveData<Boolean> = errorEvent
    private val loading = MutableLiveData(true)
    val loadingLiveData: LiveData<Boolean> get() = loading
    var searchResults = MutableStateFlow<List<MarketWatchItem>?>(null)
        private set

    val totalResults by lazy { MutableLiveData(0) }

    fun deleteMarketWatch(){
        // Reset to false first so that observers see true only when this deletion succeeds.
        deleteEvent.postValue(false)
        loading.postValue(true)
        val request = DeleteHotSheetRequest()
        request.userID = user?.personId
        run {
            marketWatchService.deleteHotSheet(hotSheetId?:"",request).subscribe(onNext = {
                    deleteEvent.postValue(true)
                    loading.postValue(false)
            }, onError = {
                    errorEvent.postValue(true)
                    loading.postValue(false)
            })
        }
    }
    /**
     * A null pastHours sends the request without a time period.
     */
    fun fetchData(pastHours:Int?){
        val request = GetHotSheetRequest()
        request.userID = user?.personId
        request.requestSource = RequestSource.PREVIEW
        request.includeMetrics = true
        if(pastHours!=null){
            request.timePeriodHours = pastHours
        }
        loading.postValue(true)
        run {
            marketWatchService.getHotSheet(hotSheetId?:"",request).subscribe(onNext = {
                val hotSheet = it.result.hotsheet!!
                this@MarketWatchSummaryViewModel.hotSheet = hotSheet
                val marketWatchTotal =  hotSheet.totalListings
                totalResults.postValue(marketWatchTotal ?: 0)
                val marketWatchItems = mutableListOf<MarketWatchItem>()
                marketWatchItems.add(MarketWatchItem(null,0))
                hotSheet.metrics?.forEach {
                    // Metrics without a count are skipped. Example: totalListings 12 and metric
                    // counts 5, null and 3 give [(null,12),(status,5),(status,3)].
                    it.count?.let { count ->
                        marketWatchItems.add(MarketWatchItem(it.statusOrChange,count))
                    }
                }
                // The first entry carries the overall total
                marketWatchItems[0].count = hotSheet.totalListings
                searchResults.value = marketWatchItems
                activePastHoursFilter.postValue(computeFilterIndex())
                this@MarketWatchSummaryViewModel.searchQuery = it.result.hotsheet?.searchQuery
                this@MarketWatchSummaryViewModel.pastHours = it.result.hotsheet?.timePeriodHours?:24
                loading.postValue(false)
            }, onError = {
                errorEvent.postValue(true)
                loading.postValue(false)
            })
        }
    }

    /**
     * Clears the old totals and list before fetching, so stale figures are not shown while the new
     * period loads.
     */
    fun refresh(pastHours: Int){
        totalResults.postValue(0)
        searchResults.value = emptyList()
        fetchData(pastHours)
    }
    /**
     * Maps the period of the last fetched hotSheet to a filter position, or 0 when it has none.
     */
    private fun computeFilterIndex():Int{
        return if(hotSheet.timePeriodHours!=null)
            MarketWatchInfo.FILTER.hoursToFilterIndex(hotSheet.timePeriodHours!!)
        else 0
    }
    fun refreshData(){
        fetchData(null)
    }

}
