/*
 * Holds the tracking strings for tab taps in the topics list. They are keyed by the same tab
 * numbers as ScreenTracking.BENEFIT, and 0 and Int.MAX_VALUE both give the shop benefit tap
 * string.
 */
package com.lv.imanara.custom.common.tracking.event

interface Benefit {

    companion object {
        /**
         * トピックス一覧の各種タブのタップ時に送信
         */
        val BENEFIT = mapOf(
            1 to "TOPIX_LIST_TAP_NEW_TAB",
            2 to "TOPIX_LIST_TAP_CAMPAIGN_TAB",
            3 to "TOPIX_LIST_TAP_LISSAGE_TAB",
            4 to "TOPIX_LIST_TAP_ATHLETE_CH_TAB",
            5 to "TOPIX_LIST_TAP_HEALTH_NAVI_TAB",
            6 to "TOPIX_LIST_TAP_EVENT_TAB",
            7 to "TOPIX_LIST_TAP_RECOMMEND_PRODUCT_TAB",
            Int.MAX_VALUE to "TOPIX_LIST_TAP_SHOP_BENEFIT_TAB",
            0 to "TOPIX_LIST_TAP_SHOP_BENEFIT_TAB",
        )
    }
}
