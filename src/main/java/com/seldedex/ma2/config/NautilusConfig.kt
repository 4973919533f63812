package com.seldedex.ma2.config

import com.seldedex.ma2.messaging.NautilusMessaging

/**
 * SDK の機能を有効にする. 初期化完了 (onNautilusInitialized) の後に activate を呼ぶと、
 * バナー・アプリ内メッセージ・識別の各機能が使えるようになる.
 */
object NautilusConfig {
    @Volatile
    internal var isActivated = false
        private set

    @JvmStatic
    fun activate() {
        // The flag is set before onActivated runs, so featureError already reports no unavailable
        // error during that call.
        isActivated = true
        NautilusMessaging.onActivated()
    }

    internal fun deactivate() {
        isActivated = false
    }
}
