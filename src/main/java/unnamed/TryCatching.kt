package unnamed

/** Runs [block]; an exception it throws goes to [onError] instead of the caller. */
inline fun tryCatching(block: () -> Unit, onError: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    }
}
