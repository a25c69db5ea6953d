package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import snail.Observable

/**
 * The app's side of the authentication flow (the CompassAuthentication that AuthRegistry hands it):
 * back presses made outside the flow's views, and requests to reset it to a destination (1002: its
 * start screen).
 */
class NavigatorService : CompassAuthentication {
    override val backPressedEvent: LiveData<Unit> = MutableLiveData()

    override val resetStateEvents: Observable<Int> = Observable()

    /** Asks the authentication flow to return to [destination]. */
    fun resetNavDestination(destination: Int) {
        resetStateEvents.next(destination)
    }
}
