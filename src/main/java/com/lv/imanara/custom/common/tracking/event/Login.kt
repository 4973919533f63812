/*
 * Holds the login screen tracking strings: inquiry buttons for the login ID and the password, plus
 * the login success and failure outcomes.
 */
package com.lv.imanara.custom.common.tracking.event

interface Login {

    companion object {

        /**
         * ログインIDのお問い合わせボタン
         */
        const val CONFIRM_LOGIN_ID = "LOGIN_BTN_INQUIRY_LOGINID"

        /**
         * パスワードのお問い合わせボタン
         */
        const val CONFIRM_CONFIRM_PASSWORD = "LOGIN_BTN_INQUIRY_LOGINPW"

        /**
         * ログイン成功時に送信
         */
        const val LOGIN_SUCCESS = "LOGIN_BTN_LOGIN_SUCCESS"

        /**
         * ログイン失敗時に送信
         */
        const val LOGIN_FAILURE = "LOGIN_BTN_LOGIN_FAIL"
    }
}
