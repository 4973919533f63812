package com.iab.omid.library.fluctjp.adsession;

/**
 * Stand-in for the OM SDK's integration partner (the OM SDK is not served here): name and
 * version.
 */
public final class Partner {
    public final String name;
    public final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Unlike the OM SDK, this does not reject a null or empty name or version.
     */
    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
