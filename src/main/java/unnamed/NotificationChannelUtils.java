/*
 * Ensures a notification channel exists and rebuilds a notification to post on it, or reports
 * whether a channel is blocked.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationChannelUtils {

    public static Notification recoverNotificationWithChannel(Context context, NotificationManager notificationManager, Notification notification, String channelId, String channelName) {
        // Importance 3 is IMPORTANCE_DEFAULT; if the channel already exists, Android keeps its
        // current importance, so a user's setting survives.
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, 3));

        // Importance 0 means the channel is blocked; null tells the caller not to post.
        boolean isChannelDisabled = notificationManager.getNotificationChannel(channelId).getImportance() == 0;
        if (isChannelDisabled) return null;

        Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
        builder.setChannelId(channelId);
        return builder.build();
    }

    public static boolean isChannelEnabled(NotificationManager notificationManager, String channelId) {
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        // A channel that does not exist counts as enabled.
        return channel == null || channel.getImportance() != 0;
    }
}
