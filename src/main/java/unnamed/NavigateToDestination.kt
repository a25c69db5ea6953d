package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Follows [directions] when the controller still shows [fromId], the screen that asked for it, and
 * that screen has the action; a second tap after the screen has been left does nothing.
 */
fun NavController.navigateToDestination(directions: NavDirections, fromId: Int) {
    if (currentDestination?.id == fromId) navigateSafely(directions)
}
