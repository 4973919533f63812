/*
 * Screen-name strings are kept as constants in the companion object of an otherwise empty
 * interface, so callers write ScreenTracking.LOGIN without an instance. The sendScreen extensions
 * in ScreenTrackingKt pass these values to GoogleAnalyticsUtil.sendScreen, and const val lets the
 * compiler inline each string where it is used.
 */
package com.lv.imanara.custom.common.tracking

interface ScreenTracking {

    /**
     * BENEFIT is a plain val because a Map cannot be const. It maps a tab number to a screen name,
     * and both 0 and Int.MAX_VALUE give the shop benefit tab. Map.get returns null for any other
     * key, such as 8.
     */
    companion object {
        /**
         * Google Analytics での送信画面名
         */
        const val MULTIPURPOSE6 = "多目的画面6"

        /**
         * 【ポイントカード】
         * 初期表示
         *   POINTCARD_DISP_STATE_OFF
         * ポイントカード表示
         *   POINTCARD_DISP_STATE_ON
         */
        const val POINT_CARD_INITIAL = "POINTCARD_DISP_STATE_OFF"
        const val POINT_CARD = "POINTCARD_DISP_STATE_ON"

        /**
         * ログイン画面
         */
        const val LOGIN = "LOGIN"

        /**
         * カードスキャン画面
         * 商品バーコードスキャン
         */
        const val CARD_SCAN = "CARDSCAN"
        const val SCAN_PRODUCT_BARCODE = "SCAN_PRODUCT_BARCODE"

        /**
         * 本人確認情報入力画面
         */
        const val CONFIRM_CARD_HOLDER = "CONFIRM_CARDHOLDER"

        /**
         * メールアドレス確認画面
         */
        const val SEND_MAIL = "CONFIRM_MAILADDR"

        /**
         * 新規会員登録
         */
        const val REGISTER_MEMBER = "REG_MEMBER"

        // カード所持者の会員登録
        const val CARD_REGISTER_MEMBER = "CARD_REG_MEMBER"

        // 会員情報変更
        const val UPDATE_MEMBER = "CHANGE_MEMBER_INFO"

        // アプリ単独登録
        const val APP_REGISTER_MEMBER = "APP_REG_MEMBER"

        // トピックス一覧のタブ別画面名
        val BENEFIT = mapOf(
            1 to "TOPIX_LIST_NEW_TAB",
            2 to "TOPIX_LIST_CAMPAIGN_TAB",
            3 to "TOPIX_LIST_LISSAGE_TAB",
            4 to "TOPIX_LIST_ATHLETE_CH_TAB",
            5 to "TOPIX_LIST_HEALTH_NAVI_TAB",
            6 to "TOPIX_LIST_EVENT_TAB",
            7 to "TOPIX_LIST_RECOMMEND_PRODUCT_TAB",
            Int.MAX_VALUE to "TOPIX_LIST_SHOP_BENEFIT_TAB",
            0 to "TOPIX_LIST_SHOP_BENEFIT_TAB",
        )

        // マイページ
        const val MY_PAGE = "MYPAGE"

        // メールアドレス変更
        const val CHANGE_MAIL = "CHANGE_LOGINID"

        // パスワード変更
        const val CHANGE_PASSOWRD = "CHANGE_LOGINPW"

        // シニア優待
        const val SENIOR_BENEFITS = "SENIOR_BENEFITS"
    }
}
