package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import snail.Observable

/**
 * The app's side of the authentication flow, one for the app (the CompassAuthentication that
 * AuthRegistry.init hands the flow): back presses made outside the flow's views, and requests to
 * reset it to a destination (1002: its start screen).
 */
object NavigatorService : CompassAuthentication {
    private var presses = 0

    /** Each press reaches the observers there when it is made; one that comes later isn't sent an old one. */
    private val backPresses = object : MutableLiveData<Unit>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) {
            var seen = presses
            super.observe(owner) { if (presses != seen) { seen = presses; observer.onChanged(it) } }
        }
    }

    override val backPressedEvent: LiveData<Unit> = backPresses

    override val resetStateEvents: Observable<Int> = Observable()

    fun onBackPressed() {
        presses++
        backPresses.value = Unit
    }

    /** Asks the authentication flow to return to [destination]. */
    fun resetNavDestination(destination: Int) {
        resetStateEvents.next(destination)
    }
}
