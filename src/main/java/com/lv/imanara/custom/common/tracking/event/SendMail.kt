/*
 * Event names for the mail address confirmation screen, all prefixed CONFIRM_MAILADDR_BTN_:
 * confirmation success, failure, and the member terms tap.
 */
package com.lv.imanara.custom.common.tracking.event

// tracking
interface SendMail {
    companion object {
        // ボタンタップ（認証成功）
        const val CONFIRM_SUCCESS =
            "CONFIRM_MAILADDR_BTN_CONFIRM_SUCCESS"
        // ボタンタップ（認証失敗）
        const val CONFIRM_FAILURE =
            "CONFIRM_MAILADDR_BTN_CONFIRM_FAIL"
        // ボタンタップ（会員規約）
        const val MEMBERSHIP_RULES =
            "CONFIRM_MAILADDR_BTN_MEMBER_TERMS"
        }
}
