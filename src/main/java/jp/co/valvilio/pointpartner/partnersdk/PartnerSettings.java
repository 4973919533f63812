package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Settings of the SDK user kept by AuthPrefs.
 */
public interface PartnerSettings {

    /**
     * Only the client id has no matching getter here; the flags below read back through their
     * is-methods.
     */
    void setClientId(String id);

    void setStaging(boolean isStaging);

    boolean isStaging();

    void setDebugMode(boolean isDebug);

    boolean isDebugMode();

    void setAnalyticsEnabled(boolean isAnalyticsEnabled);

    boolean isAnalyticsEnabled();
}
