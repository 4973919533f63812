package com.iab.omid.library.fluctjp.adsession;

import java.net.URL;

/**
 * Stand-in for the OM SDK's verification script reference (the OM SDK is not served here):
 * vendor, script URL and parameters.
 */
public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    public VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }
}
