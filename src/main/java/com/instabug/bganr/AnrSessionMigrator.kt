/*
 * Finds background ANRs in finished session cache directories and saves the validated ones as
 * incidents. migrate first creates a baseline trace for the current session. It then reads each
 * old session's start time, marks sessions without one as migrated, and checks the rest newest
 * first against app exit info. A matching background ANR renames the baseline trace to
 * "trace-vld.txt"; any other outcome renames it to "trace-mig.txt". Sessions with a validated
 * trace become incidents built from that trace and their saved state, and the trace is then
 * renamed to "trace-mig.txt".
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.library.model.State
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import kotlin.Pair
import unnamed.AnrIncident
import unnamed.AnrIncidentFactory
import unnamed.CrashesCacheDir
import unnamed.ExitInfo
import unnamed.ExitInfoExtractor
import unnamed.IncidentMetadata
import unnamed.MigrationResult
import unnamed.ReproScreenshotsDir
import unnamed.SessionMigrator
import unnamed.TraceFiles
import unnamed.getOrReportError
import unnamed.getReproScreenshotsDir
import unnamed.isAnr
import unnamed.isForeground
import unnamed.logDebug
import unnamed.readTrace
import unnamed.rename
import unnamed.reportIfFailure
import unnamed.saveIncident

/**
 * Processes historic (finished) sessions and identifies ANR incidents
 */
internal class AnrSessionMigrator(
    private val crashesCacheDir: CrashesCacheDir,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: ReproScreenshotsDir
) : SessionMigrator {

    /**
     * The sequence is lazy, and toList drives it. sortedByDescending must consume every element
     * first, so start-time parsing, marking and filtering run for all sessions before validation
     * starts. For start times 300, 100 and 200, sessions run in the order 300, 200, 100. Session
     * 300 is checked against Long.MAX_VALUE, 200 against 300 and 100 against 200.
     */
    override fun migrate(ctx: Context): MigrationResult {
        // Read outside runCatching so the fallback result can still list every old session as
        // processed.
        val sessions = crashesCacheDir.oldSessionsDirectories
        return runCatching {
            val currentSession = crashesCacheDir.currentSessionDirectory
            logDebug("BG ANRs-> Current session id: ${currentSession?.name}")
            // A failure here is reported inside createBaseline and does not stop the migration of
            // old sessions.
            currentSession?.let { createBaseline(it) }

            // Sessions are handled newest first, so this holds the start time of the session that followed
            var minSessionStartTime = Long.MAX_VALUE

            // processedDirs lists every old session, including those dropped for lacking a start
            // time. minSessionStartTime is updated only after each session's validation, so
            // validation uses the start time of the newer session.
            MigrationResult(
                createdIncidents = sessions.asSequence()
                    .map(::toDirAndStartTime)
                    .onEach(::markAsMigratedIfNoStartTime)
                    .filterNot(StartTimeMissingPredicate)
                    .sortedByDescending { it.second }
                    .onEach(ProcessingSessionLogger)
                    .onEach { validateSession(ctx, it, minSessionStartTime) }
                    .onEach { minSessionStartTime = requireNotNull(it.second) }
                    .mapNotNull { createAnrIncident(ctx, it.first) }
                    .toList(),
                processedDirs = sessions.map { it.name }
            )
        }.getOrReportError(
            MigrationResult(
                createdIncidents = emptyList(),
                processedDirs = sessions.map { it.name }
            ),
            "Failed to migrate Background ANRs",
            false
        )
    }

    /**
     *  Converts migration session ([File]) to its directory ([File]) and start time[Long]
     */
    private fun toDirAndStartTime(sessionDir: File): Pair<File, Long?> =
        runCatching {
            // The start time comes from the start-time file's name without "-sst", so "12345-sst"
            // gives 12345. A missing file, a non-numeric name or an exception gives a null start
            // time.
            SessionCacheDirectory.getStartTimeFile(sessionDir)
                ?.name
                ?.removeSuffix("-sst")
                ?.toLongOrNull()
                .let { startTime ->
                    Pair(sessionDir, startTime)
                }
        }.getOrReportError(
            Pair(sessionDir, null),
            "BG ANRs-> Couldn't extract session start time"
        )

    /**
     *  Marks a session that doesn't have its own start time as migrated
     */
    private fun markAsMigratedIfNoStartTime(session: Pair<File, Long?>) {
        runCatching {
            val (file, startTime) = session
            // Sessions with a start time are left for validation.
            if (startTime != null) {
                return
            }
            // If no baseline trace exists, nothing is renamed, but the session is still logged as
            // migrated.
            TraceFiles.getBaselineTraceFile(file)?.rename("trace-mig.txt")

            logDebug("BG ANRs-> Session ${file.name} marked as migrated (no start time available)")
        }.reportIfFailure("BG ANRs-> Couldn't mark timeless session as migrated")
    }

    /**
     * Validates if an ANR incident happened during the session using the app exit info
     */
    private fun validateSession(ctx: Context, session: Pair<File, Long?>, minSessionStartTime: Long) {
        val (file, startTime) = session
        // Without a baseline trace the session is left untouched, with no rename.
        val trace = runCatching { TraceFiles.getBaselineTraceFile(file) }
            .getOrReportError(null, "BG ANRs-> Error while searching for baseline file")
            ?: return
        // Picks the last exit info in the list that is older than the newer session's start. Any
        // exception, including a null start time, also renames the trace to "trace-mig.txt".
        runCatching {
            exitInfoExtractor
                .extract(ctx, requireNotNull(startTime))
                .infoList
                .also { logDebug("BG ANRs-> Reasonable Info for session ${file.name} $it") }
                .findLast { it.timestamp < minSessionStartTime }
                .also { logDebug("BG ANRs-> Prominent info for session ${file.name} $it") }
                ?.takeIf { it.isAnr() && !it.isForeground() }
                ?.takeIf { trace.hasValidIncident(it) }
                ?.also {
                    logDebug("BG ANRs-> An incident detected for session ${file.name}")
                    // Reached only for a background ANR whose trace readTrace accepted through
                    // hasValidIncident.
                    trace.rename("trace-vld.txt")
                }
                ?: run {
                    // Last options: Incident can't be validated
                    logDebug("BG ANRs-> No incidents detected for session ${file.name}")
                    trace.rename("trace-mig.txt")
                }
        }.reportIfFailure("BG ANRs-> Couldn't validate session")
            .onFailure { trace.rename("trace-mig.txt") }
    }

    /**
     * Gives readTrace a writer targeting this baseline file, and its result decides validity.
     */
    private fun File.hasValidIncident(info: ExitInfo) =
        info.readTrace(TraceFileWriter(this))

    /**
     * Reads the session state
     */
    private fun File.readState(): State? {
        // Returns null when there is no snapshot, when reading fails, or when the object is not a
        // State.
        val stateFile = findStateSnapshot() ?: return null
        return runCatching {
            ObjectInputStream(FileInputStream(stateFile)).use { inputStream ->
                inputStream.readObject() as? State
            }
        }.getOrNull()
    }

    /**
     * Finds the session's [State] snapshot file, if one exists
     */
    private fun File.findStateSnapshot() =
        with(StateSnapshotCaptor) {
            // Prefers the current snapshot file and falls back to the old one, giving null if
            // neither exists.
            getStateSnapshotFile(this@findStateSnapshot)
                .takeIf(File::exists)
                ?: getOldStateSnapshotFile(this@findStateSnapshot).takeIf(File::exists)
        }

    private fun createBaseline(it: File) {
        runCatching {
            logDebug("BG ANRs-> Creating baseline file for session ${it.name}")
            TraceFiles.createBaselineFile(it)
        }.reportIfFailure("BG ANRs-> Couldn't create baseline file for current session.")
    }

    /**
     * Returns null when no validated trace is found or when building the incident fails.
     */
    private fun createAnrIncident(ctx: Context, sessionDir: File): AnrIncident? =
        runCatching {
            TraceFiles.getValidatedTraceFile(sessionDir)
        }.getOrReportError(
            null,
            "BG ANRs-> Error while searching for validated trace file"
        )?.let { validTrace ->

            runCatching {
                // A null state also gives a null screenshots directory.
                sessionDir.readState().let { state ->
                    (state
                        ?.let { reproScreenshotsDir.getReproScreenshotsDir(it) }
                        .let {
                            AnrIncidentFactory().create(
                                ctx,
                                FileInputStream(validTrace),
                                state,
                                IncidentMetadata.Factory.create(),
                                sessionDir.name,
                                it
                            )
                        })
                }.also {
                    if (it != null) {
                        // The trace is renamed before saving, so it is not treated as validated on
                        // a later pass.
                        it.setIncidentType(1)
                        validTrace.rename("trace-mig.txt")
                        saveIncident(it)

                        logDebug("BG ANRs-> Session ${sessionDir.name} migrated")
                    }
                }
            }.also { result ->
                if (result.isFailure) {
                    // A failed creation also renames the trace, so a broken trace is not retried.
                    validTrace.rename("trace-mig.txt")
                }
            }.getOrReportError(
                null,
                "BG ANRs-> Error while creating Anr incident."
            )
        }
}
