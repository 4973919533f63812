/*
 * Holds two card-scan tracking strings: the direct-input button and running a scan.
 */
package com.lv.imanara.custom.common.tracking.event

interface CardScan {

    companion object {

        /**
         * 直接入力ボタンタップ時に送信
         */
        const val DIRECT = "CARDSCAN_BTN_DIRECT_INPUT"

        /**
         * スキャン実行
         */
        const val EXECUTE = "CARDSCAN_EXECUTE_SCAN"
    }
}
