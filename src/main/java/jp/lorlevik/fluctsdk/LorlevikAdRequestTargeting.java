package jp.lorlevik.fluctsdk;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK's request targeting: the values an ad request may carry.
 */
public class LorlevikAdRequestTargeting {
    @Nullable
    private String publisherProvidedId;
    @Nullable
    private String yob;
    @Nullable
    private LorlevikGender gender;
    @Nullable
    private ChildDirectedConfigs childDirectedConfigs;
    private boolean underAgeOfConsent;

    /**
     * Only this field has a setter; the others keep their defaults, null or false.
     */
    public void setPublisherProvidedId(@Nullable String publisherProvidedId) {
        this.publisherProvidedId = publisherProvidedId;
    }

    @Nullable
    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    @Nullable
    public String getYOB() {
        return yob;
    }

    @Nullable
    public LorlevikGender getGender() {
        return gender;
    }

    @Nullable
    public ChildDirectedConfigs getChildDirectedConfigs() {
        return childDirectedConfigs;
    }

    public boolean isUnderAgeOfConsent() {
        return underAgeOfConsent;
    }

    /**
     * Only publisher id, birth year and gender count; the child-directed settings and
     * underAgeOfConsent never make this true.
     */
    public static boolean isTargetingInfoDefined(@Nullable LorlevikAdRequestTargeting targeting) {
        return targeting != null
                && (targeting.yob != null || targeting.gender != null || targeting.publisherProvidedId != null);
    }

    public enum LorlevikGender {
        UNKNOWN(""),
        MALE("m"),
        FEMALE("f");

        private final String val;

        LorlevikGender(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }
}
