/*
 * Backs one notifications tab. loadFeed pages through the notification feed 25 items at a time,
 * filtered to the tab's event types. It appends the parsed items to feed and stores the server's
 * total count in totalResults. cursor, loadedCount and loading are the paging state that all loads
 * share; reset clears them, and loadFeed(reload = true) also calls reset. The track methods send
 * analytics events and add the tab name only when showCategoryTag is set. markItemAsSeen reports
 * its result through a new LiveData for each call.
 */
package com.cydevex.compass.viewmodels.notifications

import androidx.lifecycle.LiveData
import apiv3.fromJson
import apiv3.gen.feeds.service.GetFeedRequest
import apiv3.gen.feeds.service.UpdateFeedItemsSeenRequest
import apiv3.gen.feedsmodel.EventType
import apiv3.gen.feedsmodel.Feed
import apiv3.gen.feedsmodel.FeedType
import apiv3.gen.feedsmodel.Filters
import com.cydevex.corelibrary.models.ItemData
import com.cydevex.corelibrary.models.Notification
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import unnamed.ErrorReporterProvider
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import unnamed.RemoteFeatureFlags
import unnamed.FeedsService
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationListItem
import unnamed.NumberUtils
import androidx.lifecycle.ViewModel

class NotificationsTabViewModel(
    private val category: Int?,
    private val showCategoryTag: Boolean,
    private val user: User?,
    private val feedsService: FeedsService
): ViewModel() {

    private val totalResults: MutableLiveData<Int> by lazy {MutableLiveData(0)}
    private val feed: MutableLiveData<Resource<List<NotificationListItem>>> by lazy {
        MutableLiveData(Resource.loading())
    }

    private var cursor: String? = null
    private var loadedCount: Int = 0
    /**
     * Set for the whole time a request is in flight, so overlapping loadFeed calls return at once
     * instead of fetching the same page twice.
     */
    private var loading: Boolean = false

    val feedLiveData: LiveData<Resource<List<NotificationListItem>>>
        get() = feed

    val totalResultsLiveData: LiveData<Int>
        get() = totalResults

    fun trackNotificationAccessed(notification: Notification) {
        val deliverableType = notification.deliverableType?.name

        val props: MutableMap<String, Any?> = mutableMapOf(
            "product" to "notifications",
            "notification_type" to deliverableType,
            "deliverable_id" to notification.deliverableId
        )

        if (showCategoryTag){
            props["notifications_tab"] = getCategoryName(category)
        }
        AnalyticsHolder.tracker?.track("notification_accessed", props)
    }

    fun trackNotificationsViewed(hasNotificationsEnabled: Boolean, notificationCount: Int, hasNotificationBadge: Boolean) {
        // is_empty is "no" only when notifications are enabled and the count is above zero; a
        // disabled user with 5 items still reports "yes".
        val props: MutableMap<String, Any?> = mutableMapOf(
            "product" to "notifications",
            "is_empty" to if (hasNotificationsEnabled && notificationCount > 0) "no" else "yes",
            "has_badge" to if (hasNotificationBadge) "yes" else "no",
            "app_notifications_enabled" to if (hasNotificationsEnabled) "yes" else "no"
        )
        if (showCategoryTag){
            props["notifications_tab"] = getCategoryName(category)
        }
        AnalyticsHolder.tracker?.track("notifications_viewed", props)
    }

    /**
     * Uses the largest whole unit that is above zero, with integer division. For example, 90,000
     * ms gives 90 s and 1 min, so the result is "1m"; 10 days gives "1w"; 400 days gives "1y". A
     * null time, less than one second, or a future time (negative elapsed) gives "1s ago".
     */
    fun formatRelativeTime(time: Long?): String? {
        if (time == null) return "1s ago"
        val currentMillis = System.currentTimeMillis()
        val msElapsed = currentMillis - time
        val seconds = msElapsed/(1000)
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        val years = days / 365
        return when {
            years > 0 -> "${years}y"
            weeks > 0 -> "${weeks}w"
            days > 0 -> "${days}d"
            hours > 0 -> "${hours}h"
            minutes > 0 -> "${minutes}m"
            seconds > 0 -> "${seconds}s"
            else -> "1s ago"
        }
    }

    /**
     * Finds the first packet that has a "GCM" key, parses that key's value as a JSON string, and
     * decodes its "data" field into ItemData. Returns null when no packet has the key. Malformed
     * JSON throws, and the try block in loadFeed catches it.
     */
    private fun parseItemData(itemData: String): ItemData? {
        val jsonArr = JSONArray(itemData)
        for (i in 0 until jsonArr.length()) {
            val packet = jsonArr.getJSONObject(i)
            if (packet.has("GCM")) {
                val gcmObj = JSONObject.NULL !== packet["GCM"]
                val jsStr = packet["GCM"] as String
                val jsObj = JSONObject(jsStr)
                val jsonData = jsObj["data"].toString()

                return fromJson(ItemData(), jsonData)
            }
        }
        return null
    }

    fun loadFeed(reload: Boolean = false) {
        if (loading) return
        if (reload) reset()
        // Stops paging once the server total is reached. For example, with a total of 60, pages of
        // 25, 25 and 10 bring loadedCount to 60 and further calls return. The check is skipped
        // while nothing is loaded, because totalResults is still 0 then.
        if (loadedCount != 0 && loadedCount >= NumberUtils.toInt(totalResults.getValue())) return

        loading = true

        val req = GetFeedRequest()
        val filterEntity = Filters()
        // A category missing from the map, null included, gets null here, which means no event
        // type filter, the same as tab 0.
        filterEntity.eventTypes = categoryEventTypes[category]
        req.setFilters(filterEntity)
        req.setFeedResourceId(user?.personId)
        req.setFeedType(FeedType.NOTIFICATION)
        req.setLast(cursor)
        req.setLimit(25)

        feedsService.getFeed(req).subscribe(Dispatchers.Main, onNext = { resp ->
            loading = false
            val feedItemsList =
                ArrayList<NotificationListItem>()
            val currentFeedData = feed.getValue()

            if (currentFeedData != null && currentFeedData.data != null) {
                // New pages are appended to a copy of the current list, so earlier pages stay in
                // order ahead of them.
                feedItemsList.addAll(currentFeedData.data!!)
            }


            cursor = resp.result.getLast()
            val respFeed : Feed? = resp.result.getFeed()
            val feedItems = respFeed?.items

            if (feedItems == null) {
                // Only an empty first page sets an empty success; a later empty page keeps the
                // list already shown, although cursor has already moved on.
                if (loadedCount == 0) {
                    feed.setValue(Resource.success(ArrayList()))
                }
                return@subscribe
            }

            try {
                // Items whose content is missing or has no GCM packet are dropped, not shown.
                val feedList = feedItems.mapNotNull {
                    val itemData = it.content?.let { content -> parseItemData(content) }
                    if (itemData != null) {
                        val notification = fromJson(Notification(), itemData.payload)
                        NotificationListItem(
                            itemData,
                            notification,
                            it.id, itemData.body,
                            it.seen?:false,
                            formatRelativeTime(it.occurredAt),
                        )
                    } else {
                        null
                    }
                }

                feedItemsList.addAll(feedList)
                feed.setValue(Resource.success(feedItemsList))
                // Counts the raw feed items, dropped ones included, so loadedCount can be compared
                // with the server's total count.
                loadedCount += feedItems.size
                totalResults.setValue(resp.result.getTotalCount()?:0)
            } catch (e: Exception) {
                ErrorReporterProvider.reporter
                    ?.log("Error parsing notification feed", e)
                // A failure after the first page keeps the loaded list instead of replacing it
                // with an error.
                if (loadedCount == 0) {
                    feed.setValue(Resource.error(e))
                }
            }
        }, onError = {
            loading = false
            if (loadedCount == 0) {
                feed.setValue(Resource.error(it))
            }
        })
    }

    /**
     * Maps the tab index to its analytics label; null or an unknown index gives "all".
     */
    private fun getCategoryName(category: Int?): String {
        return when(category){
            2 -> "properties"
            1 -> "clients"
            3 -> "compass"
            else -> "all"
        }
    }
    /**
     * The returned LiveData starts false and turns true only when the update succeeds; a failed
     * request leaves it false.
     */
    fun markItemAsSeen(feedItemId: String): LiveData<Boolean> {
        val updated = MutableLiveData(false)

        val updateFeedNotificationStateRequest = UpdateFeedItemsSeenRequest()
        updateFeedNotificationStateRequest.setFeedItemIds(mutableListOf(feedItemId))
        updateFeedNotificationStateRequest.setSeen(true)

        feedsService.updateFeedItemsSeen(updateFeedNotificationStateRequest).subscribe(
            onNext = {
                updated.setValue(true)
            })

        return updated
    }

    /**
     * Clears the total to 0 and sets feed back to loading, so the next loadFeed fetches the first
     * page again.
     */
    fun reset() {
        cursor = null
        loadedCount = 0
        totalResults.setValue(0)
        feed.setValue(Resource.loading())
    }

    fun trackEmptyStateCtaAccessed() {
        val props: MutableMap<String, Any?> = mutableMapOf(
            "product" to "notifications"
        )

        if (showCategoryTag){
            props["notifications_tab"] = getCategoryName(category)
        }
        AnalyticsHolder.tracker?.track("notifications_empty_state_cta_accessed", props)
    }

    /**
     * The flag check runs once, when the companion object is first set up, so changing
     * SAVED_BUILDING later does not change tab 2's filter.
     */
    companion object {

        // Event types requested for each tab index; a null list means no event type filter.
        private val categoryEventTypes: Map<Int?, List<EventType>?> = mapOf(
            0 to null,
            1 to listOf(
                EventType.BOARD_ACTIVITY,
                EventType.NEW_ASSIGNED_LEAD,
                EventType.AGENT_CONNECTION_CREATED,
                EventType.AGENT_CONNECTION_REMOVED
            ),
            2 to buildList {
                add(EventType.SAVED_SEARCH_RUN)
                add(EventType.BOARD_LISTING_REVIEW_STAGE_ACTIVITY)
                add(EventType.BOARD_LISTINGS_UPDATED)
                if (RemoteFeatureFlags.isEnabled(FeatureKey.SAVED_BUILDING)) {
                    add(EventType.SAVED_BUILDING)
                }
            },
            3 to listOf(
                EventType.MARKETING_CENTER,
                EventType.CONTACT_SHARING_INVITE,
                EventType.CONTACT_SHARING_TEAMMATE_JOINED,
                EventType.CONTACT_SHARING_TEAMMATE_REMOVED
            )
        )
    }
}
