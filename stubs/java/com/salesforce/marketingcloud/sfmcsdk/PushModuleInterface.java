package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/**
 * Stand-in for sfmcsdk's push module (the SDK is not served here): its push and in-app message
 * managers.
 */
public class PushModuleInterface {
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }

    public interface ReadyListener {
        void ready(PushModuleInterface module);
    }
}
