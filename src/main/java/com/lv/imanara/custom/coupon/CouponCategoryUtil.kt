/*
 * Holds the recommended category id used in coupon requests and a category list whose single entry
 * is the all-coupons category.
 */
package com.lv.imanara.custom.coupon

import kotlin.collections.listOf

class CouponCategoryUtil {
    companion object {
        const val CATEGORY_ID_RECOMMEND = "655"
        val categoryList: List<CustomCouponCategory> = listOf(
            CustomCouponCategory("406", "すべて", -1)
        )
    }
}
