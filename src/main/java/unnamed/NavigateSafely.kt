package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Follows directions only when the current destination offers its action, so a double tap or a
 * late call from a screen already left does not throw.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
