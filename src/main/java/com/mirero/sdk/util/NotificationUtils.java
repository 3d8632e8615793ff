package com.mirero.sdk.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Status bar notifications.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "com.mirero.sdk.notification";

    /**
     * Shows text under the app's name with the given icon; a tap starts intent and clears the
     * notification. A later notification for the same intent replaces this one.
     */
    public static void showNotification(Context context, Intent intent, String text, int icon,
            boolean vibrate) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence title = context.getApplicationInfo().loadLabel(context.getPackageManager());
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification is shown only through a channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        manager.notify(intent.filterHashCode(), builder.build());
    }
}
