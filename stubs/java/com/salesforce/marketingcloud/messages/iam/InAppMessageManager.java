package com.salesforce.marketingcloud.messages.iam;

/**
 * Stand-in for the Marketing Cloud SDK's in-app message manager (the SDK is not served here; its
 * service is outside, so no message arrives): keeps the listener it is given.
 */
public class InAppMessageManager {
    private EventListener listener;

    public synchronized void setInAppMessageListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized EventListener getInAppMessageListener() {
        return listener;
    }

    public interface EventListener {
        boolean shouldShowMessage(InAppMessage message);

        void didShowMessage(InAppMessage message);

        void didCloseMessage(InAppMessage message);
    }
}
