package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions

/**
 * Follows directions after popping the back stack down to [startInclusive], that destination
 * included, so the screen it leaves is not kept below the new one. When the new screen is the one
 * left on top after the pop (back to a tab's root), it takes that entry's place instead of
 * stacking a second copy.
 */
fun NavController.navigateInclusive(directions: NavDirections, startInclusive: Int) {
    navigate(directions, navOptions {
        popUpTo(startInclusive) { inclusive = true }
        launchSingleTop = true
    })
}
