package com.cydevex.compass.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import unnamed.ContactField
import unnamed.Disposable
import unnamed.ResourceRegistry
import unnamed.SessionHandler
import unnamed.UserPrivacyRepository
import unnamed.orFalse
import unnamed.viewModelScope

class UserPrivacyViewModel(private val repository: UserPrivacyRepository,
                           private val sessionManager: SessionHandler) : ResourceRegistry() {

    /**
     * Collection keeps running for 300,000 ms (5 minutes) after the last observer leaves, so short
     * gaps do not restart it.
     */
    private val userLiveData = repository.getTrackingEnabled().asLiveData(viewModelScope.coroutineContext, 300_000L)
    private val loggedIn = ContactField()
    private val subscriptions = mutableListOf<Disposable>()

    init {
        subscriptions.add(sessionManager.observeLoading().subscribe(onNext = {
            loggedIn.value = it != null
        }))
    }

    override fun onClose() {
        // Subscriptions are disposed before the base class closes.
        subscriptions.forEach(Disposable::dispose)
        super.onClose()
    }

    /**
     * Emits only when the logged-in state actually changes.
     */
    fun getLoggedInLiveData() = loggedIn.distinctUntilChanged()

    fun getUserLiveData(): LiveData<Boolean?> = userLiveData

    fun setTrackingEnabled(enabled: Boolean) {
        repository.setTrackingEnabled(enabled)
    }

    fun shouldShowPrompt(): Boolean {
        // The value is also null before the first emission, so an early call treats the choice as
        // unset.
        return userLiveData.value == null && isInstabugPromptMode && sessionManager.user?.isVerified.orFalse()
    }

    fun shouldShowNonInstabugPrompt(): Boolean {
        return userLiveData.value == null && isNotInstabugPromptMode
    }
}
