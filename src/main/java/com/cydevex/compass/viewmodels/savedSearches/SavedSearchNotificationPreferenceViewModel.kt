/*
 * Loads and saves one user's email and push notification preferences for a single saved search.
 * fetchPreferences replaces the default preferences with the first server entry for each channel.
 * It records the fetched email frequency and push on/off state, then reports on fetchedState.
 * hasChanges compares current values with those recorded ones. savePreference sends both channels
 * in one request and reports on saveState, and both LiveData holders are written with postValue,
 * so results may arrive on any thread.
 */
package com.cydevex.compass.viewmodels.savedSearches

import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.preference.NotificationPreference
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import unnamed.AnalyticsHolder
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationsApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class SavedSearchNotificationPreferenceViewModel (
    private val notificationService: NotificationsApi,
    private val savedSearchId : String,
    sessionManager: SessionHandler
) : ViewModel() {

    val frequencyOptions: Map<String, String> = mapOf(
            "Immediately" to "0",
            "Hourly" to "7",
            "Daily" to "2",
            "Weekly" to "3",
            "Monthly" to "5",
            "Never" to "4"
        )

    /**
     * Both channels default to NEVER and keep that value if the fetch returns nothing for the
     * channel. The user id is read first, as they carry it.
     */
    private val userId : String? = sessionManager.user?.personId
    var emailPreference : NotificationPreference = createPreference(DeliveryChannel.EMAIL)
    var pushPreference : NotificationPreference = createPreference(DeliveryChannel.PUSH)
    /**
     * Push on/off state as last fetched, compared by hasChanges with the caller's toggle.
     */
    private var enabled : Boolean = false
    val fetchedState = MutableLiveData<Boolean?>()
    val saveState = MutableLiveData<Boolean?>()

    /**
     * Email frequency as last fetched; before any fetch it matches the default email preference,
     * so hasChanges sees no email change.
     */
    private var selectedFrequency : NotificationFrequency
    init{
        selectedFrequency = NotificationFrequency.NEVER
    }

    /**
     * Copies the preference's fields but takes the resource id from this view model's
     * savedSearchId, whatever the preference holds.
     */
    fun toPreferenceUpdate(notif : NotificationPreference) : PreferenceUpdate{
        return PreferenceUpdate().apply {
            userId = notif.userID
            channel = notif.channel
            frequency = notif.frequency
            resourceId = this@SavedSearchNotificationPreferenceViewModel.savedSearchId
            type = notif.type
            resourceType = notif.resourceType

        }
    }
    fun createPreference(channel : DeliveryChannel) : NotificationPreference{
        return NotificationPreference().apply{
            this.channel = channel
            resourceId = savedSearchId
            userID = userId
            frequency = NotificationFrequency.NEVER
            type = DeliverableType.SAVED_SEARCH_RUN
        }
    }

    fun fetchPreferences() {
        val request = FetchPreferenceRequest().apply {
            userID = userId
            // Inside apply this reads the request's own userID, just set, so both fields carry the
            // same id.
            delegateUserID = userID
            types = mutableListOf(DeliverableType.SAVED_SEARCH_RUN)
            resourceID = savedSearchId
        }

        notificationService.fetchPreferences(request).subscribe(
            onNext = {
                it.result.preferences?.let{ preferences ->
                    val filtered = preferences.filter{ preference -> preference.channel == DeliveryChannel.EMAIL }
                    // If there are several entries for a channel, only the first is used; if there
                    // are none, the default stays.
                    if(!filtered.isEmpty())
                        emailPreference = filtered[0]

                    // Read after the replacement, so a null frequency on the fetched entry leaves
                    // selectedFrequency unchanged.
                    emailPreference.frequency?.let{ freq ->
                        selectedFrequency = freq
                    }
                }
                it.result.preferences?.let{ preferences ->
                    val filtered = preferences.filter{ preference -> preference.channel == DeliveryChannel.PUSH }
                    if(!filtered.isEmpty())
                        pushPreference = filtered[0]

                    // Any push frequency other than NEVER, including null, counts as enabled;
                    // ALMOST_IMMEDIATE gives true.
                    enabled = pushPreference.frequency != NotificationFrequency.NEVER
                }
                fetchedState.postValue(true)
            },
            onError = {
                fetchedState.postValue(false)
            })
    }

    /**
     * Example: email fetched as IMMEDIATE and push as NEVER. If emailPreference.frequency is then
     * set to NEVER, or enabled is passed as true, this returns true.
     */
    fun hasChanges(enabled : Boolean): Boolean {
        return emailPreference.frequency != this.selectedFrequency || this.enabled != enabled
    }

    fun savePreference(enabled : Boolean){
        val request = UpdatePreferenceRequest().apply {
            userID = userId
            // Assigned before updates is built so the push update carries the new frequency; this
            // also changes pushPreference itself. An enabled toggle maps to ALMOST_IMMEDIATE, not
            // IMMEDIATE.
            pushPreference.frequency = if (enabled) NotificationFrequency.ALMOST_IMMEDIATE else NotificationFrequency.NEVER
            updates = listOf(
                toPreferenceUpdate(pushPreference),
                toPreferenceUpdate(emailPreference)
            )
        }
        notificationService.updatePreferences(request).subscribe(
            onNext = {
                saveState.postValue(true)
                AnalyticsHolder.tracker?.run{
                    // Tracked only after a successful save, and only when a tracker is present.
                    track("saved_search_notification_settings_agent_edited", mapOf(
                        "product" to "saved_search",
                        "saved_search_id" to savedSearchId
                    ))
                }
            },
            onError = {
                saveState.postValue(false)
            })
    }
}
