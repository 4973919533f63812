package com.salesforce.marketingcloud.messages.iam;

/**
 * Stand-in for the Marketing Cloud SDK's in-app message (the SDK is not served here): its body
 * text.
 */
public class InAppMessage {
    private final String body;

    public InAppMessage(String body) {
        this.body = body;
    }

    public String body() {
        return body;
    }
}
