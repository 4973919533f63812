package com.salesforce.marketingcloud.notifications;

import java.util.Map;

/**
 * Stand-in for the Marketing Cloud SDK's notification message (the SDK is not served here): the
 * message's payload.
 */
public class NotificationMessage {
    private final Map<String, String> payload;

    public NotificationMessage(Map<String, String> payload) {
        this.payload = payload;
    }

    public Map<String, String> payload() {
        return payload;
    }
}
