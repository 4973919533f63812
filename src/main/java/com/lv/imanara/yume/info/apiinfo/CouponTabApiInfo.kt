/*
 * Caches coupon tabs from the server and refetches them only after a timed interval has passed.
 * fetchIfNeeded completes at once while the cache is fresh. Otherwise it runs the executor, whose
 * callback reports a timeout or a server message, or else replaces info with sorted tabs. On
 * success it also clears needReload and arms a Timer that sets needReload again after the
 * configured interval. initialize empties the cache and forces the next fetch.
 */
package com.lv.imanara.yume.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.CouponListCustomerTabExecutor
import com.lv.imanara.yume.api.renu.result.CouponListCustomerTabResult
import com.lv.imanara.yume.coupon.common.CustomCouponTab
import com.lv.imanara.yume.info.CustomReNUInfo.UpdateListener
import com.dortalor.R
import java.util.Timer
import kotlin.concurrent.schedule
import retrofit.client.Response

class CouponTabApiInfo(private val context: Context) : ReNuCouponInfo<CustomCouponTab> {

    override var info: MutableList<CustomCouponTab> = ArrayList()

    private var timer: Timer? = null
    /**
     * Starts true so the first fetchIfNeeded call always goes to the server.
     */
    private var needReload = true

    override fun fetchIfNeeded(listener: UpdateListener) {
        if (!needReload) {
            listener.onComplete(null, needToTop = false)
            return
        }

        // API通信
        CouponListCustomerTabExecutor().apply {
            this.listener = object : ExecutorListener<CouponListCustomerTabResult> {
                override fun onCompleted(result: CouponListCustomerTabResult?, response: Response?) {
                    // A null result is reported as a timeout, and info and needReload are left
                    // unchanged.
                    if (result == null) {
                        val error = context.getString(R.string.custom_yume_error_timeout)
                        listener.onComplete(error, needToTop = false)
                        return
                    }
                    val (message, isScreenTransitionAvailable, errorCode) = result.displayMessageExt(context, response)
                    // A server message means failure: needReload stays true, so the next call
                    // retries.
                    if (!message.isNullOrEmpty()) {
                        listener.onComplete(message, isScreenTransitionAvailable, errorCode)
                        return
                    }
                    info.clear()
                    result.tabs?.run {
                        // tabType is the primary key, descending, because the second sort is
                        // stable, and displayId breaks ties ascending, e.g. (1,2),(2,5),(1,1)
                        // becomes (2,5),(1,1),(1,2).
                        info.addAll(sortedBy { it.displayId?.toInt() }.sortedByDescending { it.tabType })
                    }
                    needReload = false
                    // Cancels any pending timer so only one reload countdown exists, and a fresh
                    // Timer is created because a cancelled one cannot schedule again.
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(context.resources.getInteger(R.integer.custom_yume_coupon_time_interval).toLong()) {
                        // This runs on the timer's thread, and cancel() here stops the task
                        // itself.
                        cancel()
                        needReload = true
                        LogUtil.d("CouponTabApiInfo need reload")
                    }
                    listener.onComplete(null, needToTop = false)
                }
            }
        }.exec(context)
    }

    /**
     * Cancels the countdown and marks the cache stale, so the next fetchIfNeeded calls the server.
     */
    fun initialize() {
        info.clear()
        timer?.cancel()
        needReload = true
    }
}
