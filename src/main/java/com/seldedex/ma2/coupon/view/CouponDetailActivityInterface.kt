/*
 * Activities implementing this interface can place CouponDetailFragment in a container with a
 * single replace transaction, and implementers that are not AppCompatActivity do nothing. Builder
 * implementations create the launching Intent and can attach the coupon id.
 */
package com.seldedex.ma2.coupon.view

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

interface CouponDetailActivityInterface {
    fun transactCouponDetailFragment(containerViewId: Int) {
        if (this !is AppCompatActivity) return
        val transaction = (this as AppCompatActivity).supportFragmentManager.beginTransaction()
        transaction.replace(containerViewId, CouponDetailFragment.newInstance())
        transaction.commit()
    }
    interface Builder {
        fun createIntent(context: Context, couponId: Int): Intent

        /**
         * Stores the id under the key "couponId", which any reader of this Intent must use too.
         */
        fun Intent.putCouponId(couponId: Int) {
            putExtra("couponId", couponId)
        }
    }
}
