package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the notification feed screen, under the key NotificationContainerFragment
 * puts ("isConsumer"); absent, the feed is the agent's.
 */
public data class NotificationFeedFragmentArgs(
    public val isConsumer: Boolean = false
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotificationFeedFragmentArgs =
            NotificationFeedFragmentArgs(bundle.getBoolean("isConsumer", false))
    }
}
