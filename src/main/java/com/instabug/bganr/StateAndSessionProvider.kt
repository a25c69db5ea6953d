/*
 * Supplies a new SessionStateHandler built from BgAnrDependencies.tracker and commons on each
 * call.
 */
package com.instabug.bganr

import unnamed.SessionStateHandler

internal object StateAndSessionProvider : () -> SessionStateHandler {

    override fun invoke(): SessionStateHandler {
        return SessionStateHandler(BgAnrDependencies.tracker, BgAnrDependencies.commons)
    }
}
