/*
 * Activities implementing this interface can place CommonCouponPagerFragment in a container with a
 * replace, committed without adding to the back stack; implementers that are not AppCompatActivity
 * are skipped.
 */
package com.seldedex.ma2.coupon.view

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

interface CommonCouponListPagerActivityInterface: CouponListActivityInterface {
    fun transactCouponPagerFragment(containerViewId: Int) {
        if (this !is AppCompatActivity) return
        val transaction = (this as AppCompatActivity).supportFragmentManager.beginTransaction()
        transaction.replace(containerViewId, CommonCouponPagerFragment.newInstance())
        transaction.commit()
    }
    interface Builder {
        fun createIntent(context: Context): Intent
    }
}
