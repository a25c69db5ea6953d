package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the notification settings screen, under the key its navigation action puts
 * (MoreFragmentDirections.actionToNotificationsSettings: "deliveryChannel", the channel's code as
 * text); an absent or unreadable value gives null.
 */
public data class NotificationsSettingsArgs(
    public val deliveryChannelCode: Int? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): NotificationsSettingsArgs =
            NotificationsSettingsArgs(bundle.getString("deliveryChannel")?.toIntOrNull())
    }
}
