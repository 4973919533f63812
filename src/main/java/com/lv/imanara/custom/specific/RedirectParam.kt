/*
 * Lists the redirect destinations the app can name, each paired with a fixed raw string in
 * rawValue. The raw values are all distinct and all end in the same suffix, but their prefix does
 * not always match the constant name: LINE maps to "lineat_…" and HAPPAY_INFO to "happaylp_…".
 */
package com.lv.imanara.custom.specific

/**
 * Code that needs the string form must read rawValue, not the enum's built-in name. No lookup from
 * a raw string back to a constant is defined here.
 */
enum class RedirectParam(val rawValue: String) {
    // 店舗検索
    STORE_SEARCH("store_search_tsuruha-drag"),
    // ポイントカード会員規約
    POINT_CARD_MEMBERSHIP_RULE("pointcard_membership_rule_tsuruha-drag"),
    // 郵便番号確認
    CONFIRM_POSTAL_CODE("confirm_postalcode_tsuruha-drag"),
    // ランク制度ルール項目
    RANK_RULE("rank_rule_tsuruha-drag"),
    // グループe-shop
    GROUP_E_SHOP("group_e-shop_tsuruha-drag"),
    // グループお酒のネットSHOP
    GROUP_LIQUOR_E_SHOP("group_liquor_e-shop_tsuruha-drag"),
    // Facebook
    FACEBOOK("facebook_tsuruha-drag"),
    // Twitter
    TWITTER("twitter_tsuruha-drag"),
    // LINE公式アカウント
    LINE("lineat_tsuruha-drag"),
    // インスタグラム
    INSTAGRAM("instagram_tsuruha-drag"),
    // 使い方
    HOW_TO("howto_tsuruha-drag"),
    // FAQ
    FAQ("faq_tsuruha-drag"),
    // お問い合わせ
    CUSTOMER_SUPPORT("customer_support_tsuruha-drag"),
    // 規約
    RULE("rule_tsuruha-drag"),
    // プライバシーポリシー
    PRIVACY_POLICY("privacy_policy_tsuruha-drag"),
    // 楽天ポイントカードヘルプ
    RAKUTEN_POINT_CARD_HELP("rakuten_pointcard_help_tsuruha-drag"),
    // シニアお得情報
    SENIOR_BENEFITS("senior_benefits_tsuruha-drag"),
    // 公式HP
    OFFICIAL_HP("official_hp_tsuruha-drag"),
    // くらしリズム
    KURASHI_RHYTHM("kurashi_rhythm_tsuruha-drag"),
    // ログインサポート
    LOGIN_SUPPORT("login_support_tsuruha-drag"),
    // カオミールの使い方
    KAO_MILE_HOW_TO("kaomile_howto_tsuruha-drag"),
    // ゆめクーポンヘルプ
    YUME_COUPON_HELP("yume_coupon_help_tsuruha-drag"),
    // 店舗チラシ
    SHOP_CHIRASHI("shop_chirashi_tsuruha-drag"),
    // 採用情報
    JOB_INFO("jobinfo_tsuruha-drag"),
    // HAPPAY情報
    HAPPAY_INFO("happaylp_tsuruha-drag"),
}
