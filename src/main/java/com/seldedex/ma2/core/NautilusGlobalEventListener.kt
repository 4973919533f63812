package com.seldedex.ma2.core

/**
 * SDK 初期化の結果を受け取るリスナー. どちらもメインスレッドで呼ばれる.
 */
interface NautilusGlobalEventListener {
    /**
     * Receives whatever Throwable the background initialization threw.
     */
    fun onNautilusInitializeFailed(t: Throwable)
    fun onNautilusInitialized()
}
