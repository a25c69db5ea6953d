/*
 * Pages through the user's hot sheets in blocks of 20 and publishes the growing list. loadNextPage
 * fetches the block that starts at loadedCount and appends it. isLoading allows one request at a
 * time. loadGeneration lets resetPaging discard responses from earlier requests.
 */
package com.cydevex.compass.marketwatch.viewModels

import androidx.lifecycle.LiveData
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetsRequest
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.Analytics
import androidx.lifecycle.MutableLiveData
import unnamed.MarketWatchService
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MeMarketWatchViewModel(private val marketWatchService: MarketWatchService, private val user: User?): ViewModel() {

    private val userId = user?.personId
    val hotSheetsResults = MutableStateFlow<List<HotSheet>>(emptyList())
    private val resultsEvent = SingleLiveEvent<Pair<Boolean,List<HotSheet>?>>()
    val resultsLiveData: LiveData<Pair<Boolean,List<HotSheet>?>> = resultsEvent
    private val errorEvent = SingleLiveEvent<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorEvent
    private val viewEvent = SingleLiveEvent<Boolean>()
    val viewLiveData: LiveData<Boolean> = viewEvent
    private val countEvent = SingleLiveEvent<Int>()
    val countLiveData: LiveData<Int> = countEvent
    val totalResults by lazy { MutableLiveData(0) }
    private var loadedCount = 0
    private val pageSize = 20
    private var isLoading = false
    /**
     * Each request captures this value. Its callbacks ignore their result once resetPaging has
     * changed it.
     */
    private var loadGeneration = 0

    /**
     * Example with 45 in total: requests start at 0, 20 and 40. After the third, loadedCount is
     * 45, so later calls return at once. The check is skipped while loadedCount is 0, so the first
     * page always loads.
     */
    fun loadNextPage(){
        // Nothing left to load once every result has been fetched
        if(loadedCount!=0 && loadedCount >= totalResults.value!!) return
        // Only one page request runs at a time
        if(isLoading) return
        isLoading = true
        val generation = loadGeneration
        // Pair(false,null) marks a page as loading; on success Pair(true, list) follows with the
        // whole accumulated list.
        resultsEvent.postValue(Pair(false,null))
        val request = GetHotSheetsRequest()
        request.userID = user?.personId
        request.start = loadedCount
        request.num = pageSize
        run {
            // A stale success returns without touching isLoading, which resetPaging already
            // cleared. A stale error still posts errorEvent but leaves isLoading to the newer
            // request.
            marketWatchService.getHotSheets(request).subscribe(onNext = {
                if(generation != loadGeneration) return@subscribe
                isLoading = false
                val hotSheets = it.result.hotSheets
                if(hotSheets!=null){
                    hotSheetsResults.value = (hotSheetsResults.value.toMutableList()).apply { addAll(hotSheets) }
                    loadedCount +=hotSheets.size
                    totalResults.postValue(it.result.totalHotSheets ?: 0)
                }
                resultsEvent.postValue(Pair(true,hotSheetsResults.value))
            }, onError = {
                if(generation == loadGeneration) isLoading = false
                errorEvent.postValue(true)
            })
        }
    }
    /**
     * Continues from loadedCount rather than starting over.
     */
    fun refresh(){
        loadNextPage()
    }
    fun reload(){
        resetPaging()
        loadNextPage()
    }

    /**
     * Requests already in flight keep running, but the generation bump makes their results be
     * ignored.
     */
    fun resetPaging(){
        loadedCount = 0
        loadGeneration++
        isLoading = false
        totalResults.postValue(0)
        hotSheetsResults.value = emptyList()
    }
    fun trackHotSheetEdited(hotSheetId: String?){
        val contextMap = mapOf(
            "product" to "hot_sheets",
            "hot_sheets_id" to hotSheetId
        )
        Analytics.tracker()?.track("hot_sheet_edited",contextMap)
    }
    fun trackHotSheetOverviewViewed(){
        val contextMap = mapOf(
            "product" to "hot_sheets"
        )
        Analytics.tracker()?.track("hot_sheet_overview_viewed",contextMap)
    }
}
