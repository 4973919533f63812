/*
 * Creates a CouponViewModel bound to the given coupon for ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.lv.imanara.custom.coupon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

class ViewModelFactory(
    val coupon: CommonCoupon,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == CouponViewModel::class.java) {
            CouponViewModel(coupon) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class : ${modelClass.name}")
        }
    }
}
