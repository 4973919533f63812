/*
 * Collects the tracking event codes for the buttons of the other-menu list, held as string
 * constants in a companion object. Many in the first block have a matching RedirectParam
 * destination. The second block covers account and app actions that have no redirect entry.
 */
package com.lv.imanara.custom.specific.tracking.event

interface SpecificEtc {

    companion object {
        const val GROUP_APP = "OTHER_LIST_BTN_GROUP_APP_LIST"
        /**
         * RULES and MEMBERSHIP_RULES are separate events with different codes.
         */
        const val RULES = "OTHER_LIST_BTN_APP_TERMS"
        const val PRIVACY_POLICY = "OTHER_LIST_BTN_PRIVACY_POLICY"
        const val E_SHOP = "OTHER_LIST_BTN_GROUP_ESHOP"
        const val LIQUOR = "OTHER_LIST_BTN_LIQUOR_ESHOP"
        const val RAKUTEN_HELP = "OTHER_LIST_BTN_R_POINTCARD_HELP"
        const val SENIOR_BENEFITS = "OTHER_LIST_BTN_SENIOR_BENEFITS"
        const val OFFICIAL_HP = "OTHER_LIST_BTN_OFFICIAL_HP"
        const val FAQ = "OTHER_LIST_BTN_FAQ"
        const val CUSTOMER_SUPPORT = "OTHER_LIST_BTN_INQUIRY"
        const val HOW_TO_USE = "OTHER_LIST_BTN_HOWTOUSE"
        const val LINE = "OTHER_LIST_BTN_LINE"
        const val FACEBOOK = "OTHER_LIST_BTN_FACEBOOK"
        const val TWITTER = "OTHER_LIST_BTN_TWITTER"
        /**
         * The spelling inside this string differs from the constant's name, so refer to the
         * constant instead of retyping the code.
         */
        const val INSTAGRAM = "OTHER_LIST_BTN_INSTGRAM"
        const val YUME_COUPON_HELP = "OTHER_LIST_BTN_YUME_COUPON_HELP"
        const val KURASHI_RHYTHM = "OTHER_LIST_BTN_KURASHI_RHYTHM"
        const val MEMBERSHIP_RULES = "OTHER_LIST_BTN_MEMBER_TERMS"

        const val MY_PAGE = "OTHER_LIST_BTN_MYPAGE"
        const val INTRODUCTION = "OTHER_LIST_BTN_INTRO"
        const val LOGIN = "OTHER_LIST_BTN_LOGIN"
        const val LOGOUT = "OTHER_LIST_BTN_LOGOUT"
        const val RAKUTEN_LOGOUT = "OTHER_LIST_BTN_R_POINTCARD_LOGOUT"
        const val HEALIS = "OTHER_LIST_BTN_MEDICINE_APP"
        const val INITIALIZE = "OTHER_LIST_BTN_APP_INIT"

    }

}
