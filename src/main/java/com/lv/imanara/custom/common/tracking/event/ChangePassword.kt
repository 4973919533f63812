/*
 * Holds the success and failure tracking strings for a password change. The explicit String types
 * match what Kotlin would infer.
 */
package com.lv.imanara.custom.common.tracking.event

interface ChangePassword {

    companion object {

        /**
         * パスワード変更成功
         */
        const val CHANGE_SUCCESS: String = "CHANGE_LOGINPW_BTN_CHANGE_SUCCESS"

        /**
         * パスワード変更失敗
         */
        const val CHANGE_FAILURE: String = "CHANGE_LOGINPW_BTN_CHANGE_FAIL"
    }
}
