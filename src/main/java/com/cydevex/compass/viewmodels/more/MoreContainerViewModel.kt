package com.cydevex.compass.viewmodels.more

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Disposable
import unnamed.SessionHandler

/**
 * The More tab's container: whether someone is signed in, kept current from the session's user
 * stream.
 */
class MoreContainerViewModel(
    private val userManager: SessionHandler
) : ViewModel() {

    val isLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(userManager.isLoggedIn)

    private val subscription: Disposable = userManager.observeUser().subscribe(
        onNext = { user -> isLoggedIn.value = user != null }
    )

    override fun onCleared() {
        subscription.dispose()
        super.onCleared()
    }
}
