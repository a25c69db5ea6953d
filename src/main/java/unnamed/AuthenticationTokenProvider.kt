package unnamed

/**
 * Gives the backend client the session token to send, and what to do when the backend refuses
 * it. The token is loaded anew on each call, so a sign-in or sign-out is seen at once.
 */
class AuthenticationTokenProvider(
    private val tokenLoader: () -> String?,
    private val onUnauthorized: () -> Unit,
) {
    /** The current session token; null or blank gives null (no session). */
    fun token(): String? = tokenLoader()?.takeIf { it.isNotBlank() }

    /** Called when the backend answers 401: the session is no longer valid. */
    fun onUnauthorized() = onUnauthorized.invoke()
}
