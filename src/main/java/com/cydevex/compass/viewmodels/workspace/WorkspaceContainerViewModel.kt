package com.cydevex.compass.viewmodels.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.SessionHandler

/** The Workspace tab's container: whether someone is signed in, kept current from the session's user stream. */
class WorkspaceContainerViewModel(
    private val userManager: SessionHandler
) : ViewModel() {

    private val loggedInState = MutableLiveData(userManager.isLoggedIn)
    val loggedIn: LiveData<Boolean> = loggedInState

    private val subscription: Disposable = userManager.observeUser().subscribe(
        Dispatchers.Main,
        onNext = { user -> loggedInState.value = user != null }
    )

    override fun onCleared() {
        subscription.dispose()
        super.onCleared()
    }
}
