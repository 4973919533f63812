package com.seldedex.ma2.coupon.config

/**
 * クーポン画面の設定. listStyle は一覧の並べ方.
 */
class NautilusCouponConfig(val listStyle: ListStyle = ListStyle.LIST) {
    /**
     * GRID lays coupons out in two columns; the other styles use a vertical linear list.
     */
    enum class ListStyle {
        LIST,
        GRID,
        LIST_DETAIL
    }
}
