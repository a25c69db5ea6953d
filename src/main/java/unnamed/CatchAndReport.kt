package unnamed

/**
 * Runs block and returns its result. A failure is handed to onError, whose result comes back
 * instead, and is reported to crashLogger when one is given.
 */
fun <T> catchAndReport(
    crashLogger: CrashLogger? = null,
    block: () -> T,
    onError: (Throwable) -> T,
): T = try {
    block()
} catch (e: Exception) {
    crashLogger?.report(e)
    onError(e)
}
