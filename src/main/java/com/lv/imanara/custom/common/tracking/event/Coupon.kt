/*
 * Holds the coupon tracking strings. QR-code taps are split between the list (LIST_CODE) and the
 * detail screen (DETAIL_CODE). The list screen also has strings for the show/hide QR buttons, the
 * yume coupon button, the point card, and the exchanged button.
 */
package com.lv.imanara.custom.common.tracking.event

interface Coupon {

    companion object {

        /**
         * クーポン一覧にてQRコードをタップ時に送信
         */
        const val LIST_CODE = "COUPON_LIST_TAP_QR"

        /**
         * クーポン詳細にてQRコードをタップ時に送信
         */
        const val DETAIL_CODE = "COUPON_DETAIL_TAP_QR"

        /**
         * クーポン一覧にてQRコード表示ボタンをタップ時に送信
         */
        const val SHOW_CODE = "COUPON_LIST_BTN_SHOW_QR"

        /**
         * クーポン一覧にてQRコード非表示ボタンをタップ時に送信
         */
        const val HIDE_CODE = "COUPON_LIST_BTN_HIDE_QR"

        /**
         * クーポン一覧にてユメクーポンボタンをタップ時に送信
         */
        const val YUME_COUPON = "COUPON_LIST_TAP_YUME_COUPON_BUTTON"

        /**
         * クーポン一覧にてポイントカードをタップ時に送信
         */
        const val POINTCARD = "COUPON_LIST_TAP_POINTCARD"

        /**
         * クーポン一覧にて交換済みボタンをタップ時に送信
         */
        const val EXCHANGED_BUTTON = "COUPON_LIST_TAP_EXCHANGED_BUTTON"
    }
}
