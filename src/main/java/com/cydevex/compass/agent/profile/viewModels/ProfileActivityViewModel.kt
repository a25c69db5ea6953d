package com.cydevex.compass.agent.profile.viewModels

import androidx.lifecycle.LiveData
import com.cydevex.corelibrary.models.User
import unnamed.Disposable
import unnamed.ListItemsSource
import unnamed.ResourceRegistry
import unnamed.SessionHandler

class ProfileActivityViewModel(
    sessionManager: SessionHandler
) : ResourceRegistry() {

    private val currentUserState: ListItemsSource<User> = ListItemsSource()

    val currentUserLiveData: LiveData<User> = currentUserState

    private val subscriptions = mutableListOf<Disposable>()

    /**
     * Every session user emission replaces the current user.
     */
    init {
        subscriptions += sessionManager.observeLoading()
            .observeSubscribe(
                onItem = {
                    currentUserState.update(it)
                }
            )
    }


    /**
     * Subscriptions are disposed before super.onClose so no further user updates reach the state
     * after close.
     */
    override fun onClose() {
        subscriptions.forEach { it.dispose() }

        super.onClose()
    }
}
