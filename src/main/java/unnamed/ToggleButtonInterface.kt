package unnamed

import com.cydevex.compass.views.listings.media.ToggleMode

/** Hears the side a ToggleSwitchView switched to; called only when the side really changes. */
interface ToggleButtonInterface {
    fun onToggleModeChanged(toggleMode: ToggleMode)
}
