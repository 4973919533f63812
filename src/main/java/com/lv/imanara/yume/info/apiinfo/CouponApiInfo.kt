/*
 * Fetches the customer's coupon list through CouponListCustomerCouponExecutor and caches it in
 * info in display order. Results go to a CustomReNUInfo.UpdateListener. A successful fetch clears
 * needReload, and a Timer restores it after the configured interval. Every call also stamps
 * CustomInfo.yumeCouponDate with the current time, which CustomInfo.isNeedRefresh measures its
 * 30-minute window against. initialize empties the list and cancels the timer so the next call
 * fetches again.
 */
package com.lv.imanara.yume.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.CouponListCustomerCouponExecutor
import com.lv.imanara.yume.api.renu.result.CouponListCustomerCouponResult
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R
import retrofit.client.Response
import java.util.Timer
import java.util.TimerTask

/**
 * ReNU API CouponListCustomerCoupon correspondence
 */
class CouponApiInfo(internal val context: Context): ReNuCouponInfo<CustomCoupon> {

    override var info: MutableList<CustomCoupon> = mutableListOf()

    internal var timer : Timer? = null
    internal var needReload = true

    /**
     * The fetch time is stamped before the reload check, so even a skipped or failed fetch
     * restarts the isNeedRefresh window.
     */
    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {
        // Save the fetch time
        CustomInfo.getInstance(context).yumeCouponDate = MADateTimeUtil.nowJSTDateTime()
        // Reload not required
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }
        // Fetch the customer coupon list
        val couponExecutor = CouponListCustomerCouponExecutor()
        couponExecutor.listener = object : ExecutorListener<CouponListCustomerCouponResult> {
            override fun onCompleted(result: CouponListCustomerCouponResult?, response: Response?) {
                // A null result is reported as a timeout, leaving the cached list as it was.
                if (result == null) {
                    listener.onComplete(context.getString(R.string.custom_yume_error_timeout), false)
                    return
                }
                // Common API error handling
                val(msg, needNavigation, code) = result.displayMessageExt(context, response)
                if (!msg.isNullOrEmpty()) {
                    listener.onComplete(msg, needNavigation, code)
                    return
                }
                // Processing after successful response
                info.clear()
                // info is already emptied, so a successful response without a coupons list leaves
                // it empty.
                val coupons = result.coupons
                if (coupons != null) {
                    // Order is full-screen coupons first, then ascending priority, then couponId;
                    // e.g. a full-screen coupon with priority 5 comes before a non-full-screen one
                    // with priority 1.
                    info.addAll(coupons.sortedWith(compareBy(
                        { if (it.isFullScreen) 0 else 1 },
                        { it.priority },
                        { it.couponId }
                    )))
                }
                // Schedule a reload after the configured interval
                needReload = false
                // Replacing the timer keeps a single pending reset, so the interval always runs
                // from the latest success.
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object: TimerTask() {
                    override fun run() {
                        cancel()
                        needReload = true
                        LogUtil.d("CouponApiInfo need reload")
                    }
                }, context.resources.getInteger(R.integer.custom_yume_coupon_time_interval).toLong())

                listener.onComplete(null, false)
            }
        }
        couponExecutor.exec(context)
    }

    /**
     * Clear the coupon list and force a reload
     */
    fun initialize() {
        // Together with the timer cancel, this makes the next fetchIfNeeded go to the network
        // instead of completing at once.
        info.clear()
        timer?.cancel()
        needReload = true
    }
}
