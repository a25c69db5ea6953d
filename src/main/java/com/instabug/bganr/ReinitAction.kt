/*
 * Flushes the plugin when invoked and does nothing else.
 */
package com.instabug.bganr

internal class ReinitAction(
    private val handler: BgAnrPlugin,
) : Function0<Unit> {
    override fun invoke() {
        handler.flushStatic()
    }
}
