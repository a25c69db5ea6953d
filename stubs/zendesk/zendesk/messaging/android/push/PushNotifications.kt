// Stand-in for Zendesk messaging push registration (zendesk.messaging.android.push.PushNotifications), which no registry serves.
package zendesk.messaging.android.push

import android.util.Log

/**
 * Plain stand-in: there is no Zendesk service in this build to register the device's push token
 * with, so the registration is only written to the log.
 */
object PushNotifications {

    fun updatePushNotificationToken(token: String) {
        Log.i("Zendesk", "Push token registration skipped (${token.length} characters); no support chat in this build")
    }
}
