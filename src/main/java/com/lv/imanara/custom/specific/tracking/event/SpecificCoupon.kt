/*
 * Names the tracking event codes for taps on the coupon list and the coupon detail. They are kept
 * as string constants in the companion object, so callers use the names rather than retyping the
 * strings.
 */
package com.lv.imanara.custom.specific.tracking.event

interface SpecificCoupon {

    companion object {
        const val DETAIL_CODE = "COUPON_DETAIL_TAP_QR"
        const val HIDE_CODE = "COUPON_LIST_BTN_HIDE_QR"
        const val LIST_CODE = "COUPON_LIST_TAP_QR"
        const val POINTCARD = "COUPON_LIST_TAP_POINTCARD"
        const val SHOW_CODE = "COUPON_LIST_BTN_SHOW_QR"
        const val YUME_COUPON = "COUPON_LIST_TAP_YUME_COUPON_BUTTON"
        const val EXCHANGED_BUTTON = "COUPON_LIST_TAP_EXCHANGED_BUTTON"
    }

}
