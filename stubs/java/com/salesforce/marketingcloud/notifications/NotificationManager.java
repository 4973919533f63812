package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.content.Context;

/**
 * Stand-in for the Marketing Cloud SDK's notification helper (the SDK is not served here):
 * creates the service's default channel and returns its id.
 */
public class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "com.marketingcloud.default";

    public static String createDefaultNotificationChannel(Context context) {
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        return DEFAULT_CHANNEL_ID;
    }
}
