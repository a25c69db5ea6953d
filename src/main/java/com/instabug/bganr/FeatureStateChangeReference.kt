/*
 * Calls the plugin's feature-state-change handler each time it is invoked.
 */
package com.instabug.bganr

internal class FeatureStateChangeReference(
    private val receiver: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onFeatureStateChange()
    }
}
