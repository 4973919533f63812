/*
 * Coupon source that never contacts the server: fetchIfNeeded reports success immediately, and
 * info only holds what callers add. initialize empties info.
 */
package com.lv.imanara.yume.info.apiinfo

import android.content.Context
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.info.CustomReNUInfo.UpdateListener
import java.util.Timer

class OoCouponApiInfo(private val context: Context) : ReNuCouponInfo<CustomCoupon> {

    override var info: MutableList<CustomCoupon> = ArrayList()

    private var timer: Timer? = null
    private var needReload = true

    // API通信は行わず、即時に完了を通知
    override fun fetchIfNeeded(listener: UpdateListener) {
        listener.onComplete(null, needToTop = false)
    }

    fun initialize() {
        info.clear()
        needReload = true
    }
}
