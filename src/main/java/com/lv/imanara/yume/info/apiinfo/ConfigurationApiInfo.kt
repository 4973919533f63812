/*
 * Fetches the system configuration through SystemListConfigurationExecutor and keeps the latest
 * result as the only element of info. Each outcome is reported to a CustomReNUInfo.UpdateListener.
 * After a successful fetch, needReload turns false and a one-shot Timer sets it back to true after
 * the configured interval, so calls in between complete at once without a request. Errors leave
 * info and needReload as they were, so the next call fetches again.
 */
package com.lv.imanara.yume.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.SystemListConfigurationExecutor
import com.lv.imanara.yume.api.renu.result.ReNUApiSystemListConfigurationResult
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R
import retrofit.client.Response
import java.util.Timer
import java.util.TimerTask

/**
 * ReNu API SystemListConfiguration correspondence
 */
class ConfigurationApiInfo(internal val context: Context): ReNuCouponInfo<ReNUApiSystemListConfigurationResult> {

    override var info: MutableList<ReNUApiSystemListConfigurationResult> = mutableListOf()

    internal var timer : Timer? = null
    /**
     * Starts true so the first call fetches; the timer task sets it on the Timer's own thread.
     */
    internal var needReload = true

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {
        // Reload not required
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }

        // Fetch the system configuration
        val configurationExecutor = SystemListConfigurationExecutor()
        configurationExecutor.listener = object : ExecutorListener<ReNUApiSystemListConfigurationResult> {
            override fun onCompleted(result: ReNUApiSystemListConfigurationResult?, response: Response?) {
                // A null result is reported as a timeout message with no navigation.
                if (result == null) {
                    listener.onComplete(context.getString(R.string.custom_yume_error_timeout), false)
                    return
                }
                // Common API error handling
                val(msg, needNavigation, code) = result.displayMessageExt(context, response)
                // Any non-empty message from the common error check ends here, before info or the
                // reload timer change.
                if (!msg.isNullOrEmpty()) {
                    listener.onComplete(msg, needNavigation, code)
                    return
                }
                // Processing after successful response
                info.clear()
                info.add(result)
                // Schedule a reload after the configured interval
                needReload = false
                // Cancelling the previous timer first keeps only one pending reset of needReload.
                timer?.cancel()
                timer = Timer()
                // The delay is the integer resource read as milliseconds, the unit Timer.schedule
                // uses.
                timer?.schedule(object: TimerTask() {
                    override fun run() {
                        cancel()
                        needReload = true
                        LogUtil.d("ConfigurationApiInfo need reload")
                    }
                }, context.resources.getInteger(R.integer.custom_yume_coupon_time_interval).toLong())

                listener.onComplete(null, false)
            }
        }
        configurationExecutor.exec(context)
    }
}
