package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Keeps the user's tracking consent: null until the user has chosen. */
interface UserPrivacyRepository {
    fun getTrackingEnabled(): StateFlow<Boolean?>
    fun setTrackingEnabled(enabled: Boolean?)
}
