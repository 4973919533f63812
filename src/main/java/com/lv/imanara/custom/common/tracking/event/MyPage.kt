/*
 * Holds the My Page button tracking strings for point history, login-ID change, password change,
 * and member-info change.
 */
package com.lv.imanara.custom.common.tracking.event

interface MyPage {

    companion object {

        /**
         * ポイント履歴ボタン
         */
        const val POINT_HISTORY = "MYPAGE_BTN_POINT_HISTORY"

        /**
         * メールアドレス変更ボタン
         */
        const val CHANGE_MAIL = "MYPAGE_BTN_CHANGE_LOGINID"

        /**
         * パスワード変更ボタン
         */
        const val CHANGE_PASSWORD = "MYPAGE_BTN_CHANGE_LOGINPW"

        /**
         * 会員情報変更ボタン
         */
        const val UPDATE_MEMBER = "MYPAGE_BTN_CHANGE_MEMBER_INFO"
    }
}
