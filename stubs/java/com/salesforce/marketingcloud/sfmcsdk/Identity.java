package com.salesforce.marketingcloud.sfmcsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for sfmcsdk's identity module (the SDK is not served here; its service is outside):
 * keeps the profile id and attributes it is given.
 */
public class Identity {
    private String profileId;
    private final Map<String, String> profileAttributes = new HashMap<>();

    public synchronized void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public synchronized void setProfileAttribute(String key, String value) {
        profileAttributes.put(key, value);
    }

    public synchronized String getProfileId() {
        return profileId;
    }

    public synchronized Map<String, String> getProfileAttributes() {
        return new HashMap<>(profileAttributes);
    }
}
