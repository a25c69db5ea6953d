package unnamed

import com.cydevex.corelibrary.models.User
import snail.Observable

/** Keeps the signed-in user: cached, refreshed from the backend, and published to observers. */
interface UserManager {
    val user: User?
    val pendingState: PendingState?

    fun setPendingState(state: PendingState?)
    fun clear()
    fun observeState(): Observable<PendingState?>
    fun setLoading(isLoading: Boolean)
    fun observeUser(): Observable<User?>
    fun observeForceLogout(): Observable<Unit>
    fun observeRefresh(keepExisting: Boolean): Observable<User>
}
