/*
 * Loads and edits one user's notification preferences for a single collection, grouped by delivery
 * channel. Construction first gives each requested channel an empty item list and then fetches.
 * Fetched preferences are filtered to the requested types and channels and appended as
 * PreferenceItem entries. Single edits and the disable-all edit both build PreferenceUpdate
 * objects and send them through updatePreferences, which copies the returned frequencies onto
 * existing items. The user id is the constructor value, or the current user's personId when that
 * is null.
 */
package com.cydevex.compass.viewmodels.collaboration

import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.preference.NotificationPreference
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.FetchPreferenceResponse
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.notification.service.UpdatePreferenceResponse

import snail.Observable

import unnamed.NotificationsApi
import unnamed.PreferenceItem
import androidx.lifecycle.ViewModel
import unnamed.UserManager

class EditCollectionNotificationsSettingsViewModel(
    private val notificationsService: NotificationsApi,
    private val userService: UserManager,
    private val userId: String?,
    private val collectionId: String,
    private val deliveryChannels: List<DeliveryChannel>,
    private val types: List<DeliverableType>
) : ViewModel() {

    /**
     * Keys are fixed at construction, so a preference for any other channel finds no list and is
     * dropped.
     */
    val itemsByChannel = mutableMapOf<DeliveryChannel, MutableList<PreferenceItem>>()
    /**
     * Emits true after a fetch or update response and false when a fetch fails.
     */
    val status = Observable<Boolean>()

    init {
        deliveryChannels.forEach { channel ->
            itemsByChannel[channel] = mutableListOf()
        }
        // Must run after the map is seeded, because the fetch handler only adds to lists that
        // already exist.
        fetchPreferences()
    }

    fun fetchPreferences() {
        val req = FetchPreferenceRequest()
        req.resourceID = collectionId
        req.delegateUserID = userId ?: userService.user?.personId
        req.types = types.toMutableList<DeliverableType?>()
        notificationsService.fetchPreferences(req).subscribe()
        // onNext casts the result to FetchPreferenceResponse. It appends one item per kept
        // preference under that preference's channel, and emits true even when the preferences are
        // null. For example, with types [A] and channels [EMAIL], the preferences (A, EMAIL), (B,
        // EMAIL) and (A, PUSH) add only the first.
        notificationsService.fetchPreferences(req).subscribe(
            onNext = { response ->
                val preferences = (response.result as FetchPreferenceResponse).preferences?.toList().filterMatching()
                preferences?.map { pref ->
                    itemsByChannel[pref.channel]
                        ?.add(PreferenceItem(
                            type = pref.type,
                            preference = pref.frequency,
                            resourceType = pref.resourceType
                        ))

                }
                status.next(true)
            },
            onError = {
                status.next(false)
            }
        )
    }

    // Keeps only the preferences for the requested types and delivery channels.
    private fun List<NotificationPreference>?.filterMatching(): List<NotificationPreference>? {
        // A null receiver yields null, which the caller's safe call treats as nothing to add.
        return this?.filter { preference ->
            types.contains(preference.type) && deliveryChannels.contains(preference.channel)
        }
    }

    /**
     * Sends one update for a single channel and type pair. A null frequency or type is passed on
     * unchanged.
     */
    fun updatePreference(deliveryChannel: DeliveryChannel, frequency: NotificationFrequency?, type: DeliverableType?) {
        val preferenceUpdate = PreferenceUpdate().apply {
            channel = deliveryChannel
            this.frequency = frequency
            this.type = type
            userId = this@EditCollectionNotificationsSettingsViewModel.userId ?: userService.user?.personId
            resourceId = collectionId
        }
        updatePreferences(listOf(preferenceUpdate))
    }


    fun disableAllPreferences() {
        val allUpdates = mutableListOf<PreferenceUpdate>()
        // Builds every channel and type combination, so 2 channels and 3 types give 6 updates,
        // each set to NEVER, sent in one request.
        deliveryChannels.forEach { channel ->
            types.forEach { type ->
                val preferenceUpdate = PreferenceUpdate().apply {
                    this.channel = channel
                    this.type = type
                    resourceId = collectionId
                    frequency = NotificationFrequency.NEVER
                    userId = this@EditCollectionNotificationsSettingsViewModel.userId ?: userService.user?.personId
                }
                allUpdates.add(preferenceUpdate)
            }
        }
        updatePreferences(allUpdates)
    }

    fun updatePreferences(updates: List<PreferenceUpdate>) {
        val update = UpdatePreferenceRequest().apply { this.updates = updates }
        notificationsService
            .updatePreferences(update)
            .subscribe(onNext = { clientResponse ->
                (clientResponse.result as UpdatePreferenceResponse).preferences?.forEach { pref ->
                    val items = itemsByChannel[pref.channel]
                    // Matches by channel and then by the first item with the same type. A returned
                    // preference with no matching item is ignored, and no new item is created.
                    val item = items?.find { item -> item.type == pref.type }
                    // Local items change only from the server's reply, not from the values that
                    // were sent.
                    item?.preference = pref.frequency
                }
                status.next(true)
            })
    }
}
