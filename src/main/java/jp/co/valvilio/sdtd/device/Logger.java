/*
 * Wraps android.util.Log so each call writes only while the static enabled flag is true, tagging
 * entries with the caller class's fully qualified name.
 */
package jp.co.valvilio.sdtd.device;

import android.util.Log;

/**
 *  @hide
 */
final public class Logger {

    /**
     * Starts false, so every method below does nothing until the flag changes.
     */
    private static Boolean enabled = false; // Whether logging is enabled or not.

    public static void debug(final Class<?> cls, final String message) {
        if (enabled) {
            Log.d(cls.getName(), message);
        }
    }

    public static void error(final Class<?> cls, final String message, final Throwable tr) {
        if (enabled) {
            Log.e(cls.getName(), message, tr);
        }
    }

    public static void warn(final Class<?> cls, final String message) {
        if (enabled) {
            Log.w(cls.getName(), message);
        }
    }

    public static void error(final Class<?> cls, final String message) {
        if (enabled) {
            Log.e(cls.getName(), message);
        }
    }
}
