package com.iab.omid.library.fluctjp.adsession;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OM SDK's ad session context (the OM SDK is not served here): what a native ad
 * session would be measured with.
 */
public final class AdSessionContext {
    public final Partner partner;
    public final String omidJsScript;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, String omidJsScript, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.omidJsScript = omidJsScript;
        this.verificationScriptResources = new ArrayList<>(resources);
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScript, List<VerificationScriptResource> resources, String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner, omidJsScript, resources, contentUrl, customReferenceData);
    }
}
