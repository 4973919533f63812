/*
 * Event names for the member registration screen: postal code confirmation, and registration
 * success or failure.
 */
package com.lv.imanara.custom.common.tracking.event

// tracking
interface RegisterMember {
    companion object {
        // ボタンタップ（郵便番号確定）
        const val CONFIRM_POSTAL_CODE =
            "REG_MEMBER_BTN_CONFIRM_POSTCODE"
        // ボタンタップ（登録成功）
        const val REGISTER_SUCCESS =
            "REG_MEMBER_BTN_REG_MEMBER_SUCCESS"
        // ボタンタップ（登録失敗）
        const val REGISTER_FAILURE =
            "REG_MEMBER_BTN_REG_MEMBER_FAIL"
        }
}
