/*
 * True when a session pair carries no start time, so it is filtered out.
 */
package com.instabug.bganr

import java.io.File
import kotlin.Pair

internal object StartTimeMissingPredicate : (Pair<File, Long?>) -> Boolean {

    override fun invoke(pair: Pair<File, Long?>) =
        pair.second == null
}
