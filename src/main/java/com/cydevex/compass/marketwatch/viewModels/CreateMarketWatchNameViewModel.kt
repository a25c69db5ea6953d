/*
 * Holds the state of a screen that names a new hot sheet for a given search query and creates it.
 * The constructor works out the user id, a default name and the hour limit. createSheet sends
 * these, along with whatever the name LiveData holds at that moment. It reports the outcome on the
 * success and error streams and stores the new id on success.
 */
package com.cydevex.compass.marketwatch.viewModels

import androidx.lifecycle.LiveData

import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import apiv3.gen.hotsheets.hotsheetsservice.CreateHotSheetRequest
import apiv3.gen.hotsheets.hotsheetsservice.CreateHotSheetResponse
import apiv3.gen.search.search.SearchQuery

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent

import unnamed.MarketWatchService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CreateMarketWatchNameViewModel(
    private val searchQuery: SearchQuery,
    limit: String?,
    private val marketWatchService: MarketWatchService,
    user: User?
) : ViewModel() {

    private val userId: String?
    private val regionName: String?
    private val limit: Int?

    private val successEvent = SingleLiveEvent<Boolean>()
    private val successLiveData: LiveData<Boolean> = successEvent

    // Created but never posted to or exposed
    private val statusEvent = SingleLiveEvent<Any>()

    private val errorEvent = SingleLiveEvent<Boolean>()
    private val errorLiveData: LiveData<Boolean> = errorEvent

    private val nameField: MutableLiveData<String>
    /**
     * Stays "" until a create returns an id or setSheetId is called.
     */
    private var sheetId: String = ""

    init {
        userId = user?.personId
        val name = user?.region?.displayName
        regionName = name
        // For example, a region displayed as "Coast" gives "Coast Market Watch", and a null user
        // or region gives plain "Market Watch".
        nameField = MutableLiveData(if (name != null) name + " Market Watch" else "Market Watch")
        // The time frame's label ("7 days") in hours; 24 for a null or unknown one.
        this.limit = MarketWatchInfo.TIME_HOURS.filterToHours(limit)
    }

    fun createSheet() {
        // Posting false first clears an earlier success before the request goes out. LiveData
        // accepts postValue from any thread, including the callbacks below.
        successEvent.postValue(false)

        val request = CreateHotSheetRequest()
        request.userID = userId

        val hotsheet = HotSheet()
        hotsheet.searchQuery = searchQuery
        hotsheet.timePeriodHours = this.limit
        // The name is read at call time, so edits written through getNameField before this call
        // are what get sent.
        hotsheet.name = nameField.value
        request.hotsheet = hotsheet

        marketWatchService.createHotSheet(request).subscribe(onNext = {
            val createdSheet = it.result as CreateHotSheetResponse
            val hotSheet = createdSheet.hotsheet
            hotSheet?.id?.let { id ->
                sheetId = id
                // Success is posted only when the response carries a sheet id. A response without
                // one posts neither success nor error.
                successEvent.postValue(true)
            }
        }, onError = {
            errorEvent.postValue(true)
        })
    }

    fun getErrorLiveData(): LiveData<Boolean> {
        return errorLiveData
    }

    fun getSuccessLiveData(): LiveData<Boolean> {
        return successLiveData
    }

    fun getSheetId(): String {
        return sheetId
    }

    fun getNameField(): MutableLiveData<String> {
        return nameField
    }

    fun setSheetId(id: String) {
        this.sheetId = id
    }
}
