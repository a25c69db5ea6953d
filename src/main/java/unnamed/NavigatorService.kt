package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import snail.Observable

/**
 * The app's side of the authentication flow, one for the app (the CompassAuthentication that
 * AuthRegistry.init hands the flow): back presses made outside the flow's views, and requests to
 * reset it to a destination (1002: its start screen).
 */
object NavigatorService : CompassAuthentication {
    override val backPressedEvent: LiveData<Unit> = MutableLiveData()

    override val resetStateEvents: Observable<Int> = Observable()

    /** Asks the authentication flow to return to [destination]. */
    fun resetNavDestination(destination: Int) {
        resetStateEvents.next(destination)
    }
}
