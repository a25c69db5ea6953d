/*
 * Builds and posts a system notification from a push message's string map, and a tap on it opens
 * DeepLinkHandlerActivity with the parsed payload. Title text falls back from "title" to "message"
 * to an app string, and the body comes from "body". An "image" URL whose bitmap loads switches the
 * expanded view from big text to a big picture. On Android O and later the "General" channel is
 * created before posting. After posting, the app's push counter is incremented on the main thread
 * and the delivery is logged, while any exception is reported and not rethrown.
 */
package com.cydevex.compass.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import apiv3.fromJson
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.R
import com.cydevex.compass.activities.DeepLinkHandlerActivity
import com.cydevex.corelibrary.models.Notification
import com.cydevex.uilibrary.extensions.loadBitmap
import kotlin.random.Random
import unnamed.CrashLogger
import unnamed.ErrorReporterProvider

/**
 * Posts a push notification built from the given message data.
 */
internal suspend fun postCompassNotification(context: Context, data: Map<String, String>) {
    try {
        val payload = data["payload"]
        val customTitle = data["title"]
        val customMessage = data["message"]
        val customBody = data["body"]

        // A missing or empty "payload" ends the call here, so nothing is posted, counted or
        // logged.
        if (payload.isNullOrEmpty()) return

        val notification = Notification().fromJson(payload)

        val imageUrl = data["image"]
        val appOpen = CompassApplication.isAppOpen()

        // Intent that opens DeepLinkHandlerActivity
        val intent = Intent(context, DeepLinkHandlerActivity::class.java).apply {
            // The intent also carries whether the app was open when the push arrived, so the
            // handler activity can act on both values.
            putExtra("route", notification)  // Pass the notification object
            putExtra(
                "app_open",
                appOpen
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Ensure unique request code for pending intent to avoid overwriting
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT makes a matching earlier
        // pending intent take this intent's extras.
        val pendingFlags =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            } else {
                android.app.PendingIntent.FLAG_UPDATE_CURRENT
            }
        // The request code keeps only the low 32 bits of the current millis, so it can be
        // negative. Two pushes in the same millisecond share a code, and the later extras then
        // replace the earlier ones.
        val pendingIntent = android.app.PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            pendingFlags
        )

        val defaultTitle = context.getString(R.string.compass)
        // For example, data with only "message"="Sale" gives the title "Sale", and with neither
        // key the title is the R.string.compass text.
        val title = customTitle ?: customMessage ?: defaultTitle
        val bodyText =
            customBody

        val builder =
            NotificationCompat.Builder(
                context, "General"
            )
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(title)         // Set the title
                .setContentText(bodyText)      // Set the main body text (can be null)
                .setStyle(    // Provides the expanded text view
                    NotificationCompat.BigTextStyle()
                        .bigText(bodyText)
                )
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // Handle image for the picture style
        if (imageUrl != null) {
            // If the bitmap does not load, the BigTextStyle set above stays in place.
            val bitmap = context.loadBitmap(imageUrl)
            if (bitmap != null) {
                // This setStyle replaces the BigTextStyle. The null large icon hides the thumbnail
                // when expanded, and the cast picks the Bitmap overload.
                builder.setLargeIcon(bitmap)
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null as Bitmap?)
                    )
            }
        }

        // With `as?`, a missing manager makes the channel and notify calls below be skipped
        // without an error.
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Create notification channel for Android 8.0+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This runs on every push. Creating a channel whose id already exists does not reset
            // the importance the user has chosen.
            val channel = NotificationChannel(
                "General",
                context.getString(R.string.general_channel_notifications),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            manager?.createNotificationChannel(channel)
            builder.setChannelId("General")
        }

        // A random id lets each push appear as its own entry instead of replacing the last one.
        val notificationId = Random.nextInt()
        manager?.notify(notificationId, builder.build())

        // Increment the count of delivered push notifications
        val app = context.applicationContext as? CompassApplication
        app?.pushNotificationState?.let { state ->
            Handler(Looper.getMainLooper()).post {
                // Posting to the main looper runs this read-increment-write on the main thread,
                // and a null count counts as 0, so null becomes 1.
                state.setValue((state.getValue() ?: 0) + 1)
            }
        }

        ErrorReporterProvider.reporter?.let {
            it.logEvent(
                "Push Notification delivered with data",
                properties = mapOf("data" to data)
            )
        }
    } catch (e: Exception) {
        // Parsing, image or posting failures all end here after the report.
        CrashLogger().report(e)
        ErrorReporterProvider.reporter?.let { it.logError("Error posting notification", e) }
    }
}
