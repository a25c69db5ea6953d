package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The listings picked on a result screen. Selecting a held item drops it, selecting any other
 * adds it; every change is published as a new list.
 */
class ListingStore<T> {
    val items: MutableList<T> = mutableListOf()

    private val published = MutableLiveData<MutableList<T>>(mutableListOf())
    val liveData: LiveData<MutableList<T>> get() = published

    fun select(item: T) {
        if (!items.remove(item)) items.add(item)
        published.value = items.toMutableList()
    }

    fun clear() {
        items.clear()
        published.value = mutableListOf()
    }
}
