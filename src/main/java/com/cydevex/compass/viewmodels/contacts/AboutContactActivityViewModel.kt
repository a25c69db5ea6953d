package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.feed.models.ActivityElement
import apiv3.gen.feed.service.ActivityFilterGroup
import apiv3.gen.feed.service.DeleteActivityRequest
import apiv3.gen.feed.service.GetFeedRequest
import apiv3.gen.feed.service.GetFeedResponse
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import snail.Observable
import unnamed.AboutContactActivityUseCase
import unnamed.SessionHandler

/**
 * Backs the activity tab of a contact: reads the contact's activity feed a page at a time, under
 * the filter groups the user picked, and deletes activities.
 */
class AboutContactActivityViewModel(
    private val sessionManager: SessionHandler,
    private val aboutContactActivityUseCase: AboutContactActivityUseCase
) : ViewModel() {

    /** The pages read so far, one value per page. */
    class ActivitiesState {
        private val activities = Observable<List<ActivityElement>>()

        fun getActivities(): Observable<List<ActivityElement>> = activities
    }

    private val activitiesState = ActivitiesState()
    private val loading = Observable<Boolean>()
    private val deletedPosition = Observable<Int>()
    private var filterGroups: MutableList<ActivityFilterGroup>? = null
    private var pageCursor: String? = null
    private var lastPage = false

    fun getActivitiesState(): ActivitiesState = activitiesState

    fun loading(): Observable<Boolean> = loading

    /** Sends the adapter position of each activity deleted. */
    fun deletedPosition(): Observable<Int> = deletedPosition

    /** Null (or empty) reads every kind of activity. */
    fun getFilterGroups(): MutableList<ActivityFilterGroup>? = filterGroups

    fun setFilterGroups(groups: MutableList<ActivityFilterGroup>?) {
        filterGroups = groups
    }

    /** Where the next page starts; null starts again from the newest activity. */
    fun setPageCursor(cursor: String?) {
        pageCursor = cursor
        if (cursor == null) lastPage = false
    }

    fun isLastPage(): Boolean = lastPage

    /**
     * Reads the next page of the contact's feed and sends it to the activities stream. A failed
     * read sends nothing and clears loading.
     */
    fun loadActivities(contactId: String) {
        val request = GetFeedRequest().apply {
            userId = sessionManager.user?.personId
            feedId = contactId
            filterGroups = this@AboutContactActivityViewModel.filterGroups?.toList()
            startId = pageCursor
            limit = PAGE_SIZE
        }
        viewModelScope.launch {
            val result = aboutContactActivityUseCase.fetchActivityFeed(request)
            val response = result.data as? GetFeedResponse
            if (result.status == Resource.Status.SUCCESS && response != null) {
                val page = response.activities.orEmpty()
                pageCursor = response.endId
                lastPage = response.endId == null || page.size < PAGE_SIZE
                activitiesState.getActivities().next(page)
            } else {
                loading.next(false)
            }
        }
    }

    /** Deletes the activity; on success sends adapterPosition to deletedPosition. */
    fun deleteActivity(activityId: String, adapterPosition: Int) {
        val request = DeleteActivityRequest().apply {
            activityID = activityId
            userID = sessionManager.user?.personId
        }
        viewModelScope.launch {
            val result = aboutContactActivityUseCase.deleteContactActivity(activityId, request)
            if (result.status == Resource.Status.SUCCESS) {
                deletedPosition.next(adapterPosition)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
