package unnamed

import com.cydevex.corelibrary.models.ItemData
import com.cydevex.corelibrary.models.Notification

/**
 * One row of the notifications feed: the push data and notification parsed from the feed item,
 * the feed item's id, the text shown, whether the user has seen it, and how long ago it came.
 */
class NotificationListItem(
    val itemData: ItemData,
    val notification: Notification,
    val id: String?,
    val body: String?,
    seen: Boolean,
    val relativeTime: String?,
) {
    var isSeen: Boolean = seen
        private set

    fun markSeen(seen: Boolean) {
        isSeen = seen
    }
}
