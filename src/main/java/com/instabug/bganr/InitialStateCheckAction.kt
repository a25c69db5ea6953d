/*
 * Sets the plugin's enabled flag from the feature flags, logs the result and pauses the plugin
 * when it is disabled. Separately, it logs a warning when the feature is not available.
 */
package com.instabug.bganr

import unnamed.SdkLogger

internal class InitialStateCheckAction(
    private val handler: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        with(handler) {
            setEnabledStatic(BgAnrDependencies.featureFlags.isEnabled())
            SdkLogger.debug("BG ANRs-> Initial state = ${isEnabledStatic()}")
            // Reads back the flag just set, so pausing follows the feature-flag value.
            if (isEnabledStatic().not()) pauseStatic()
            if (BgAnrDependencies.featureFlags.isAvailable().not()) {
                SdkLogger.warn("Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }
}
