package com.seldedex.ma2.core

/**
 * SDK を組み込んだアプリの情報. userAgent は各APIリクエストの User-Agent になる.
 */
class NautilusAppInfo internal constructor(
    val packageName: String,
    val versionName: String,
    val userAgent: String
)
