package com.seldedex.ma2.coupon.util

import com.seldedex.ma2.analytics.AmplitudeClientWrapper
import com.seldedex.ma2.coupon.view.CouponForView

/**
 * お気に入りクーポンを計測のユーザープロパティにする.
 */
internal object CouponUserPropertyManager {
    private const val KEY_FAVORITE_COUPON_IDS = "favorite_coupon_ids"

    /**
     * coupons のうちお気に入りのものの ID を、プロパティ favorite_coupon_ids として送る.
     */
    fun setFavoriteCouponUserProperty(coupons: List<CouponForView>) {
        // Only an explicit true counts, so a null flag is treated as false. An empty result still
        // sends an empty list.
        val ids = coupons.filter { it.flagFavorite == true }.map { it.couponId }
        AmplitudeClientWrapper.setUserProperties(mapOf(KEY_FAVORITE_COUPON_IDS to ids))
    }
}
