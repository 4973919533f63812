/*
 * Holds the tracking strings for the cardholder confirmation screen. CHECK_ERROR's value is the
 * inquiry-button string, and separate success and failure strings record the outcome of
 * confirmation.
 */
package com.lv.imanara.custom.common.tracking.event

interface CardConfirm {

    companion object {

        /**
         * お問い合わせボタンタップ時に送信
         */
        const val CHECK_ERROR = "CONFIRM_CARDHOLDER_BTN_INQUIRY"

        /**
         * 会員規約ボタンタップ時に送信
         */
        const val MEMBERSHIP_RULES = "CONFIRM_CARDHOLDER_BTN_MEMBER_TERMS"

        /**
         * 本人確認成功時に送信
         */
        const val CONFIRM_SUCCESS = "CONFIRM_CARDHOLDER_BTN_CONFIRM_SUCCESS"

        /**
         * 本人確認失敗時に送信
         */
        const val CONFIRM_FAILURE = "CONFIRM_CARDHOLDER_BTN_CONFIRM_FAIL"
    }
}
