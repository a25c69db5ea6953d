package unnamed

import apiv3.gen.notification.notifications.DeliveryChannel

/**
 * The label a notification channel is shown under in settings summaries; a missing channel gives
 * an empty label.
 */
class DeliveryChannelFormatter(private val channel: DeliveryChannel?) {
    val name: String
        get() = when (channel) {
            DeliveryChannel.EMAIL -> "Email"
            DeliveryChannel.PUSH -> "Push"
            DeliveryChannel.ACTIVITY_FEED -> "Activity feed"
            null -> ""
        }
}
