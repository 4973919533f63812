/*
 * Turns click broadcasts from the point card screen into calls on the Listener passed in the
 * constructor. The action name is read from the INTENT_KEY_ACTION extra. A null or empty name
 * defaults to the barcode action. Each known name goes to one listener method.
 */
package com.lv.imanara.custom.member.card

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

/**
 * バーコードボタンやユーザ情報へのクリックアクションを受け取り、
 * Activityのイベントに変換する。
 */
class BarCodeClickReceiver(private val listener: Listener) : BroadcastReceiver() {

    /**
     * 処理をアクティビティ側に通知するイベントリスナ
     *
     * @property onBarCodeClicked 巨大バーコードのクリックイベント
     * @property onCopyCardNumberClicked カード番号のコピーボタンクリックイベント
     * @property onPointHistoryClicked ポイント履歴表示ボタンクリック時
     *
     */
    interface Listener {
        fun onBarCodeClicked(actionName: String)
        fun onCopyCardNumberClicked(actionName: String)
        fun onPointHistoryClicked(actionName: String)
        /**
         * Called for POINTCARD_BTN_RELOAD_POINT; onRankImageClicked below is called for
         * POINTCARD_BTN_RANK_EXP.
         */
        fun onReloadClicked(actionName: String)
        fun onRankImageClicked(actionName: String)
    }

    /**
     * INTENT_KEY_ACTION names the extra that onReceive reads; onReceive never checks intent.action
     * against ACTION.
     */
    companion object {
        const val ACTION = "ACTION_CLICK_BAR_CODE"
        const val INTENT_KEY_ACTION = "INTENT_KEY_ACTION"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // actionの種類をIntentから取得
        // actionがnullまたは空だとバーコードクリックとみなす
        val action = intent?.getStringExtra(INTENT_KEY_ACTION)
            .takeUnless { TextUtils.isEmpty(it) } ?: "POINTCARD_TAP_BARCORD"

        // The normal and special barcode names both reach onBarCodeClicked, which gets the name so
        // they can be told apart. A name matching no branch, such as a misspelt one, is ignored
        // with no error.
        when (action) {
            "POINTCARD_TAP_BARCORD", "POINTCARD_TAP_SPECIAL_BARCORD" -> listener.onBarCodeClicked(
                action
            )

            "POINTCARD_BTN_COPY_CARD_NUMBER" -> listener.onCopyCardNumberClicked(action)
            "POINTCARD_BTN_POINT_HISTORY" -> listener.onPointHistoryClicked(action)
            "POINTCARD_BTN_RELOAD_POINT" -> listener.onReloadClicked(action)
            "POINTCARD_BTN_RANK_EXP" -> listener.onRankImageClicked(action)
        }
    }
}
