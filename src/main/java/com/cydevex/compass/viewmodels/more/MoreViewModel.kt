package com.cydevex.compass.viewmodels.more

import androidx.lifecycle.ViewModel
import apiv3.gen.people.models.PublicProfile
import com.cydevex.corelibrary.models.User
import unnamed.SessionHandler

/** The More screen: the signed-in user, read from the session on each access, and sign-out. */
class MoreViewModel(
    private val userManager: SessionHandler
) : ViewModel() {

    val user: User?
        get() = userManager.user

    /** The agent who brands the session (the my-agent sheet's agent), if any. */
    val brandingAgent: PublicProfile?
        get() = userManager.pendingState?.profile

    /** Ends the session; the app's tabs follow the session's logout event. */
    fun signOut() {
        userManager.logOut()
    }
}
