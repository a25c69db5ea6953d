package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether a screen is loading, observable; starts as not loading. */
class LoadingState {
    private val loading = MutableLiveData(false)

    fun liveData(): LiveData<Boolean> = loading

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }
}
