/*
 * Returns SessionProvider.getApmSession() on each call, so no session is held here.
 */
package com.instabug.apm.lifecycle

import unnamed.ApmSession
import unnamed.SessionProvider

internal object ApmSessionSupplier : () -> ApmSession {
    override fun invoke(): ApmSession = SessionProvider.getApmSession()
}
