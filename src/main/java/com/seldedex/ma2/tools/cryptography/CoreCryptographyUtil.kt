package com.seldedex.ma2.tools.cryptography

import android.content.Context

/**
 * 文字列を暗号化して端末に保存する.
 */
internal interface CoreCryptographyUtil {
    fun initialize(applicationContext: Context)
    fun save(key: String, value: String)
    fun load(key: String): String?
    fun remove(key: String)
}
