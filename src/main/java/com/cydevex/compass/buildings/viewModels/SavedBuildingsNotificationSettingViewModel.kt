package com.cydevex.compass.buildings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.savedbuilding.service.GetNotificationPreferenceRequest
import apiv3.gen.savedbuilding.service.UpdateNotificationPreferenceRequest
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.SavedBuildingService

/**
 * How often the user hears about saved buildings, per delivery channel. The preferences load once,
 * when the view model is built; loadResult then tells whether they loaded, and again once a
 * changed frequency is saved, so that the screen shows it. A changed frequency is saved at once
 * and goes back to the previous one if the save fails.
 */
class SavedBuildingsNotificationSettingViewModel(
    private val savedBuildingsService: SavedBuildingService
) : ViewModel() {

    private val loaded = MutableLiveData<Boolean>()
    val loadResult: LiveData<Boolean> = loaded

    /** The frequency per channel, as loaded and as changed since. */
    val frequencies: MutableMap<DeliveryChannel, NotificationFrequency?> = mutableMapOf()

    private val subscriptions = ArrayList<Disposable>()

    init {
        subscriptions += savedBuildingsService.getNotificationPreference(GetNotificationPreferenceRequest())
            .subscribe(Dispatchers.Main, onNext = { response ->
                response.result.preferences.orEmpty()
                    .filter { it.type == DeliverableType.SAVED_BUILDING }
                    .forEach { preference -> preference.channel?.let { frequencies[it] = preference.frequency } }
                loaded.value = true
            }, onError = {
                loaded.value = false
            })
    }

    fun updateFrequency(channel: DeliveryChannel, frequency: NotificationFrequency) {
        val previous = frequencies[channel]
        frequencies[channel] = frequency
        val update = PreferenceUpdate().apply {
            this.channel = channel
            this.frequency = frequency
            type = DeliverableType.SAVED_BUILDING
            resourceType = ResourceType.BUILDING
        }
        val request = UpdateNotificationPreferenceRequest().apply { preferenceUpdates = listOf(update) }
        subscriptions += savedBuildingsService.updateNotificationPreference(request)
            .subscribe(Dispatchers.Main, onNext = { loaded.value = true }, onError = { frequencies[channel] = previous; loaded.value = true })
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
