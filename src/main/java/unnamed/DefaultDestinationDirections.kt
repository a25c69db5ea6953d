package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The global action of a tab's graph back to its root screen, clearing what is above it. */
object DefaultDestinationDirections {
    fun actionToDefaultDestination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_default_destination)
}
