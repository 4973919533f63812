/*
 * Holds reserved coupons and refetches them from the server on every fetchIfNeeded call, without
 * caching. The callback reports a timeout on a null result and a server message when present, or
 * else replaces info. updateReservedCustomCoupon edits the local list without a server call.
 */
package com.lv.imanara.yume.info.apiinfo

import android.content.Context
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.CouponListReservedCouponExecutor
import com.lv.imanara.yume.api.renu.result.CouponListReservedCouponResult
import com.lv.imanara.yume.coupon.common.CustomReservedCoupon
import com.lv.imanara.yume.info.CustomReNUInfo.UpdateListener
import com.dortalor.R
import retrofit.client.Response

class ReservedCouponApiInfo(private val context: Context) : ReNuCouponInfo<CustomReservedCoupon> {

    override var info: MutableList<CustomReservedCoupon> = ArrayList()

    // API通信
    override fun fetchIfNeeded(listener: UpdateListener) {
        CouponListReservedCouponExecutor().apply {
            this.listener = object : ExecutorListener<CouponListReservedCouponResult> {
                override fun onCompleted(result: CouponListReservedCouponResult?, response: Response?) {
                    if (result == null) {
                        val error = context.getString(R.string.custom_yume_error_timeout)
                        listener.onComplete(error, needToTop = false)
                        return
                    }
                    val (message, isScreenTransitionAvailable, errorCode) = result.displayMessageExt(context, response)
                    if (!message.isNullOrEmpty()) {
                        listener.onComplete(message, isScreenTransitionAvailable, errorCode)
                        return
                    }
                    // Cleared only on success, so an error keeps the previous list, and a null
                    // coupon list leaves it empty.
                    info.clear()
                    result.reservedCoupons?.also { info.addAll(it) }
                    listener.onComplete(null, needToTop = false)
                }
            }
        }.exec(context)
    }

    // 予約ローカルクーポン更新
    fun updateReservedCustomCoupon(reservedCoupon: CustomReservedCoupon?) {
        if (reservedCoupon == null) {
            return
        }
        // Removal uses equals and drops only the first match, and re-adding moves the coupon to
        // the end; with no match it is simply appended.
        info.remove(reservedCoupon)
        info.add(reservedCoupon)
    }

    /**
     * Empties the list, and a later fetchIfNeeded reloads it.
     */
    fun initialize() {
        info.clear()
    }
}
