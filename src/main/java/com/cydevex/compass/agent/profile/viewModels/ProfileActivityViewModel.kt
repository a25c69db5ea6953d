/*
 * Mirrors the session's current user into LiveData for the profile screen. The subscription starts
 * in init, so updates are tracked from construction. onCleared disposes it.
 */
package com.cydevex.compass.agent.profile.viewModels

import androidx.lifecycle.LiveData
import com.cydevex.corelibrary.models.User
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class ProfileActivityViewModel(
    sessionManager: SessionHandler
) : ViewModel() {

    /**
     * Has no initial value, so observers receive nothing until the session emits a user.
     */
    private val currentUserState: MutableLiveData<User> = MutableLiveData()

    val currentUserLiveData: LiveData<User> = currentUserState

    private val subscriptions = mutableListOf<Disposable>()

    init {
        subscriptions += sessionManager.observeUser()
            .subscribe(
                onNext = {
                    currentUserState.value = it
                }
            )
    }


    /**
     * Subscriptions are disposed before super.onCleared so no further user updates reach the state
     * after close.
     */
    override fun onCleared() {
        subscriptions.forEach { it.dispose() }

        super.onCleared()
    }
}
