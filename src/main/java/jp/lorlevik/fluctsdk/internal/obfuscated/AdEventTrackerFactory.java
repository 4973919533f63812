/*
 * Returns a new AdEventTracker on every call; nothing is cached or shared between calls.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;

public class AdEventTrackerFactory {
    public AdEventTracker createTracker() {
        return new AdEventTracker();
    }
}
