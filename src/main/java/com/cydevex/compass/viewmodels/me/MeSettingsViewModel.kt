package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydevex.authentication.service.AuthZeroAuthenticationService
import com.cydevex.corelibrary.models.Region
import com.cydevex.corelibrary.models.User
import snail.Observable
import unnamed.SessionHandler

/**
 * The Me settings screen: the signed-in user's region, the session's user stream, and signing out
 * (stored sign-in credentials cleared, then the session logged out). signingOut is true while a
 * sign-out runs and false once it is done.
 */
internal class MeSettingsViewModel(
    private val userManager: SessionHandler,
    private val authService: AuthZeroAuthenticationService
) : ViewModel() {

    private val signingOut = MutableLiveData<Boolean?>()

    fun signingOut(): LiveData<Boolean?> = signingOut

    fun currentRegion(): Region? = userManager.user?.region

    fun userUpdates(): Observable<User?> = userManager.observeUser()

    fun signOut() {
        signingOut.value = true
        authService.reset()
        userManager.logOut()
        signingOut.value = false
    }
}
