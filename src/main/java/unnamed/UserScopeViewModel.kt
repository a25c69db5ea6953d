package unnamed

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.User

/** Gives a screen the signed-in user, read from the session on each access. */
class UserScopeViewModel(
    private val userManager: SessionHandler
) : ViewModel() {

    val user: User?
        get() = userManager.user
}
