package com.cydevex.compass.viewmodels.more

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
import com.instabug.library.aa6
import com.instabug.library.aj9
import com.instabug.library.b
import com.instabug.library.ba6
import com.instabug.library.dr7
import com.instabug.library.lh7
import com.instabug.library.w96
import com.instabug.library.y96
import com.instabug.library.z96
import snail.Observable

class NotificationPreferencesViewModel(
	private val notificationsService: ba6,
	private val savedBuildingService: dr7? = null,
	val user: User?,
	val channel: DeliveryChannel
) {
	val updates: Observable<Pair<aa6, Boolean>> = Observable() // (row, refresh?)
	val errorMessage: Observable<String> = Observable()
	val loading = aj9(false)

	private fun deliverRows(
		preferences: List<NotificationPreference>?,
		searchId: String?,
		searchName: String?,
		searchSubtitle: String?,
		row: aa6,
		refresh: Boolean
	) {
		// Null preferences still produce an empty list, so the row is always cleared and an update
		// is always emitted.
		val preferenceRows = updateRows(preferences, searchId)?.let {
			createRows(it, searchName, searchSubtitle)
		} ?: ArrayList()
		row.d(preferenceRows)
		updates.next(Pair(row, refresh))
	}

	fun updateRows(
		preferences: List<NotificationPreference>?,
		searchId: String?
	): List<PreferenceUpdate>? {
		return preferences?.map {
			PreferenceUpdate().apply {
				f(channel)
				j(it.d())
				setUserID(user?.j())
				g(it.b())
				h(searchId)
				i(it.c())
			}
		}
	}

	fun createRows(
		updateRows: List<PreferenceUpdate>?,
		searchName: String?,
		searchSubtitle: String?
	): List<w96>? {
		// A saved-search run uses the search's own name and subtitle only when both are non-null;
		// otherwise it gets the new-matches text.
		return updateRows?.map { preferenceUpdate ->
			if (
				searchName != null &&
				searchSubtitle != null &&
				preferenceUpdate.e() == DeliverableType.SAVED_SEARCH_RUN
			) {
				w96(searchName, null, searchSubtitle, null, preferenceUpdate)
			} else {
				var titleResource = when (preferenceUpdate.e()) {
					DeliverableType.COLLABORATOR_ACTIVITY -> R.string.collaborator_activity
					DeliverableType.FAVORITE_UPDATE -> R.string.updates_to_favorites
					else -> R.string.new_matches
				}
				var messageResource = when (preferenceUpdate.e()) {
					DeliverableType.COLLABORATOR_ACTIVITY -> R.string.collaborator_activity_message
					DeliverableType.FAVORITE_UPDATE -> R.string.updates_to_favorites_message
					else -> R.string.new_matches_message
				}

				// Saved-building updates would otherwise get the new-matches text from the else
				// branches above, so this override must stay after them.
				if (preferenceUpdate.e() == DeliverableType.SAVED_BUILDING_UPDATE) {
					titleResource = R.string.saved_buildings_notification_title
					messageResource = R.string.saved_buildings_notification_message
				}

				w96(null, titleResource, null, messageResource, preferenceUpdate)
			}
		}
	}

	fun filterByTypes(
		notificationPreferences: List<NotificationPreference>?,
		types: List<DeliverableType>
	): List<NotificationPreference>? {
		return notificationPreferences?.filter {
			it.d() in types && it.a() == channel
		}
	}

	private fun showError(error: Throwable) {
		// Falls back to a fixed message when the throwable has none; loading is cleared either
		// way.
		this.errorMessage.next(error.localizedMessage ?: "Unknown Error")
		loading.c(false)
	}

	@SuppressLint("CheckResult")
	internal fun loadNotificationPreferences(
		searchId: String?,
		searchName: String?,
		searchSubtitle: String?,
		notificationRow: aa6,
		refresh: Boolean
	) {
		// With no types for the resource, the list is empty and filterByTypes then drops every
		// preference.
		val types = lh7.a(notificationRow.c()) ?: ArrayList<DeliverableType>()

		// When savedBuildingService is null, nothing is fetched and neither rows nor an error are
		// emitted.
		if (notificationRow.c() == ResourceType.BUILDING) {
			// Buildings use a different API route
			savedBuildingService?.f(GetNotificationPreferenceRequest())
				?.b(
					onNext = {
						if (it.source == ClientResponse.Source.NETWORK) {
							// Only network responses are rendered; responses from any other source
							// are dropped without touching the rows.
							val notificationPreferences = it.result.a()
							// The reply is narrowed to the requested types and this view model's
							// channel before sorting.
							val filteredPreferences = filterByTypes(notificationPreferences?.toList(), types)
							val preferences = filteredPreferences?.sortedWith(y96())?.toList()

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
			val request = FetchPreferenceRequest()
			request.b(searchId)
			request.a(user?.j())
			request.c(types)

			notificationsService.d(request)
				.b(
					onNext = {
						if (it.source == ClientResponse.Source.NETWORK) {
							val notificationPreferences = it.result.a()
							val filteredPreferences = filterByTypes(notificationPreferences?.toList(), types)
							val preferences = filteredPreferences?.sortedWith(z96())?.toList()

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
}
