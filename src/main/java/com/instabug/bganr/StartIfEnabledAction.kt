/*
 * Does nothing unless the plugin is enabled; otherwise it clears the session, reports the start,
 * and then migrates only if a context is present.
 */
package com.instabug.bganr

internal class StartIfEnabledAction(
    private val handler: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        with(handler) {
            if (isEnabledStatic()) {
                clearSessionStatic()
                reportStartedStatic()
                // Context was set up, migrate
                BgAnrDependencies.context?.apply(::migrateStatic)
            }
        }
    }
}
