package com.seldedex.ma2.coupon.view

/** クーポンを見た画面 (閲覧ログに送る) */
enum class CouponBrowseType(val typeValue: Int) {
    /**
     * typeValue is the number sent as browseType in the view log.
     */
    LIST(1),
    DETAIL(2)
}

/** 画面に知らせるリクエストの種類 (RequestResult.typeValue) */
enum class CouponRequestType(val typeValue: Int) {
    GET_COMMON_COUPON_LIST(1),
    SET_FAVORITE_COUPON(2),
    DELETE_FAVORITE_COUPON(3),
    USE_COUPON(4)
}

/**
 * クーポンの見せ方. UNLIMITED* は何度でも使えるクーポン、LIMITED* は使える回数に限りがあるクーポン.
 * TEXT は利用期限の文言、BUTTON は利用ボタン、BARCODE はバーコードを出す. INVALID は表示しない.
 */
enum class CouponViewType {
    /**
     * Names are matched as text: the UNLIMITED prefix, and BUTTON and SHOW_BARCODE on the detail
     * screen. Renaming a constant changes how it behaves.
     */
    UNLIMITED,
    UNLIMITED_TEXT,
    UNLIMITED_BUTTON,
    UNLIMITED_BUTTON_HIDE_BARCODE,
    UNLIMITED_SHOW_BARCODE,
    UNLIMITED_TEXT_SHOW_BARCODE,
    LIMITED_TEXT,
    LIMITED_BUTTON,
    LIMITED_BUTTON_HIDE_BARCODE,
    LIMITED_TEXT_SHOW_BARCODE,
    INVALID;

    val isUnlimited: Boolean
        get() = name.startsWith("UNLIMITED")
}

/**
 * 表示時点のクーポンの状態. BEFORE は公開前、LIMITED は期限切れ、USED は使用済み (何度でも使える)、
 * USED_LIMITED は使用済み (もう使えない)、HEADER は見出し行.
 */
enum class CouponStateForView {
    AVAILABLE,
    BEFORE,
    LIMITED,
    USED,
    USED_LIMITED,
    HEADER
}
