package com.cydevex.compass

import androidx.lifecycle.MutableLiveData
import snail.Observable
import unnamed.CompassAuthentication

/**
 * The app's side of the authentication flow (CompassAuthentication), handed to AuthRegistry at
 * start: back presses taken outside the flow's own views, and requests to reset the flow (1002
 * returns it to its start screen), sent by the tab containers that host it.
 */
object AuthenticationEvents : CompassAuthentication {
    override val backPressedEvent = MutableLiveData<Unit>()

    override val resetStateEvents = Observable<Int>()
}
