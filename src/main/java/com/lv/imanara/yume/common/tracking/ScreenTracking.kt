/*
 * Screen name constants that are passed to analytics as tracked screen identifiers.
 */
package com.lv.imanara.yume.common.tracking

interface ScreenTracking {
    companion object {
        const val YUME_COUPON_LIST = "YUME_COUPON_LIST"
        const val YUME_COUPON_LIST_RESERVE = "YUME_COUPON_LIST_RESERVE"
    }
}
