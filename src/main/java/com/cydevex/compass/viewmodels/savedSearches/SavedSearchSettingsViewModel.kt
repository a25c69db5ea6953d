/*
 * Loads, edits and saves the notification settings of one existing saved search, and renames or
 * deletes that search. Building the model seeds the name and at once fetches the saved-search-run
 * preferences. The fetch fills the email frequency (LiveData) and the push frequency (a plain
 * field), then signals preferencesLoaded. The settings screen toggles either frequency through
 * updateNotificationSetting. updateSavedSearch sends the new name first and writes the preferences
 * only after a fresh reply to the rename. The loading flag covers each flow, and results go out
 * through the save, delete and error streams.
 */
package com.cydevex.compass.viewmodels.savedSearches

import apiv3.ClientResponse
import androidx.lifecycle.MutableLiveData
import com.cydevex.uilibrary.enums.FilterValueType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.FetchPreferenceResponse
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.search.savedsearches.EditSavedSearchRequest
import apiv3.gen.search.savedsearches.RemoveSavedSearchRequest

import com.cydevex.compass.R
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.NotificationsApi
import androidx.lifecycle.ViewModel
import unnamed.SavedSearchesService

class SavedSearchSettingsViewModel(private val savedSearchesService: SavedSearchesService,
                                   private val notificationService: NotificationsApi,
                                   private val savedSearchId: String,
                                   initialSavedSearchName: String,
                                   private val user: User?,
                                   private val networkBroadcastReceiverService: NetworkBroadcastReceiverService) : ViewModel() {
    /**
     * Starts at NEVER until a fresh fetch reply replaces it; the private setter keeps the LiveData
     * instance fixed while its value can still change.
     */
    var emailFrequency = MutableLiveData(NotificationFrequency.NEVER)
        private set
    /**
     * Unlike email, this is not observable, so the UI learns of a fetched push value only through
     * preferencesLoaded.
     */
    var pushFrequency = NotificationFrequency.NEVER
    val loading = MutableLiveData(false)
    val savedSearchName = MutableLiveData<String?>(null)
    val saveEvents = Observable<String>()
    val deleteEvents = Observable<Unit?>()
    val errorEvents = Observable<Int>()
    val preferencesLoaded = Observable<Unit?>()

    init {
        savedSearchName.value = initialSavedSearchName
        fetchPreferences()
    }

    /**
     * Asks only for SAVED_SEARCH_RUN preferences of this saved search's id.
     */
    fun fetchPreferences() {
        val request = FetchPreferenceRequest()
        request.resourceID = savedSearchId
        request.types = mutableListOf(DeliverableType.SAVED_SEARCH_RUN)
        notificationService.fetchPreferences(request).subscribe(onNext = {
            // Cached responses are ignored; only fresh results update the settings
            when (it.source) {
                ClientResponse.Source.CACHE -> {
                }
                else -> {
                    // A fresh reply with no preference list returns here, so preferencesLoaded
                    // never fires in that case.
                    val preferences = (it.result as FetchPreferenceResponse).preferences ?: return@subscribe
                    for (preference in preferences) {
                        val notificationFrequency = preference.frequency ?: continue
                        val deliveryChannel = preference.channel ?: continue
                        // Entries without a frequency or channel are skipped, and channels other
                        // than email and push are ignored; if one channel appears twice, the later
                        // entry wins.
                        when (deliveryChannel) {
                            DeliveryChannel.EMAIL -> emailFrequency.value = notificationFrequency
                            DeliveryChannel.PUSH -> pushFrequency = notificationFrequency
                            else -> {}
                        }
                    }
                    preferencesLoaded.next(null)
                }
            }

        })
    }

    fun deleteSavedSearch() {
        // Marks the delete as in progress; loading is cleared on a fresh success or on any error.
        if(loading.value != true) {
            loading.value = true
        }
        val request = RemoveSavedSearchRequest()
        savedSearchesService.deleteSavedSearch(savedSearchId, request).subscribe(onNext = {
            when(it.source) {
                ClientResponse.Source.CACHE -> {}
                else -> {
                    deleteEvents.next(null)
                    loading.value = false
                    // Tracked only after the server has confirmed the delete, not for cached
                    // replies.
                    AnalyticsHolder.tracker?.track("Search Saved Deleted")
                }
            }
        }, onError = {
            loading.value = false
            errorEvents.next(R.string.saved_search_delete_failed)
        })
    }

    /**
     * Two steps: rename, then savePreferences. loading stays true across both and is cleared by
     * whichever step ends the chain, so a failed rename never writes preferences. A null name is
     * sent as is.
     */
    fun updateSavedSearch() {
        if(loading.value != true) {
            loading.value = true
        }
        val editSavedSearchRequest  = EditSavedSearchRequest()
        editSavedSearchRequest.name = savedSearchName.value
        savedSearchesService.editSavedSearch(savedSearchId, editSavedSearchRequest).subscribe(onNext = {
            when(it.source) {
                ClientResponse.Source.CACHE -> {}
                else -> {
                    savePreferences()
                }
            }
        }, onError = {
            loading.value = false
            errorEvents.next(R.string.saved_search_save_failed)
        })

    }
    /**
     * Only key and value decide the result: a value of exactly true gives IMMEDIATE, and false,
     * null or a non-Boolean gives NEVER. For example, ("email", true) sets emailFrequency to
     * IMMEDIATE. Keys other than "push" and "email" change nothing.
     */
    fun updateNotificationSetting(key: String, value: Any?, wasUserAction: Boolean, type: FilterValueType) {
        val notificationEnabled = key == NotificationType.PUSH.value
        if(notificationEnabled) {
            pushFrequency = if(value as? Boolean == true) {
                NotificationFrequency.IMMEDIATE
            } else {
                NotificationFrequency.NEVER
            }
        } else if(key == NotificationType.EMAIL.value) {
            emailFrequency.value = if(value as? Boolean == true) {
                NotificationFrequency.IMMEDIATE
            } else {
                NotificationFrequency.NEVER
            }
        }
    }

    /**
     * Always sends both channels, email first and then push, with the current frequencies and the
     * user's personId, which is null when there is no user.
     */
    private fun savePreferences() {
        val preferences = ArrayList<PreferenceUpdate>()
        preferences.add(buildPreference(emailFrequency.value, DeliveryChannel.EMAIL, user?.personId))
        preferences.add(buildPreference(pushFrequency, DeliveryChannel.PUSH, user?.personId))
        val request = UpdatePreferenceRequest()
        request.updates = preferences
        notificationService.updatePreferences(request).subscribe(onNext = {
            when(it.source) {
                ClientResponse.Source.CACHE -> {}
                else -> {
                    // Emits the saved search id so observers know which search was saved.
                    saveEvents.next(savedSearchId)
                    loading.value = false
                }
            }
        }, onError = {
            loading.value = false
            errorEvents.next(R.string.saved_search_save_failed)
        })
    }

    /**
     * Fills in the fields of one update with this saved search's id and the SAVED_SEARCH_RUN type.
     */
    fun buildPreference(frequency: NotificationFrequency?, channel: DeliveryChannel?, userID: String?) : PreferenceUpdate {
        val preference = PreferenceUpdate()
        preference.resourceId = savedSearchId
        preference.frequency = frequency
        preference.channel = channel
        preference.type = DeliverableType.SAVED_SEARCH_RUN
        preference.userId = userID
        return preference
    }

    /**
     * The string values are the keys that updateNotificationSetting compares against.
     */
    enum class NotificationType(val value: String) {
        PUSH("push"), EMAIL("email")
    }

}
