package com.iab.omid.library.fluctjp;

import android.content.Context;

/**
 * Stand-in for the OM (open measurement) SDK bundled in the ad SDK (not served here; the
 * measurement service is outside): activation only marks it active.
 */
public final class Omid {
    private static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }
}
