package jp.lorlevik.fluctsdk.shared.vast;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.internal.obfuscated.VerificationItem;

/**
 * Stand-in for the ad SDK's VAST ad: the stand-in ad service serves none, so it only carries its
 * verifications.
 */
public class VastAd {
    /**
     * Mutable and starts empty; each parse copies it.
     */
    public final List<VerificationItem> verifications = new ArrayList<>();
}
