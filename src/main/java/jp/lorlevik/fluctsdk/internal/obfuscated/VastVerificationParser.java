package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.VastAd;

/**
 * Stand-in for the ad SDK's verification parser: the verifications a VAST ad carries.
 */
public class VastVerificationParser {
    @NonNull
    private final VastAd vast;

    public VastVerificationParser(@NonNull VastAd vast) {
        this.vast = vast;
    }

    @NonNull
    public List<VerificationItem> parse() {
        // A new list on each call, so the caller may change it without touching the ad's own list.
        return new ArrayList<>(vast.verifications);
    }
}
