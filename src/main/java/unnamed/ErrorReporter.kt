package unnamed

/** Where the app sends its log lines and errors (Datadog in the app). */
interface ErrorReporter {
    fun logInfo(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap(), logType: String = "app")
    fun logWarning(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap(), logType: String = "app")
    fun logError(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap(), logType: String = "app")

    /** An analytics event, sent as an info log; a null logType means "app". */
    fun logEvent(message: String, throwable: Throwable? = null, properties: Map<String, Any?> = emptyMap(), logType: String? = null) = logInfo(message, throwable, properties, logType ?: "app")

    /** A failure worth keeping: sent as an error. */
    fun log(message: String, throwable: Throwable? = null) = logError(message, throwable)

    /** Ties later reports to the signed-in user of this session. */
    fun attachSessionManager(sessionManager: SessionHandler?)
}
