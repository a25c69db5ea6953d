/*
 * Builds a new TraceFiles from BgAnrDependencies.commonsProvider on each call.
 */
package com.instabug.bganr

import unnamed.TraceFiles

internal object CrashesCacheProvider : () -> TraceFiles {

    override fun invoke(): TraceFiles {
        return TraceFiles(BgAnrDependencies.commonsProvider)
    }
}
