package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydevex.compass.R
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import java.io.File

/**
 * The app settings screen's Vinyl cache (the local copy of API responses): the stored on/off
 * setting, read by the core library when it builds its HTTP client, and deleting the cache
 * directory. Each delete reports a snack bar message: a string resource and whether it warns.
 */
class AppSettingsViewModel(
    private val persistor: CompassPersistor,
    private val cachePath: String
) : ViewModel() {

    private val snackBarMessage = MutableLiveData<Pair<Int, Boolean>?>()

    fun getSnackBarMessage(): LiveData<Pair<Int, Boolean>?> = snackBarMessage

    /**
     * Whether the screen was opened from the Me tab's settings, so that back returns there; null
     * when nobody said so, which is the More tab.
     */
    var openedFromMe: Boolean? = null

    fun isOpenedFromMe(): Boolean? = openedFromMe

    /** Null when the setting was never stored. */
    fun isVinylCacheEnabled(): Boolean? = persistor.loadString(VINYL_CACHE_KEY, false)?.toBoolean()

    fun setVinylCacheEnabled(enabled: Boolean) {
        persistor.putString(VINYL_CACHE_KEY, enabled.toString(), false)
        FeatureFlags.instance.setVinylCacheEnabled(enabled)
    }

    fun deleteVinylCache() {
        val directory = File(cachePath)
        val deleted = !directory.exists() || directory.deleteRecursively()
        snackBarMessage.value = if (deleted) {
            R.string.vinyl_cache_deleted to false
        } else {
            R.string.vinyl_cache_delete_failed to true
        }
    }

    private companion object {
        const val VINYL_CACHE_KEY = "enable_vinyl_cache"
    }
}
