package com.seldedex.ma2.messaging

/**
 * アプリ内メッセージの表示・操作を受け取るリスナー. すべてメインスレッドで呼ばれる.
 */
interface NautilusMessagingEventListener {
    /** アクションボタンにアプリ内遷移が設定されていたとき、その遷移パラメータを渡す */
    fun invokeInAppTransition(transitionParams: String)
    fun beforeDisplayInAppMessage(messageId: Int?)
    fun afterDisplayInAppMessage(messageId: Int?)
    fun beforeCloseInAppMessage(messageId: Int?)
    fun afterCloseInAppMessage(messageId: Int?)
    fun onClickActionButtonInAppMessage(messageId: Int?, buttonId: Int)
    fun onClickCloseButtonInAppMessage(messageId: Int?)
}
