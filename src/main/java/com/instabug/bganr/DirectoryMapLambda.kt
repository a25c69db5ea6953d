/*
 * Maps a pair to the incident the migrator creates from the pair's directory, ignoring the second
 * element.
 */
package com.instabug.bganr

import android.content.Context
import java.io.File

internal class DirectoryMapLambda(
    private val manager: AnrSessionMigrator,
    private val context: Context,
) : Function1<Pair<File, *>, Any> {
    override fun invoke(dirAndOther: Pair<File, *>) =
        manager.createIncidentStatic(
            context,
            dirAndOther.first,
        )
}
