/*
 * Holds the single tracking string for the floating ad's close button.
 */
package com.lv.imanara.custom.common.tracking.event

interface FloatingAd {

    companion object {

        /**
         * フローティング広告の閉じるボタン
         */
        const val BTN_CLOSE = "FLOATING_BTN_CLOSE"
    }
}
