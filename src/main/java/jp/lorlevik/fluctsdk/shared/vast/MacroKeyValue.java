package jp.lorlevik.fluctsdk.shared.vast;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Stand-in for the ad SDK's tracking URL macros: macro name to value.
 */
public class MacroKeyValue extends HashMap<String, String> {

    public static void mergeBasic(@NonNull MacroKeyValue macros) {
        // Milliseconds since 1970, e.g. 1700000000000. put overwrites any earlier TIMESTAMP.
        macros.put("TIMESTAMP", String.valueOf(System.currentTimeMillis()));
    }

    public static void mergeAdVerification(@NonNull MacroKeyValue macros, @NonNull String adVerification) {
        // Overwrites any VENDOR set before.
        macros.put("VENDOR", adVerification);
    }
}
