package com.cydevex.corelibrary.zendesk

import zendesk.messaging.android.push.PushNotifications

/**
 * The app's side of Zendesk support chat: hands the device's push token to Zendesk so support
 * replies reach this device.
 */
object ZendeskMessagingClient {

    fun updatePushToken(deviceToken: String) {
        PushNotifications.updatePushNotificationToken(deviceToken)
    }
}
