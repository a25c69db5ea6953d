package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The similar buildings section of a building's page: its title, the buildings (once loaded),
 * whether they are loading, and the text of the retry action. The owner fills it through
 * [startLoading], [loaded] and [failed].
 */
class ItemView(val title: String?, val retryText: String?) : SectionViewModel() {
    private val loadingData = MutableLiveData(false)
    private val itemsData = MutableLiveData<List<Any>>(emptyList())
    val loading: LiveData<Boolean> = loadingData
    val items: LiveData<List<Any>> = itemsData

    fun startLoading() {
        loadingData.value = true
    }

    fun loaded(buildings: List<Any>) {
        itemsData.value = buildings
        loadingData.value = false
    }

    /** A failed load: nothing to list, and the retry text shows. */
    fun failed() = loaded(emptyList())
}
