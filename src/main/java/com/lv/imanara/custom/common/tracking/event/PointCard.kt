/*
 * Holds the event names recorded when the point card screen's barcodes and buttons are tapped. The
 * interface has no members of its own and serves only as a namespace for the companion's
 * constants. Barcode taps use the POINTCARD_TAP_ prefix and button taps use POINTCARD_BTN_. ETC is
 * the one exception: it is a plain val copied from SpecificPointCard rather than a string literal.
 */
package com.lv.imanara.custom.common.tracking.event

import com.lv.imanara.custom.specific.tracking.event.SpecificPointCard

// tracking
interface PointCard {
    /**
     * The string, not the Kotlin name, is the event that gets recorded, so renaming a constant is
     * harmless but editing its text changes the recorded event. ETC is not const, so its value is
     * read from SpecificPointCard at runtime, and it cannot be used anywhere a compile-time
     * constant is required.
     */
    companion object {
        // タップ（バーコード）
        const val BARCODE =
            "POINTCARD_TAP_BARCORD"
        // タップ（スペシャルバーコード）
        const val SPECIAL_BARCODE =
            "POINTCARD_TAP_SPECIAL_BARCORD"
        // ボタンタップ（ログイン）
        const val LOGIN =
            "POINTCARD_BTN_LOGIN"
        // ボタンタップ（新規登録）
        const val REGISTER_MEMBER =
            "POINTCARD_BTN_REG_MEMBER"
        // ボタンタップ（ポイント再読み）
        const val RELOAD =
            "POINTCARD_BTN_RELOAD_POINT"
        // ボタンタップ（カード番号コピー）
        const val COPY =
            "POINTCARD_BTN_COPY_CARD_NUMBER"
        // ボタンタップ（アスリ）
        const val ATHLETE_CH =
            "POINTCARD_BTN_ATHLETE_CH"
        // ボタンタップ（健康ナビ）
        const val KENKO_NAVI_CH =
            "POINTCARD_BTN_KENKO_NAVI_CH"
        // ボタンタップ（ビューティーアドバイス）
        const val BEAUTY_ADVICE =
            "POINTCARD_BTN_BEAUTY_ADVICE"
        // ボタンタップ（コスメ）
        const val COSMETICS =
            "POINTCARD_BTN_COSMETICS"
        // ボタンタップ（R!pointCard）
        const val RAKUTEN =
            "POINTCARD_BTN_R_POINTCARD"
        // ボタンタップ（HAPPAY）
        const val HAPPAY =
            "POINTCARD_BTN_HAPPAY"
        // ボタンタップ（チラシ）
        const val FLYER =
            "POINTCARD_BTN_FLYER"
        // ボタンタップ（店舗チラシ）
        const val SHOP_CHIRASHI =
            "POINTCARD_BTN_SHOP_CHIRASHI"
        // ボタンタップ（セルフ肌チェック）
        const val SELF_SKIN_CHECK =
            "POINTCARD_BTN_SELF_SKIN_CHECK"
        // ボタンタップ（お酒ショップ）
        const val SAKE_SHOP =
            "POINTCARD_BTN_SAKE_SHOP"
        // ボタンタップ（ゆめクーポン）
        const val YUME_COUPON =
            "POINTCARD_BTN_YUME_COUPON"
        // ボタンタップ（トピック詳細）
        const val TOPICS_DETAIL =
            "POINTCARD_BTN_TOPICS_DETAIL"
        // ボタンタップ（トピック一覧へ）
        const val TOPICS_LIST =
            "POINTCARD_BTN_TOPICS_LIST"
        // ボタンタップ（店舗の在庫を検索）
        const val SEARCH_STOCK =
            "POINTCARD_BTN_SEARCH_STOCK"
        // ボタンタップ（カード番号読み取り）
        const val CARD_SCAN =
            "POINTCARD_BTN_CARDSCAN"
        // ボタンタップ（プッシュ履歴一覧）
        const val PUSH_BOX =
            "POINTCARD_BTN_PUSHU_LIST"
        // ボタンタップ（E-SHOP）
        const val E_SHOP =
            "POINTCARD_BTN_E_SHOP"
        // ボタンタップ（ユニリーバポイント）
        const val UNILEVER_POINT =
            "POINTCARD_BTN_UNILEVER_POINT"
        // ボタンタップ（ポイント履歴）
        const val POINT_HISTORY =
            "POINTCARD_BTN_POINT_HISTORY"
        // ボタンタップ（店舗を検索）
        const val SEARCH_SHOP =
            "POINTCARD_BTN_SEARCH_SHOP"
        // ボタンタップ（その他）
        val ETC = SpecificPointCard.Etc
        // ボタンタップ（花王マイル）
        const val KAO_MILE =
            "POINTCARD_BTN_KAO_MILE"
        // ボタンタップ（おすすめクーポン一覧）
        const val RECOMMEND_COUPON_LIST =
            "POINTCARD_BTN_RECOMMEND_COUPON_LIST"
        // ボタンタップ（おすすめクーポン詳細）
        const val RECOMMEND_COUPON_DETAIL =
            "POINTCARD_BTN_RECOMMEND_COUPON_DETAIL"
        // ボタンタップ（ヘルスナビ）
        const val HEALTH_NAVI =
            "POINTCARD_BTN_HEALTH_NAVI"
        // ボタンタップ（会員ランク）
        const val RANK_UP =
            "POINTCARD_BTN_RANK_EXP"
        }
}
