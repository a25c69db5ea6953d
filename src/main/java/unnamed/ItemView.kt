package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The similar buildings section of a building's page: its title, the buildings (once loaded),
 * whether they are loading, and the text of the retry action.
 */
class ItemView(val title: String?, val retryText: String?) : SectionViewModel() {
    val loading: LiveData<Boolean> = MutableLiveData(false)
    val items: LiveData<List<Any>> = MutableLiveData(emptyList())
}
