package jp.lorlevik.fluctsdk.shared.network;

import androidx.annotation.NonNull;

import java.util.List;

import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;

/**
 * Stand-in for the ad SDK's event tracker: the measurement service is outside and is not rebuilt,
 * so tracking events are sent nowhere.
 */
public class AdEventTracker {
    /**
     * Does nothing: no URL is requested and the macros are not read.
     */
    public void sendTrackingEvents(@NonNull List<String> urls, @NonNull MacroKeyValue macros) {
    }
}
