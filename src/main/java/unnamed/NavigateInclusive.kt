package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions

/**
 * Follows directions after popping the back stack down to [startInclusive], that destination
 * included, so the screen it leaves is not kept below the new one.
 */
fun NavController.navigateInclusive(directions: NavDirections, startInclusive: Int) {
    navigate(directions, navOptions { popUpTo(startInclusive) { inclusive = true } })
}
