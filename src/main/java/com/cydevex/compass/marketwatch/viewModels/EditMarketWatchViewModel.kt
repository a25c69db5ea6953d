/*
 * Loads one existing hot sheet, keeps its editable fields locally, and saves or deletes it.
 * Fetching copies the server's sheet into the local fields, and the setters let the screen change
 * them. hasChanges compares the local state against the loaded sheet, and saveMarketWatch sends
 * the local name and limit with a query passed in. Successes go to the result stream; loading
 * progress and every failure go to the loading stream.
 */
package com.cydevex.compass.marketwatch.viewModels

import androidx.lifecycle.LiveData

import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import apiv3.gen.hotsheets.hotsheetsservice.DeleteHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.GetHotSheetResponse
import apiv3.gen.hotsheets.hotsheetsservice.UpdateHotSheetRequest
import apiv3.gen.search.search.SearchQuery

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent

import unnamed.MarketWatchService
import androidx.lifecycle.ViewModel

class EditMarketWatchViewModel(
    private val sheetId: String?,
    private val marketWatchService: MarketWatchService,
    private val user: User?
) : ViewModel() {

    private val userId: String?
    private var sheet: HotSheet? = null
    private var searchQuery: SearchQuery? = null

    private val resultEvent = SingleLiveEvent<Pair<Boolean, Any>?>()
    private val resultLiveData: LiveData<Pair<Boolean, Any>?> = resultEvent

    /**
     * The first value means a request is in flight and the second means it failed. Fetch start
     * posts (true, false), a finished fetch posts (false, false), and any failed call posts
     * (false, true).
     */
    private val loadingEvent = SingleLiveEvent<Pair<Boolean, Any>?>()
    private val loadingLiveData: LiveData<Pair<Boolean, Any>?> = loadingEvent

    private var name: String? = ""
    private var description: String? = ""
    private var busy: Boolean? = false
    private var searchLimit: Int? = 0


    init {
        userId = user?.personId
        // This keeps sheet non-null before the first fetch returns.
        sheet = HotSheet()
    }

    fun deleteMarketWatch() {
        // (false, "") resets the result stream before the delete starts. A successful delete posts
        // (true, "Delete"), while a failure goes to the loading stream instead.
        resultEvent.postValue(Pair(false, ""))

        // A null sheetId becomes "" here and in the fetch and save calls.
        val id = sheetId ?: ""
        val response = DeleteHotSheetRequest()
        response.userID = user?.personId

        marketWatchService.deleteHotSheet(id, response).subscribe(onNext = {
            resultEvent.postValue(Pair(true, "Delete"))
        }, onError = {
            loadingEvent.postValue(Pair(false, true))
        })
    }

    fun fetchMarketWatchData() {
        val id = sheetId ?: ""
        loadingEvent.postValue(Pair(true, false))

        val request = GetHotSheetRequest()
        request.userID = user?.personId
        request.hotSheetID = id

        // If the response's hotsheet is null, sheet, name, query, busy, limit and description all
        // become null.
        marketWatchService.getHotSheet(id, request).subscribe(onNext = {
            val getHotSheetResponse = (it.result as GetHotSheetResponse)
            this.sheet = getHotSheetResponse.hotsheet
            name = this.sheet?.name
            searchQuery = this.sheet?.searchQuery
            busy = this.sheet?.busy
            searchLimit = this.sheet?.limit
            description = this.sheet?.description
            loadingEvent.postValue(Pair(false, false))
        }, onError = {
            loadingEvent.postValue(Pair(false, true))
        })
    }

    /**
     * The query comes from the argument, not the searchQuery field, and description and busy are
     * not put into the update.
     */
    fun saveMarketWatch(searchQuery: SearchQuery?) {
        val id = sheetId ?: ""
        val updateRequest = UpdateHotSheetRequest()
        updateRequest.userID = userId

        val hotsheet = HotSheet()
        hotsheet.name = name
        hotsheet.searchQuery = searchQuery
        hotsheet.limit = searchLimit
        updateRequest.hotsheet = hotsheet

        marketWatchService.updateHotSheet(id, updateRequest).subscribe(onNext = {
            resultEvent.postValue(Pair(true, "Update"))
        }, onError = {
            loadingEvent.postValue(Pair(false, true))
        })
    }

    fun getSheet(): HotSheet? {
        return this.sheet
    }

    fun getName(): String? {
        return this.name
    }

    fun getSearchQuery(): SearchQuery? {
        return this.searchQuery
    }

    fun getResultLiveData(): LiveData<Pair<Boolean, Any>?> {
        return resultLiveData
    }

    fun getLoadingLiveData() : LiveData<Pair<Boolean, Any>?> {
        return loadingLiveData
    }

    //compare the edited values with what the loaded hotsheet has
    fun hasChanges(editedName: String): Boolean {
        val hotsheet = sheet ?: return false
        // Example: with loaded name "Homes" and limit 24, hasChanges("Homes") after
        // setSearchLimit(48) returns true, but hasChanges("") returns false whatever else changed.
        // The name set by setName is never consulted here.
        if (hotsheet.name.isNullOrBlank() || editedName.length == 0) return false
        if (hotsheet.name != editedName) return true
        if (hotsheet.limit != searchLimit) return true
        // This uses equals on SearchQuery. After a fetch the field holds the loaded object, so it
        // differs only after setSearchQuery.
        if (hotsheet.searchQuery != searchQuery) return true
        return false
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun reload() {
        this.fetchMarketWatchData()
    }

    /**
     * Replaces the baseline that hasChanges compares against, without touching name, query or
     * limit.
     */
    fun setSheet(sheet: HotSheet?) {
        this.sheet = sheet
    }

    fun setSearchQuery(query: SearchQuery?) {
        this.searchQuery = query
    }

    fun setSearchLimit(limit: Int?) {
        this.searchLimit = limit
    }

}
