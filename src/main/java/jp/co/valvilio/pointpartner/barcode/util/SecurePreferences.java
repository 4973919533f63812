package jp.co.valvilio.pointpartner.barcode.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in a preferences file private to the app.
 */
public final class SecurePreferences {

    /**
     * Backed by a file opened with MODE_PRIVATE, so other apps cannot read it.
     */
    private final SharedPreferences preferences;

    public SecurePreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but a get() right after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
