/*
 * Logs the name of the session directory whose pair is passed in.
 */
package com.instabug.bganr

import java.io.File
import kotlin.Pair
import unnamed.logDebug

internal object ProcessingSessionLogger : (Pair<File, Long?>) -> Unit {

    override fun invoke(pair: Pair<File, Long?>) {
        logDebug("BG ANRs-> Processing session ${pair.first.name}")
    }
}
