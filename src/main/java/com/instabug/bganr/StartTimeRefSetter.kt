/*
 * Stores the pair's start time in the shared reference; a null start time makes requireNotNull
 * throw IllegalArgumentException.
 */
package com.instabug.bganr

import java.io.File
import kotlin.jvm.internal.Ref

internal class StartTimeRefSetter(
    private val startTimeRef: Ref.LongRef,
) : Function1<Pair<File, Long?>, Unit> {
    override fun invoke(startTime: Pair<File, Long?>) {
        startTimeRef.element = requireNotNull(startTime.second)
    }
}
