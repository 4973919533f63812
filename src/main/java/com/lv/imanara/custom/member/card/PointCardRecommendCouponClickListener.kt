/*
 * When a recommended coupon is tapped, sends an analytics event and then opens the coupon detail
 * screen with the source "top".
 */
package com.lv.imanara.custom.member.card

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.coupon.CategoryCouponListAdapter
import com.lv.imanara.custom.coupon.CouponDetailActivity

internal class PointCardRecommendCouponClickListener(
    private val activity: PointCardActivity
) : CategoryCouponListAdapter.OnItemClickListener {

    override fun onClick(coupon: CommonCoupon) {
        // The event label joins type and ID with an underscore: couponType "A" and commonCouponId
        // "12" give "A_12".
        GoogleAnalyticsUtil.send(
            activity, "POINTCARD_BTN_RECOMMEND_COUPON_DETAIL",
            coupon.couponType + "_" + coupon.commonCouponId
        )
        CouponDetailActivity.start(activity, coupon, "top")
    }
}
