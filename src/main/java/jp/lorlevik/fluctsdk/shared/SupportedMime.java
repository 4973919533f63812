package jp.lorlevik.fluctsdk.shared;

/**
 * Stand-in for the ad SDK's supported creative types, as sent with a request.
 */
public class SupportedMime {
    /**
     * A fixed comma-separated list with no spaces, the same on every call.
     */
    public static String getDlvParam() {
        return "image/png,image/jpeg,image/gif";
    }
}
