package unnamed

import androidx.lifecycle.LiveData
import snail.Observable

/**
 * What the app that hosts the authentication flow tells it: back presses made outside the flow's
 * own views, and requests to reset the flow (1002 returns it to its start screen).
 */
interface CompassAuthentication {
    val backPressedEvent: LiveData<Unit>

    val resetStateEvents: Observable<Int>
}
