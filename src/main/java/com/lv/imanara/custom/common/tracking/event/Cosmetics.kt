/*
 * Holds the tracking strings for the cosmetics message button and the usage-history button.
 */
package com.lv.imanara.custom.common.tracking.event

interface Cosmetics {

    companion object {

        /**
         * メッセージボタンタップ時に送信
         */
        const val COSMETICS_MESSAGE = "COSMETICS_MESSAGE"

        /**
         * 利用履歴ボタンタップ時に送信
         */
        const val COSMETICS_HISTORY = "COSMETICS_HISTORY"
    }
}
