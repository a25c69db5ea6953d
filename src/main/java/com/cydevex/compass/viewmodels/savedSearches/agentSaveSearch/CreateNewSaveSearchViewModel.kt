/*
 * Creates a new named saved search from a given search query and then stores its email and push
 * notification preferences. createSavedSearch checks the name and sends the add request. A fresh
 * reply with an id records that id, starts savePreferences and logs an analytics event.
 * createdSearchId fires only once the preference update also succeeds. savingState tracks the
 * requests, and failures in either step go to saveErrors.
 */
package com.cydevex.compass.viewmodels.savedSearches.agentSaveSearch

import androidx.lifecycle.LiveData

import apiv3.ClientResponse
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.search.savedsearchesapi.AddNamedSearchRequest
import apiv3.gen.search.savedsearchesapi.AddNamedSearchResponse
import apiv3.gen.search.search.SearchQuery

import com.cydevex.compass.R
import com.cydevex.corelibrary.models.User

import snail.Observable

import unnamed.AnalyticsHolder
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationsApi
import androidx.lifecycle.ViewModel
import unnamed.SavedSearchesApiService

class CreateNewSaveSearchViewModel(private val user: User?,
                                   private val searchQuery: SearchQuery,
                                   private val savedSearchesAPIService: SavedSearchesApiService,
                                   private val notificationService: NotificationsApi) : ViewModel() {
    /**
     * Kept private and exposed read-only through saving.
     */
    private val savingState = MutableLiveData<Boolean>()
    /**
     * Both channels default to IMMEDIATE, so a new search notifies by email and push unless
     * changed before saving.
     */
    var emailFrequency = MutableLiveData(NotificationFrequency.IMMEDIATE)
        private set
    var pushFrequency = MutableLiveData(NotificationFrequency.IMMEDIATE)
        private set
    /**
     * This string goes into the analytics event only; no code in this class derives it from
     * pushFrequency.
     */
    var pushSetting = MutableLiveData("on")
        private set
    private val nameErrors = Observable<Int?>()
    val createdSearchId = Observable<String?>()
    private val saveErrors = Observable<Unit>()

    val searchName = MutableLiveData<String?>("My Saved Search")
    val savedSearchId = MutableLiveData<String?>(null)

    val saving: LiveData<Boolean>
        get() = savingState

    /**
     * Only null or "" are rejected; a name of spaces such as "  " passes, because isEmpty does not
     * trim.
     */
    fun createSavedSearch(name: String?) {
        if (name == null || name.isEmpty()) {
            nameErrors.next(R.string.saved_search_name_missing)
            return
        }
        savingState.value = true
        val request = AddNamedSearchRequest()
        request.name = name
        request.search = searchQuery
        // saving returns to false when the add reply arrives, even though the preference update
        // that follows is still pending.
        savedSearchesAPIService.addNamedSearch(request).subscribe(onNext = {
            savingState.value = false
            when(it.source) {
                ClientResponse.Source.CACHE -> {}
                else -> {
                    val addSavedSearchRespone = (it.result as AddNamedSearchResponse)
                    // A fresh reply without an id ends the flow silently, with no event and no
                    // error.
                    addSavedSearchRespone.savedSearchId?.let {
                        savedSearchId.value = it
                        savePreferences(it)
                        // Tracked right after the preference request is sent, not after it
                        // succeeds.
                        trackSavedSearchCreated(it)
                    }
                }
            }
        }, onError = {
            savingState.value = false
            saveErrors.next(Unit)
        })
    }

    /**
     * Takes the id as an argument because it is known only from the add reply.
     */
    fun buildPreference(savedSearchId: String?, frequency: NotificationFrequency?, channel: DeliveryChannel?, userID: String?) : PreferenceUpdate {
        val preference = PreferenceUpdate()
        preference.resourceId = savedSearchId
        preference.frequency = frequency
        preference.channel = channel
        preference.type = DeliverableType.SAVED_SEARCH_RUN
        preference.userId = userID
        return preference
    }

    private fun savePreferences(savedSearchId: String) {
        val preferences = ArrayList<PreferenceUpdate>()
        preferences.add(buildPreference(savedSearchId, emailFrequency.value, DeliveryChannel.EMAIL, user?.personId))
        preferences.add(buildPreference(savedSearchId, pushFrequency.value, DeliveryChannel.PUSH, user?.personId))
        val request = UpdatePreferenceRequest()
        request.updates = preferences
        // A failure here still leaves the search created and savedSearchId set; only saveErrors
        // reports it.
        notificationService.updatePreferences(request).subscribe(onNext = { response ->
            savingState.value = false
            when(response.source) {
                ClientResponse.Source.CACHE -> {}
                else -> {
                    // Carries the new search's id to observers once its preferences are stored.
                    createdSearchId.next(savedSearchId)
                }
            }
        }, onError = {
            savingState.value = false
            saveErrors.next(Unit)
        })
    }

    private fun trackSavedSearchCreated(savedSearchId: String?) {

        // Values may be null, for example push_setting when the LiveData has been cleared.
        val props = mapOf("product" to "search", "push_setting" to pushSetting.value, "saved_search_id" to savedSearchId)

        AnalyticsHolder.tracker?.track("saved_search_created", props)
    }
}
