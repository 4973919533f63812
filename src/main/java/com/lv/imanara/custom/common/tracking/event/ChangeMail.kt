/*
 * Holds the login-ID change tracking strings. DID_SUCCESS marks a successful API request and is
 * separate from the button's success and failure outcomes.
 */
package com.lv.imanara.custom.common.tracking.event

interface ChangeMail {

    companion object {

        /**
         * メールアドレス変更成功
         */
        const val CHANGE_SUCCESS = "CHANGE_LOGINID_BTN_CHANGE_SUCCESS"

        /**
         * メールアドレス変更失敗
         */
        const val CHANGE_FAILURE = "CHANGE_LOGINID_BTN_CHANGE_FAIL"

        /**
         * メールアドレス変更処理のリクエストに成功した
         */
        const val DID_SUCCESS = "CHANGE_LOGINID_API_REQ_SUCCESS"
    }
}
