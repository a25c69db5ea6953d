/*
 * Exposes the repository's tracking choice and the login state as LiveData and decides whether a
 * consent prompt should appear. The session subscription made in init feeds loggedIn and is
 * disposed in onCleared. Choices go straight to the repository, whose flow then updates
 * userLiveData.
 */
package com.cydevex.compass.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import unnamed.Disposable
import unnamed.SessionHandler
import unnamed.UserPrivacyRepository
import unnamed.orFalse

class UserPrivacyViewModel(private val repository: UserPrivacyRepository,
                           private val sessionManager: SessionHandler) : ViewModel() {

    /**
     * After the last observer leaves, collection continues for 300_000 ms (five minutes) before it
     * stops.
     */
    private val userLiveData = repository.getTrackingEnabled().asLiveData(viewModelScope.coroutineContext, 300_000L)
    private val loggedIn = MutableLiveData<Boolean>()
    private val subscriptions = mutableListOf<Disposable>()

    init {
        // Sets true for any non-null user and false when the user is null.
        subscriptions.add(sessionManager.observeUser().subscribe(onNext = {
            loggedIn.value = it != null
        }))
    }

    override fun onCleared() {
        subscriptions.forEach(Disposable::dispose)
        super.onCleared()
    }

    /**
     * Each call wraps loggedIn in a new LiveData that drops repeated values.
     */
    fun getLoggedInLiveData() = loggedIn.distinctUntilChanged()

    fun getUserLiveData(): LiveData<Boolean?> = userLiveData

    fun setTrackingEnabled(enabled: Boolean) {
        repository.setTrackingEnabled(enabled)
    }

    fun shouldShowPrompt(): Boolean {
        // Requires that no choice is recorded, that the display mode matches and that the user is
        // verified; a missing session user counts as unverified.
        return userLiveData.value == null && isInstabugPromptMode && sessionManager.user?.isVerified.orFalse()
    }

    fun shouldShowNonInstabugPrompt(): Boolean {
        // Unlike shouldShowPrompt, this applies no session or verification check.
        return userLiveData.value == null && isNotInstabugPromptMode
    }
}
