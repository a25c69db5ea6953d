package unnamed

/** Holds the app's ErrorReporter once the start code has made one; null until then. */
object ErrorReporterProvider {
    @Volatile
    var reporter: ErrorReporter? = null
}
