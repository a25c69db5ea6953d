/*
 * Decides whether repro-step screenshots may be shown or captured. It combines in-memory flags
 * with a stored availability preference, the REPRO_STEPS feature flag and a device check.
 */
package unnamed

import com.instabug.commons.preferences.b

class ReproScreenshotsConfig : ReproScreenshotsStore {
    private var screenshotsEnabled: Boolean = false
    /**
     * Starts true, so capture is allowed before setScreenshotsReady runs, while showing stays off
     * until setScreenshotsEnabled(true).
     */
    private var screenshotsReady: Boolean = true

    override val priority: Int = 2
    private val availabilityPreference: b<Boolean> =
        PreferenceFactory.create(SdkPreferences.get())

    /**
     * Reads and writes are delegated to availabilityPreference.
     */
    override var isReproScreenshotsAvailable: Boolean by availabilityPreference

    override val isAvailable: Boolean
        get() = screenshotsEnabled && isReproScreenshotsAvailable && isReproStepsFeatureEnabled && isDeviceSupported

    /**
     * Unlike isAvailable, this ignores screenshotsEnabled and the stored preference.
     */
    override val isAvailableForCapture: Boolean
        get() = screenshotsReady && isReproStepsFeatureEnabled && isDeviceSupported

    val isReproStepsFeatureEnabled: Boolean
        get() = FeatureFlags.isEnabled("REPRO_STEPS")

    val isDeviceSupported: Boolean
        get() = DeviceCapabilities.isSupported

    override fun setScreenshotsEnabled(value: Boolean) {
        screenshotsEnabled = value
    }

    override fun setScreenshotsReady(value: Boolean) {
        screenshotsReady = value
    }
}
