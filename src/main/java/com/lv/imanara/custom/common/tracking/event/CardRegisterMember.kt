/*
 * Holds the tracking strings for member registration by a cardholder: the postcode address-lookup
 * button, plus the registration success and failure outcomes.
 */
package com.lv.imanara.custom.common.tracking.event

interface CardRegisterMember {

    companion object {

        /**
         * 郵便番号から住所自動入力ボタンタップ時に送信
         */
        const val CONFIRM_POSTAL_CODE = "CARD_REG_MEMBER_BTN_CONFIRM_POSTCODE"

        /**
         * 会員登録失敗時に送信
         */
        const val REGISTER_FAILURE = "CARD_REG_MEMBER_BTN_REG_MEMBER_FAIL"

        /**
         * 会員登録完了時に送信
         */
        const val REGISTER_SUCCESS = "CARD_REG_MEMBER_BTN_REG_MEMBER_SUCCESS"
    }
}
