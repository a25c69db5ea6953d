/*
 * Sends log calls to Datadog's global RUM monitor: info and warning become custom actions named by
 * the LOG action value, and errors become console-sourced RUM errors. Every call builds its
 * attributes by merging the caller's map with the log type, the session handler's entries, the
 * message, the level and any throwable text. Attaching a session manager subscribes to its user
 * stream and pushes each emitted user's id, name and email to Datadog's user info.
 */
package com.cydevex.corelibrary.services.logging

import com.cydevex.corelibrary.models.User
import com.datadog.android.Datadog
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import unnamed.ErrorReporter
import unnamed.SessionHandler
import unnamed.putAll

internal class DatadogLoggingService : ErrorReporter {
    /**
     * Set only through attachSessionManager and read by every log call, so session entries join
     * log attributes only after a manager is attached.
     */
    var userProvider: SessionHandler? = null
        private set

    /** Whenever a user session starts, track that user in DataDog. */
    override fun attachSessionManager(sessionManager: SessionHandler?) {
        this.userProvider = sessionManager
        // Runs after the field is assigned, because identify reads userProvider both for the user
        // stream and for the extra user info.
        identify()
    }

    override fun logInfo(message: String, throwable: Throwable?, attributes: Map<String, Any?>, logType: String) {
        GlobalRumMonitor.get().addAction(
            type = RumActionType.CUSTOM,
            name = logActionName,
            attributes = buildAttributes(attributes, logType, RUMLogLevel.INFO, message, throwable)
        )
    }

    override fun logWarning(message: String, throwable: Throwable?, attributes: Map<String, Any?>, logType: String) {
        GlobalRumMonitor.get().addAction(
            type = RumActionType.CUSTOM,
            name = logActionName,
            attributes = buildAttributes(attributes, logType, RUMLogLevel.WARNING, message, throwable)
        )
    }

    override fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any?>, logType: String) {
        GlobalRumMonitor.get().addError(
            message = message,
            source = RumErrorSource.CONSOLE,
            throwable = throwable,
            attributes = buildAttributes(attributes, logType, RUMLogLevel.ERROR, message, throwable)
        )
    }

    private fun identify() {
        // A null user still updates Datadog, with empty strings for id, name and email.
        userProvider?.observeUser()?.subscribe(onNext = { user: User? ->
            val attributes = mutableMapOf<String, Any?>()
            attributes.putAll(userProvider)

            Datadog.setUserInfo(
                id = user?.personId ?: "",
                name = user?.name ?: "",
                email = user?.email ?: "",
                extraInfo = attributes
            )
        })
    }

    private fun buildAttributes(
        attributes: Map<String, Any?>,
        logType: String,
        level: RUMLogLevel,
        message: String,
        throwable: Throwable?
    ): Map<String, Any?> {
        // Ensure that we don't mutate the given attributes.
        val combinedAttributes = attributes.toMutableMap()
        // Later putAll calls overwrite earlier keys, so a caller key named "level" or "message" is
        // replaced; for example, logError with {"level": "x"} yields level "ERROR".
        combinedAttributes.putAll(
            mapOf(
                "logType" to logType,
            )
        )
        combinedAttributes.putAll(userProvider)
        combinedAttributes.putAll(
            mapOf(
                "message" to message,
                "level" to level.toString()
            )
        )

        throwable?.let {
            combinedAttributes.putAll(
                mapOf(
                    "throwable" to it.toString()
                )
            )
        }

        // Returns a read-only copy, so later changes to the working map cannot reach the monitor.
        return combinedAttributes.toMap()
    }

    companion object {
        /**
         * Resolves to "log" for both info and warning actions.
         */
        private val logActionName: String = RUMCustomUserActionType.LOG.value
    }
}
