package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Marketing Cloud SDK's push manager (the SDK is not served here; its service is
 * outside). The service's messages carry {@link #SERVICE_KEY} = {@link #SERVICE_VALUE} in their
 * payload; handled messages are kept, nothing is shown.
 */
public class PushMessageManager {
    public static final String SERVICE_KEY = "_sid";
    public static final String SERVICE_VALUE = "SFMC";

    private boolean pushEnabled;
    private final List<RemoteMessage> handled = new ArrayList<>();

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && SERVICE_VALUE.equals(data.get(SERVICE_KEY));
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && isMarketingCloudPush(message.getData());
    }

    public synchronized void enablePush() {
        pushEnabled = true;
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Only keeps the message, where the Marketing Cloud SDK shows it as a notification.
     */
    public synchronized boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handled.add(message);
        return true;
    }
}
