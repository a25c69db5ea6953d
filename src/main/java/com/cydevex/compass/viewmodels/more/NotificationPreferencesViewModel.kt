/*
 * Loads a resource row's notification preferences, turns them into display rows, and publishes the
 * filled row through an observable stream. loadNotificationPreferences uses the saved-building
 * route for BUILDING rows and the notifications route otherwise. It ignores responses that did not
 * come from the network, filters by requested type and this channel, sorts by type value, and
 * passes the result to deliverRows, which maps it through updateRows and createRows. Failures are
 * sent to errorMessage. loadPreferences turns this into a suspend call by listening on both
 * streams before it starts the load.
 */
package com.cydevex.compass.viewmodels.more

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import apiv3.ClientResponse
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationPreference
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.savedbuilding.service.GetNotificationPreferenceRequest
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.User
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import snail.Observable
import unnamed.Disposable
import unnamed.NotificationsApi
import unnamed.PreferenceRow
import unnamed.ResourceTypeKt
import unnamed.ResourceUpdate
import unnamed.SavedBuildingService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NotificationPreferencesViewModel(
	private val notificationsService: NotificationsApi,
	private val savedBuildingService: SavedBuildingService? = null,
	val user: User?,
	val channel: DeliveryChannel
) {
	/**
	 * Emits each row once its preferences are set, paired with the refresh flag the caller passed.
	 */
	val updates: Observable<Pair<ResourceUpdate, Boolean>> = Observable() // (row, refresh?)
	val errorMessage: Observable<String> = Observable()
	val loading = MutableLiveData(false)

	private fun deliverRows(
		preferences: List<NotificationPreference>?,
		searchId: String?,
		searchName: String?,
		searchSubtitle: String?,
		row: ResourceUpdate,
		refresh: Boolean
	) {
		// A null preference list becomes an empty row list, so row.preferences is always set
		// before the row is published.
		val preferenceRows = updateRows(preferences, searchId)?.let {
			createRows(it, searchName, searchSubtitle)
		} ?: ArrayList()
		// Mutates the caller's own row object, which is what lets loadPreferences match the
		// emitted row by identity.
		row.preferences = preferenceRows
		updates.next(Pair(row, refresh))
	}

	fun updateRows(
		preferences: List<NotificationPreference>?,
		searchId: String?
	): List<PreferenceUpdate>? {
		// Each update takes the channel of this view model and the personId of the user rather
		// than values from the preference, and uses searchId as the resource id.
		return preferences?.map {
			PreferenceUpdate().apply {
				channel = this@NotificationPreferencesViewModel.channel
				type = it.type
				userId = user?.personId
				frequency = it.frequency
				resourceId = searchId
				resourceType = it.resourceType
			}
		}
	}

	fun createRows(
		updateRows: List<PreferenceUpdate>?,
		searchName: String?,
		searchSubtitle: String?
	): List<PreferenceRow>? {
		// A saved-search row shows the search name and subtitle as literal text only when both are
		// non-null; every other row uses string resources.
		return updateRows?.map { preferenceUpdate ->
			if (
				searchName != null &&
				searchSubtitle != null &&
				preferenceUpdate.type == DeliverableType.SAVED_SEARCH_RUN
			) {
				PreferenceRow(searchName, null, searchSubtitle, null, preferenceUpdate)
			} else {
				var titleResource = when (preferenceUpdate.type) {
					DeliverableType.BOARD_ACTIVITY -> R.string.collaborator_activity
					DeliverableType.BOARD_LISTINGS_UPDATED -> R.string.updates_to_favorites
					else -> R.string.new_matches
				}
				var messageResource = when (preferenceUpdate.type) {
					DeliverableType.BOARD_ACTIVITY -> R.string.collaborator_activity_message
					DeliverableType.BOARD_LISTINGS_UPDATED -> R.string.updates_to_favorites_message
					else -> R.string.new_matches_message
				}

				// SAVED_BUILDING falls into the else branches above, so its title and message are
				// replaced here after both when blocks.
				if (preferenceUpdate.type == DeliverableType.SAVED_BUILDING) {
					titleResource = R.string.saved_buildings_notification_title
					messageResource = R.string.saved_buildings_notification_message
				}

				PreferenceRow(null, titleResource, null, messageResource, preferenceUpdate)
			}
		}
	}

	fun filterByTypes(
		notificationPreferences: List<NotificationPreference>?,
		types: List<DeliverableType>
	): List<NotificationPreference>? {
		// A preference is kept only if its type was requested and its channel equals this view
		// model's channel; a null list stays null.
		return notificationPreferences?.filter {
			it.type in types && it.channel == channel
		}
	}

	private fun showError(error: Throwable) {
		// A throwable with no localized message is reported with this fixed text.
		this.errorMessage.next(error.localizedMessage ?: "Unknown Error")
		loading.value = false
	}

	@SuppressLint("CheckResult")
	internal fun loadNotificationPreferences(
		searchId: String?,
		searchName: String?,
		searchSubtitle: String?,
		notificationRow: ResourceUpdate,
		refresh: Boolean
	) {
		val types = ResourceTypeKt.getDeliverableTypes(notificationRow.type) ?: ArrayList<DeliverableType>()

		// The building request carries no searchId or user, and when savedBuildingService is null
		// no request is made and neither stream emits.
		if (notificationRow.type == ResourceType.BUILDING) {
			// Buildings use a different API route
			savedBuildingService?.getNotificationPreference(GetNotificationPreferenceRequest())
				?.subscribe(Dispatchers.Main,
					onNext = {
						if (it.source == ClientResponse.Source.NETWORK) {
							// Only reached for network-sourced responses. Sorting by type value
							// puts preferences with a null type first.
							val notificationPreferences = it.result.preferences
							val filteredPreferences = filterByTypes(notificationPreferences?.toList(), types)
							val preferences = filteredPreferences?.sortedBy { it.type?.value }?.toList()

							deliverRows(
								preferences,
								searchId,
								searchName,
								searchSubtitle,
								notificationRow,
								refresh
							)
						}
					},
					onError = {
						showError(it)
					}
				)
		} else {
			// The request identifies the resource by searchId, the user by personId, and the types
			// derived from the row's resource type.
			val request = FetchPreferenceRequest()
			request.resourceID = searchId
			request.userID = user?.personId
			request.types = types.toMutableList()

			notificationsService.fetchPreferences(request)
				.subscribe(Dispatchers.Main,
					onNext = {
						if (it.source == ClientResponse.Source.NETWORK) {
							val notificationPreferences = it.result.preferences
							val filteredPreferences = filterByTypes(notificationPreferences?.toList(), types)
							val preferences = filteredPreferences?.sortedBy { it.type?.value }?.toList()

							deliverRows(
								preferences,
								searchId,
								searchName,
								searchSubtitle,
								notificationRow,
								refresh
							)
						}
					},
					onError = {
						showError(it)
					}
				)
		}
	}

	/**
	 * Loads row's preferences like loadNotificationPreferences and returns row once they are set;
	 * an error reported while it loads fails the call.
	 */
	suspend fun loadPreferences(
		searchId: String?,
		searchName: String?,
		searchSubtitle: String?,
		row: ResourceUpdate
	): ResourceUpdate = suspendCancellableCoroutine { continuation ->
		if (row.type == ResourceType.BUILDING && savedBuildingService == null) {
			// Without this early failure there would be no request, so the coroutine would never
			// resume.
			continuation.resumeWithException(IllegalStateException("Saved building service unavailable"))
			return@suspendCancellableCoroutine
		}
		// Both listeners share this list, so whichever fires first disposes both of them.
		val subscriptions = ArrayList<Disposable>()
		// Updates for other rows are ignored, because deliverRows publishes the same object that
		// was passed in.
		subscriptions += updates.subscribe(onNext = { (updated, _) ->
			if (updated === row && continuation.isActive) {
				subscriptions.forEach { it.dispose() }
				continuation.resume(row)
			}
		})
		// Any error message fails the call, including one from another load, because errorMessage
		// carries no row.
		subscriptions += errorMessage.subscribe(onNext = { message ->
			if (continuation.isActive) {
				subscriptions.forEach { it.dispose() }
				continuation.resumeWithException(IllegalStateException(message))
			}
		})
		continuation.invokeOnCancellation { subscriptions.forEach { it.dispose() } }
		// The load starts only after both listeners and the cancel hook are in place, so an early
		// emission is not missed; refresh is always false here.
		loadNotificationPreferences(searchId, searchName, searchSubtitle, row, false)
	}
}
