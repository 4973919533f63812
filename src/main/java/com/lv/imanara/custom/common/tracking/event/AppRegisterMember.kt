/*
 * Holds the tracking strings for the three buttons on the app-only registration screen: have card,
 * no card, and FAQ.
 */
package com.lv.imanara.custom.common.tracking.event

interface AppRegisterMember {

    companion object {

        /**
         * カードを持っている方
         */
        const val HaveCard = "APP_REG_MEMBER_BTN_HAVE"

        /**
         * カードを持っていない方（カードを作りたい方）
         */
        const val NotHaveCard = "APP_REG_MEMBER_BTN_NOT_HAVE"

        /**
         * FAQボタン
         */
        const val Faq = "APP_REG_MEMBER_BTN_FAQ"
    }
}
