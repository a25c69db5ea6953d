package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.ViewModel
import com.cydevex.corelibrary.models.User
import unnamed.AccountApi
import unnamed.SessionHandler

/** The Me tab's view model: the session and the account service it reads the user's account from. */
class MeViewModel(
    private val userManager: SessionHandler,
    private val userService: AccountApi
) : ViewModel() {
    /** The signed-in user the screen shows. */
    val user: User? get() = userManager.user
}
