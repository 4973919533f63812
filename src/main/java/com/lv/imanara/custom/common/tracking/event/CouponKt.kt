/*
 * Builds a coupon's event label by joining couponType and commonCouponId with an underscore.
 */
@file:JvmName("CouponKt")

package com.lv.imanara.custom.common.tracking.event

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

/**
 * イベントラベルのフォーマット
 * <クーポン種別>_<共通クーポンID>
 */

fun CommonCoupon.eventLabel(): String {
    // %s uses each value's toString, and it prints a null as the text "null".
    return String.format("%s_%s", couponType, commonCouponId)
}
