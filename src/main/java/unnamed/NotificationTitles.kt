package unnamed

import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.compass.R

/** The name of a delivery channel on the notification settings screens ("Email", "Push"...). */
val DeliveryChannel.titleResource: Int
    get() = when (this) {
        DeliveryChannel.ACTIVITY_FEED -> R.string.notification_channel_activity_feed
        DeliveryChannel.EMAIL -> R.string.notification_channel_email
        DeliveryChannel.PUSH -> R.string.notification_channel_push
    }

/** The name of a notification frequency, as its picker shows it. */
val NotificationFrequency.title: Int
    get() = when (this) {
        NotificationFrequency.IMMEDIATE -> R.string.notification_frequency_immediate
        NotificationFrequency.ALMOST_IMMEDIATE -> R.string.notification_frequency_almost_immediate
        NotificationFrequency.HOURLY -> R.string.notification_frequency_hourly
        NotificationFrequency.DAILY -> R.string.notification_frequency_daily
        NotificationFrequency.WEEKLY -> R.string.notification_frequency_weekly
        NotificationFrequency.MONTHLY -> R.string.notification_frequency_monthly
        NotificationFrequency.NEVER -> R.string.notification_frequency_never
    }
