/*
 * Loads a saved search's name on creation, then lets the user rename it and choose email and push
 * alerts, saving the rename and then the alert choices. Construction calls fetchSavedSearch at
 * once, so searchNameState and loadingState reflect that request from the start. A save calls
 * updateSearchName, then updateSavedSearch. A successful rename from a non-cache source triggers
 * savePreferences, and that call's own success emits the id on savedSearchIdEvent. A failure at
 * either step clears loadingState and emits a string resource id on messages.
 */
package com.cydevex.compass.viewmodels.savedSearches

import apiv3.ClientResponse
import androidx.lifecycle.MutableLiveData
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.search.savedsearches.EditSavedSearchRequest
import apiv3.gen.search.savedsearches.GetSavedSearchRequest
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.uilibrary.enums.FilterValueType
import snail.Observable
import unnamed.ReplaySubject
import unnamed.NotificationsApi
import androidx.lifecycle.ViewModel
import unnamed.SavedSearchesService

class SaveSearchViewModel(private val savedSearchesService: SavedSearchesService,
                          private val notificationService: NotificationsApi,
                          private val savedSearchId: String,
                          private val user: User?,
                          private val networkBroadcastReceiverService: NetworkBroadcastReceiverService) : ViewModel() {
    /**
     * Set only by updateSearchName; while it is null or empty, updateSavedSearch sends no edit.
     */
    private var updatedName: String? = null
    val savedSearchIdEvent: ReplaySubject<String?> = ReplaySubject(1)
    val searchNameState: MutableLiveData<String?>
    val loadingState: MutableLiveData<Boolean>
    val messages: Observable<Int?>

    enum class NotificationType(val value: String) {
        PUSH("push"),
        EMAIL("email")
    }

    /**
     * Held in LiveData so the screen can observe the email choice, unlike the plain pushFrequency
     * field.
     */
    var emailFrequency = MutableLiveData(NotificationFrequency.IMMEDIATE)
        private set

    var pushFrequency = NotificationFrequency.IMMEDIATE
        private set

    init {
        // Placeholder name shown until fetchSavedSearch replaces it.
        this.searchNameState = MutableLiveData<String?>("My Saved Search")
        this.loadingState = MutableLiveData<Boolean>(false)
        this.messages = Observable<Int?>()
        // Called last so every state holder it writes is already initialised.
        this.fetchSavedSearch()
    }

    fun fetchSavedSearch() {

        val getRequest = GetSavedSearchRequest().apply {
            enableGeoAgnostic = true
        }
        // Skips the write when already loading, so observers aren't told true again; direct value
        // writes are only allowed on the main thread.
        if (loadingState.value != true) {
            this.loadingState.value = true
        }
        savedSearchesService.getSavedSearch(savedSearchId, getRequest).subscribe(
            onNext = {

                val metadata = SavedSearchMetadata().apply {

                    // Of these copied fields, only the name reaches the UI; a missing name shows
                    // as an empty string rather than keeping the placeholder.
                    val savedSearch = it.result.savedSearch
                    _id = savedSearch?._id
                    search = savedSearch?.searchQuery
                    name = savedSearch?.name
                    summary = savedSearch?.summary
                    createdAt = savedSearch?.createdAt
                    mostRecentResultSeen = savedSearch?.mostRecentResultSeenMillis
                    customersUserID = savedSearch?.customersUserID
                    boardID = savedSearch?.boardID
                    badgeCount = savedSearch?.badgeCount

                }

                searchNameState.value = metadata.name ?: ""
                this.loadingState.value = false

            },
            onError = {
                this.loadingState.value = false
                messages.next(R.string.save_search_fetch_error)
            }
        )
    }

    /**
     * Every update targets this saved search as a SAVED_SEARCH_RUN deliverable; a null frequency
     * or user id is passed through unchanged.
     */
    fun buildPreferenceUpdate(frequency: NotificationFrequency?, channel: DeliveryChannel, userId: String?) = PreferenceUpdate().apply {
        resourceId = savedSearchId
        this.frequency = frequency
        this.channel = channel
        type = DeliverableType.SAVED_SEARCH_RUN
        this.userId = userId
    }

    private fun savePreferences() {

        val updates: MutableList<PreferenceUpdate> = mutableListOf()

        // The email value comes from LiveData and may be null; both channels are sent together in
        // one request.
        updates.add(buildPreferenceUpdate(emailFrequency.value, DeliveryChannel.EMAIL, user?.personId))
        updates.add(buildPreferenceUpdate(pushFrequency, DeliveryChannel.PUSH, user?.personId))

        val updatePreferenceRequest = UpdatePreferenceRequest().apply {
            this.updates = updates
        }

        // A response served from cache does not count as saved, so the id is emitted only for
        // another source.
        notificationService.updatePreferences(updatePreferenceRequest).subscribe(
            onNext = {
                if (it.source != ClientResponse.Source.CACHE)
                    savedSearchIdEvent.next(savedSearchId)
            },
            onError = {
                this.loadingState.value = false
                messages.next(R.string.save_search_error)
            }
        )

    }

    /**
     * A Boolean true gives IMMEDIATE, while false, null or a non-Boolean value gives NEVER; keys
     * other than "push" and "email" are ignored. For example, ("email", true) sets emailFrequency
     * to IMMEDIATE and ("push", "on") sets pushFrequency to NEVER.
     */
    fun updateFrequency(key: String, value: Any?, show: Boolean, type: FilterValueType) {
        when (key) {
            NotificationType.PUSH.value -> {
                pushFrequency = if ((value as? Boolean) == true) NotificationFrequency.IMMEDIATE else NotificationFrequency.NEVER
            }
            NotificationType.EMAIL.value -> {
                emailFrequency.value = if ((value as? Boolean) == true) NotificationFrequency.IMMEDIATE else NotificationFrequency.NEVER
            }
        }
    }

    fun updateSavedSearch() {

        // Stops before any request when no name was entered, so a null or empty name never reaches
        // the server.
        if (updatedName.isNullOrEmpty()) {
            messages.next(R.string.saved_search_name_missing)
            return
        }

        val id = savedSearchId
        if (loadingState.value != true) {
            loadingState.value = true
        }
        val editRequest = EditSavedSearchRequest().apply {
            name = updatedName
        }
        // Preferences are saved only after the rename succeeds from a non-cache source, so a
        // failed rename leaves the alert settings untouched.
        savedSearchesService.editSavedSearch(id, editRequest).subscribe(
            onNext = {
                if (it.source != ClientResponse.Source.CACHE)
                    savePreferences()
            },
            onError = {
                messages.next(R.string.save_search_error)
                this.loadingState.value = false
            }
        )
    }

    fun updateSearchName(updatedName: String) {
        this.updatedName = updatedName
    }
}
