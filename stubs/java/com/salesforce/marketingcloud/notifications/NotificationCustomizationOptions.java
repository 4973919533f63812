package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the Marketing Cloud SDK's notification options (the SDK is not served here): the
 * small icon, and how a message gets its launch intent and channel.
 */
public class NotificationCustomizationOptions {
    public final int smallIconResId;
    public final LaunchIntentProvider launchIntentProvider;
    public final ChannelIdProvider channelIdProvider;

    private NotificationCustomizationOptions(int smallIconResId, LaunchIntentProvider launchIntentProvider, ChannelIdProvider channelIdProvider) {
        this.smallIconResId = smallIconResId;
        this.launchIntentProvider = launchIntentProvider;
        this.channelIdProvider = channelIdProvider;
    }

    public static NotificationCustomizationOptions create(int smallIconResId, LaunchIntentProvider launchIntentProvider, ChannelIdProvider channelIdProvider) {
        return new NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider);
    }

    public interface LaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage message);
    }

    public interface ChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage message);
    }
}
