package com.lv.imanara.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.manager.PreferencesManager;

/**
 * SharedPreferences の読み書き。PreferencesManager.init で設定された Context と TAG（ファイル名）を使う。
 */
public class SharedPreferencesUtil {

    private static SharedPreferences getPreferences() {
        // PreferencesManager.init must have set context before any method here is called.
        return PreferencesManager.context.getSharedPreferences(PreferencesManager.TAG, Context.MODE_PRIVATE);
    }

    // 未保存の場合は空文字
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply writes to disk asynchronously, but a read right after already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    // キーが存在しない場合は true
    public static boolean getBooleanNonKeyTrue(String key) {
        return getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static void setFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    // double は精度を落とさないよう long のビット列で保存する
    public static double getDouble(String key, double defValue) {
        SharedPreferences preferences = getPreferences();
        // Checked first because getLong's default of 0 would decode to 0.0 instead of defValue.
        if (!preferences.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0));
    }

    public static void setDouble(String key, double value) {
        // Stores the exact bits; for example 1.5 is stored as 0x3FF8000000000000L.
        getPreferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    /**
     * オブジェクトをJSONにして保存する
     */
    public static void saveCacheByJson(String key, Object object) {
        setString(key, new Gson().toJson(object));
    }

    /**
     * JSONで保存したオブジェクトを読み込む。未保存や読めない場合は null
     */
    public static <T> Object loadCacheByEntity(String key, TypeToken<T> typeToken) {
        // A null default separates "never saved" from a saved empty string.
        String json = getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Gson returns null for an empty stored string.
            return new Gson().fromJson(json, typeToken.getType());
        } catch (RuntimeException e) {
            LogUtil.e("SharedPreferencesUtil#loadCacheByEntity:" + e);
            return null;
        }
    }
}
