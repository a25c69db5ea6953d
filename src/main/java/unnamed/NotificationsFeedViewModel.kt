package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the tabs of the notification feed (scoped to the feed screen): the count of
 * notifications the first tab has loaded, and the items opened in one tab, so the other tabs can
 * mark the same notification seen.
 */
class NotificationsFeedViewModel : ViewModel() {
    private var loadedCount: Int = 0
    private val itemChangesData = MutableLiveData<ItemKey?>()

    /** The last item opened, with the tab it was opened in. */
    val itemChanges: LiveData<ItemKey?>
        get() = itemChangesData

    fun getLoadedCount(): Int = loadedCount

    fun setLoadedCount(count: Int) {
        loadedCount = count
    }

    fun recordItemClick(key: ItemKey) {
        itemChangesData.value = key
    }
}
