package unnamed

/** Records caught exceptions: a log line, and an error on the app's ErrorReporter when there is one. */
open class CrashLogger {
    /** A caught exception worth a log line. */
    open fun log(e: Throwable) {
        android.util.Log.w("CrashLogger", e.message, e)
    }

    /** A caught exception that should not have happened. */
    open fun report(e: Throwable) {
        android.util.Log.e("CrashLogger", e.message, e)
        ErrorReporterProvider.reporter?.logError(e.message ?: e.javaClass.name, e)
    }
}
