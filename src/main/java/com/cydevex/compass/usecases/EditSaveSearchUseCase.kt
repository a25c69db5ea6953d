/*
 * Handles one saved search: removing it, renaming it, reading the name of its linked collection,
 * and building a text summary of its notification preferences. The user id is read from the
 * session once, when the object is built, and is used in every preference request. saveSearchName
 * changes only when a rename succeeds, so it always holds the last name the server accepted.
 */
package com.cydevex.compass.usecases

import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationPreference
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.search.savedsearches.EditSavedSearchRequest
import apiv3.gen.search.savedsearches.RemoveSavedSearchRequest
import apiv3.gen.search.savedsearches.SimpleResponse
import com.cydevex.compass.repo.EditSaveSearchRepo
import com.cydevex.compass.viewmodels.savedSearches.EditSavedSearchViewModel.SavedSearchDetails
import com.cydevex.corelibrary.models.Resource
import java.util.Locale
import unnamed.DeliveryChannelFormatter
import unnamed.NotificationFrequencyFormatter
import unnamed.SessionHandler

class EditSaveSearchUseCase(
        private val repo: EditSaveSearchRepo,
        val saveSearchId: String,
        var saveSearchName: String,
        private val collectionId: String?,
        private val sessionManager: SessionHandler
) {

    /**
     * This value is taken once at construction. It is null when the session has no user, and then
     * the preference request is sent with a null user id.
     */
    private val userId = sessionManager.user?.personId

    suspend fun removeSavedSearch(): Resource<SimpleResponse> {
        val request = RemoveSavedSearchRequest()
        return repo.removeSavedSearch(saveSearchId, request)
    }

    suspend fun fetchSelectedCollectionName(): String? {
        // A null or empty collection id returns null without calling the repository.
        if (collectionId.isNullOrEmpty()) return null
        val request = GetCollectionRequest().apply { collectionId = this@EditSaveSearchUseCase.collectionId }
        val response = repo.getCollection(request)
        // Any status other than SUCCESS gives null, just as a missing collection or name does.
        return response.takeIf { it.status == Resource.Status.SUCCESS }?.data?.collection?.name
    }

    suspend fun getNotificationPreferences(): Resource<SavedSearchDetails> {
        val request = FetchPreferenceRequest().apply {
            this.userID = this@EditSaveSearchUseCase.userId
            resourceID = saveSearchId
            // This copies the userID assigned just above, so the user id and the delegate id are
            // both the session user.
            delegateUserID = userID
            types = mutableListOf(DeliverableType.SAVED_SEARCH_RUN)
        }

        val notificationPreferenceString = StringBuilder()
        val response = repo.fetchPreferences(request)
        if (response.status == Resource.Status.SUCCESS) {
            // Preferences are sorted by channel, so the summary order does not depend on the
            // response order. Only SAVED_SEARCH_RUN entries are added, joined as "<channel> -
            // <frequency>, <channel> - <frequency>".
            response.data?.preferences?.sortedWith(
                    NotificationPreferenceComparator()
            )?.forEach {
                if (it.type == DeliverableType.SAVED_SEARCH_RUN) {
                    if (notificationPreferenceString.isNotEmpty()) notificationPreferenceString.append(", ")
                    notificationPreferenceString.apply {
                        append("${DeliveryChannelFormatter(it.channel).name} - ")
                        // Push entries show the frequency description. Other channels show the
                        // frequency name in lower case, using Locale.US so the result does not
                        // depend on the device locale.
                        if (it.channel == DeliveryChannel.PUSH) {
                            append(NotificationFrequencyFormatter(it.frequency).description)
                        } else {
                            append(NotificationFrequencyFormatter(it.frequency).name.lowercase(Locale.US))
                        }
                    }
                }
            }
        } else {
            // A failed fetch returns an error with no exception. A successful fetch with no
            // matching preferences still succeeds, with an empty summary.
            return Resource.error(null)
        }

        // let is called without ?., so details are built even when the user or avatar is null, and
        // those fields are then passed as null.
        val savedSearchDetails = sessionManager.user?.person?.avatarURL.let { personImage ->
            SavedSearchDetails(personImage, sessionManager.user?.email, notificationPreferenceString.toString())
        }
        return Resource.success(savedSearchDetails)
    }

    private class NotificationPreferenceComparator : Comparator<NotificationPreference> {
        /**
         * compareValues orders a null channel before any non-null channel.
         */
        override fun compare(n1: NotificationPreference, n2: NotificationPreference) = compareValues(n1.channel, n2.channel)
    }

    suspend fun updateSavedSearchName(name: String): String {
        val request = EditSavedSearchRequest().apply { this.name = name }
        val resource = repo.updateSavedSearch(saveSearchId, request)
        // On success, the new name is stored and returned. Otherwise the previous name is
        // returned, so the caller can always show the result directly.
        return if (resource.status == Resource.Status.SUCCESS) name.also { saveSearchName = it } else saveSearchName
    }
}
