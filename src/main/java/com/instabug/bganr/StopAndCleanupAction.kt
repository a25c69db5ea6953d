/*
 * Resets the plugin's capture state first and then stops it.
 */
package com.instabug.bganr

internal class StopAndCleanupAction(
    private val handler: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        with(handler) {
            resetCaptureStatic()
            stopStatic()
        }
    }
}
