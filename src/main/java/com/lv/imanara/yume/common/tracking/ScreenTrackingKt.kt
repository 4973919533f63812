/*
 * Extension functions that report a coupon activity's screen view to GoogleAnalyticsUtil, each
 * under its own ScreenTracking name.
 */
@file:JvmName("ScreenTrackingKt")

package com.lv.imanara.yume.common.tracking

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.yume.coupon.CouponListActivity
import com.lv.imanara.yume.coupon.CouponTabActivity

fun CouponTabActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.YUME_COUPON_LIST)
}

/**
 * The list activity reports the reserve name, not the plain list name.
 */
fun CouponListActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.YUME_COUPON_LIST_RESERVE)
}
