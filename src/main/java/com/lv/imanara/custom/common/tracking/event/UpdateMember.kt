/*
 * Reuses RegisterMember's constant names but with CHANGE_MEMBER_INFO_ strings, so which interface
 * qualifies the name decides the recorded event.
 */
package com.lv.imanara.custom.common.tracking.event

// tracking
interface UpdateMember {
    companion object {
        // ボタンタップ（郵便番号確定）
        const val CONFIRM_POSTAL_CODE =
            "CHANGE_MEMBER_INFO_BTN_CONFIRM_POSTCODE"
        // ボタンタップ（変更成功）
        const val REGISTER_SUCCESS =
            "CHANGE_MEMBER_INFO_BTN_CHANGE_SUCCESS"
        // ボタンタップ（変更失敗）
        const val REGISTER_FAILURE =
            "CHANGE_MEMBER_INFO_BTN_CHANGE_FAIL"
        }
}
