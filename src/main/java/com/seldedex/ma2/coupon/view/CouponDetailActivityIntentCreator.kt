/*
 * Implementations build the Intent that opens the detail screen for a given coupon.
 */
package com.seldedex.ma2.coupon.view

import android.content.Context
import android.content.Intent

interface CouponDetailActivityIntentCreator {
    fun createCouponDetailActivityIntent(context: Context, coupon: CouponForView): Intent
}
