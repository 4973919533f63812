package jp.lorlevik.fluctsdk;

import android.util.Log;

/**
 * Stand-in for the ad SDK's internal log: writes to logcat.
 */
public class LorlevikInternalLog {
    /**
     * Warning level only; tag and message go to logcat unchanged.
     */
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
