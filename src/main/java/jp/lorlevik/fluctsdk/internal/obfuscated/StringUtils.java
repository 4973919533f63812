package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK's string helper.
 */
public class StringUtils {
    /**
     * False for null and for the empty string; a string of spaces counts as not empty.
     */
    public static boolean isNotEmpty(@Nullable String s) {
        return s != null && !s.isEmpty();
    }
}
