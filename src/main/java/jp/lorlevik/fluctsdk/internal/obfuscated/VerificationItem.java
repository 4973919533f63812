package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import com.iab.omid.library.fluctjp.adsession.VerificationScriptResource;

import java.util.List;

/**
 * Stand-in for one verification of an ad (vendor, script, tracking URLs); a rejected one only
 * fires its tracking URLs.
 */
public class VerificationItem {
    @NonNull
    private final String adVerification;
    private final VerificationScriptResource scriptResource;
    @NonNull
    private final List<String> trackingUrls;
    private final boolean rejected;

    /**
     * The tracking list is kept as given, not copied, so a later change to it shows through
     * getTrackingUrls.
     */
    public VerificationItem(@NonNull String adVerification, VerificationScriptResource scriptResource, @NonNull List<String> trackingUrls, boolean rejected) {
        this.adVerification = adVerification;
        this.scriptResource = scriptResource;
        this.trackingUrls = trackingUrls;
        this.rejected = rejected;
    }

    public boolean isRejected() {
        return rejected;
    }

    @NonNull
    public String getAdVerification() {
        return adVerification;
    }

    @NonNull
    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    public VerificationScriptResource getScriptResource() {
        return scriptResource;
    }
}
