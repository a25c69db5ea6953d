/*
 * Supplies a new CurrentSessionHandler built on BgAnrDependencies.crashesCacheDir on each call.
 */
package com.instabug.bganr

import unnamed.CurrentSessionHandler

internal object CurrentSessionProvider : () -> CurrentSessionHandler {

    override fun invoke(): CurrentSessionHandler {
        return CurrentSessionHandler(BgAnrDependencies.crashesCacheDir)
    }
}
