/*
 * Forwards each directory and start-time pair to the migrator's session validation, along with the
 * shared start time. That start time is read at every call, not captured at construction.
 */
package com.instabug.bganr

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Ref

internal class DirStartTimeHandler(
    private val manager: AnrSessionMigrator,
    private val context: Context,
    private val startTimeRef: Ref.LongRef,
) : Function1<Pair<File, Long?>, Unit> {
    override fun invoke(dirAndStartTime: Pair<File, Long?>) {
        manager.validateSessionStatic(
            context,
            dirAndStartTime,
            startTimeRef.element,
        )
    }
}
