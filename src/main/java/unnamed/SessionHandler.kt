/*
 * Declares what the rest of the app needs from the signed-in session: the user and session keys,
 * the pending state and the user as streams, the push token, sign-in by token with or without a
 * social type, sign-out and a logout event stream.
 */
package unnamed

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.authentication.SocialType
import snail.Observable

/** The signed-in session: its token and user, sign-in and sign-out, and the device's push token. */
interface SessionHandler {
    val logoutEvents: Observable<Unit>
    var socialLoginType: SocialType?
    var pendingState: PendingState?
    val user: User?
    val currentSessionId: String?
    val sessionKey: String
    val isLoggedIn: Boolean

    fun observeState(): Observable<PendingState?>
    fun observeUser(): Observable<User?>
    fun hideLoading()
    fun exchangeLegacyToken(onError: () -> Unit)
    fun login(token: String, socialLogin: SocialType): Observable<*>
    fun logIn(token: String): Observable<*>
    fun logOut()
    fun unregisterDevice()
    fun setDeviceToken(token: String?)
}
