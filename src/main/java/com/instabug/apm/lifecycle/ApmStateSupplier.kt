/*
 * Returns SessionProvider.getApmState() on each call, so no state is held here.
 */
package com.instabug.apm.lifecycle

import unnamed.ApmState
import unnamed.SessionProvider

internal object ApmStateSupplier : () -> ApmState {
    override fun invoke(): ApmState = SessionProvider.getApmState()
}
