package com.cydevex.compass.viewmodels.more

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.User
import unnamed.SessionHandler

/** The More screen: the signed-in user, read from the session on each access, and sign-out. */
class MoreViewModel(
    private val userManager: SessionHandler
) : ViewModel() {

    val user: User?
        get() = userManager.user

    /** Ends the session; the app's tabs follow the session's logout event. */
    fun signOut() {
        userManager.logOut()
    }
}
