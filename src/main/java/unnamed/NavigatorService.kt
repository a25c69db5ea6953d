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
    private val backPresses = MutableLiveData<Unit>()

    override val backPressedEvent: LiveData<Unit> = backPresses

    override val resetStateEvents: Observable<Int> = Observable()

    fun onBackPressed() {
        backPresses.value = Unit
    }

    /** Asks the authentication flow to return to [destination]. */
    fun resetNavDestination(destination: Int) {
        resetStateEvents.next(destination)
    }
}
