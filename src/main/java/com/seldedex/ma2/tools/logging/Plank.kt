package com.seldedex.ma2.tools.logging

import android.util.Log

/**
 * SDK のログ出力. logLevel 未満のログは出さない.
 */
object Plank {
    private const val TAG = "Nautilus"

    @JvmStatic
    var logLevel: LogLevel = LogLevel.Warn

    @JvmStatic
    fun d(tag: String, message: String) {
        if (LogLevel.Debug.canLogging(logLevel)) Log.d(tag, message)
    }

    @JvmStatic
    fun d(message: String) = d(TAG, message)

    @JvmStatic
    fun i(message: String) {
        if (LogLevel.Info.canLogging(logLevel)) Log.i(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        if (LogLevel.Warn.canLogging(logLevel)) Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        if (LogLevel.Error.canLogging(logLevel)) Log.e(TAG, message)
    }
}
