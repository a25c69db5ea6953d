package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import snail.Observable

/**
 * The app's side of the authentication flow (CompassAuthentication), one for the app: the tab
 * containers hand it back presses made outside the flow's views and ask it to reset the flow's
 * navigation (resetNavDestination(1002) returns it to its start screen).
 */
class NavigatorService : CompassAuthentication {
    private val backPresses = MutableLiveData<Unit>()

    override val backPressedEvent: LiveData<Unit> = backPresses

    override val resetStateEvents = Observable<Int>()

    fun onBackPressed() {
        backPresses.value = Unit
    }

    fun resetNavDestination(destination: Int) {
        resetStateEvents.next(destination)
    }
}
