package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.ViewModel
import unnamed.AccountApi
import unnamed.SessionHandler

/** The Me tab's view model: the session and the account service it reads the user's account from. */
class MeViewModel(
    private val userManager: SessionHandler,
    private val userService: AccountApi
) : ViewModel()
