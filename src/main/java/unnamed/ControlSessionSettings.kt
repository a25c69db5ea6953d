/*
 * Keeps the "control session manually" setting up to date from a feature-settings JSON response
 * and reacts when it flips.
 */
package unnamed

import com.instabug.library.sessionV3.manager.i
import org.json.JSONObject

internal object ControlSessionSettings : FeatureSettingsHandler {
    private var controlSessionManuallyEnabled by com.instabug.library.sessionV3.di.a.b("ibg_control_session_manually", false)

    override fun handle(apiResponse: JSONObject?) {
        // A null response or a missing key yields false, so either one turns manual control off.
        val isControlSessionManually = apiResponse?.optBoolean(CONTROL_SESSION_MANUALLY, false) ?: false
        // This must be read before the setter runs, or it would always equal the new value.
        val previousIsControlSessionManually = isEnabled()
        setControlSessionManually(isControlSessionManually)

        // On a switch from off to on, the enable hook runs only while a session is running. On a
        // switch from on to off, the disable hooks run only when no session is running. If the
        // flag is unchanged, nothing runs.
        if (isControlSessionManually != previousIsControlSessionManually && !previousIsControlSessionManually &&
            CoreSessionManager.getRunningSession() != null
        ) {
            ManualSessionControl.onManualControlEnabled()
        } else if (isControlSessionManually != previousIsControlSessionManually &&
            previousIsControlSessionManually &&
            CoreSessionManager.getRunningSession() == null
        ) {
            SessionTracker.getInstance().onManualControlDisabled()
            i.l(SessionEvent())
        }
    }

    override fun isEnabled(): Boolean {
        return controlSessionManuallyEnabled
    }

    fun setControlSessionManually(b: Boolean) {
        controlSessionManuallyEnabled = b
    }

    private const val CONTROL_SESSION_MANUALLY = "control_session_manually"
}
