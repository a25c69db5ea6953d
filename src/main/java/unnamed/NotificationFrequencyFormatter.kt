package unnamed

import apiv3.gen.notification.preference.NotificationFrequency

/**
 * How a notification frequency reads in settings summaries. name tells how often ("Daily");
 * description tells only whether notifications come at all ("On" / "Off"), for channels such as
 * push that have no schedule. A missing frequency reads as never.
 */
class NotificationFrequencyFormatter(private val frequency: NotificationFrequency?) {
    val name: String
        get() = when (frequency) {
            NotificationFrequency.IMMEDIATE, NotificationFrequency.ALMOST_IMMEDIATE -> "Instant"
            NotificationFrequency.HOURLY -> "Hourly"
            NotificationFrequency.DAILY -> "Daily"
            NotificationFrequency.WEEKLY -> "Weekly"
            NotificationFrequency.MONTHLY -> "Monthly"
            NotificationFrequency.NEVER, null -> "Never"
        }

    val description: String
        get() = if (frequency == null || frequency == NotificationFrequency.NEVER) "Off" else "On"
}
