package unnamed

import androidx.lifecycle.MutableLiveData

object ListItemsCleaner {
    /** Empties the rows, so observers show no listings. */
    fun clear(items: MutableLiveData<List<ListingItem>>) {
        items.value = emptyList()
    }
}
