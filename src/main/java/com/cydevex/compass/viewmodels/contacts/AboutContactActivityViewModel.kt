package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.contacts.api.contact.Interaction
import apiv3.gen.contacts.api.contact.InteractionParticipant
import apiv3.gen.contacts.api.contact.InteractionType
import apiv3.gen.feed.models.ActivityElement
import apiv3.gen.feed.models.ActivityWritePayload
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import apiv3.gen.feed.service.ActivityFilterGroup
import apiv3.gen.feed.service.CreateActivityRequest
import apiv3.gen.feed.service.UpdateActivityRequest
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
    private val shareFailed = Observable<Boolean>()
    private val activitySaved = Observable<Boolean>()
    private var filterGroups: MutableList<ActivityFilterGroup>? = null
    private var pageCursor: String? = null
    private var lastPage = false

    fun getActivitiesState(): ActivitiesState = activitiesState

    fun loading(): Observable<Boolean> = loading

    /** Sends the adapter position of each activity deleted. */
    fun deletedPosition(): Observable<Int> = deletedPosition

    /** Sends true when sharing an activity fails (the timeline then warns); no action here shares one yet. */
    fun shareFailed(): Observable<Boolean> = shareFailed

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

    /** Sends true once an activity is saved by saveActivity, false when saving failed. */
    fun activitySaved(): Observable<Boolean> = activitySaved

    /**
     * Logs an interaction of [type] with the contact [contactId] at [timestamp], with [notes] as its
     * text; with an [activityId] the existing activity is changed instead.
     */
    fun saveActivity(activityId: String?, type: InteractionType, verb: Verb, timestamp: Long, notes: String?, contactId: String?) {
        val payload = ActivityWritePayload(Interaction(
            body = notes,
            participants = listOf(InteractionParticipant(contactId = contactId)),
            timestamp = timestamp,
            type = type,
        ))
        val userId = sessionManager.user?.personId
        viewModelScope.launch {
            val result = if (activityId == null) {
                aboutContactActivityUseCase.createContactActivity(
                    CreateActivityRequest(noun = Noun.CONTACT, payload = payload, userId = userId, verb = verb))
            } else {
                aboutContactActivityUseCase.updateContactActivity(activityId, UpdateActivityRequest().apply {
                    this.activityId = activityId
                    noun = Noun.CONTACT
                    this.payload = payload
                    this.userId = userId
                    this.verb = verb
                })
            }
            activitySaved.next(result.status == Resource.Status.SUCCESS)
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
