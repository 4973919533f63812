package com.lv.imanara.core.base.util;

import android.util.Log;

import com.dortalor.BuildConfig;

/**
 * ログ出力ユーティリティ。d/i はデバッグビルドのみ出力し、e は常に出力する。
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "MA";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf lets a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        // Unlike d and i, this is written in release builds too.
        Log.e(tag, String.valueOf(msg));
    }
}
