package com.seldedex.ma2.coupon.view

/**
 * クーポンタイプ
 */
enum class CouponType(val typeValue: Int) {
    ///全クーポン取得
    ALL(1),
    /// プライベートクーポン取得
    PRIVATE(2),
    /// ショップクーポン取得
    SHOP(3),
    /// プライズクーポン取得
    PRIZE(4)
}
