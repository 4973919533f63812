/*
 * Fetches point histories and delivers them to the listener as an InquiryHistoryResult. exec
 * passes an InquiryPointHistoriesRequest to ApiUtil with the inherited observer and error handler.
 * The observer runs convert on each reply whose body is present.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.InquiryPointHistoriesRequest
import com.lv.imanara.custom.member.network.result.InquiryHistoryResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class InquiryHistoryExecutor(
    override val listener: ExecutorListener<InquiryHistoryResult>? = null
) : Executor<InquiryHistoryResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): InquiryHistoryResult? {
        // A ConversionException is written out as a stack trace and the method falls through to
        // null.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, InquiryHistoryResult::class.java)
            return if (o is InquiryHistoryResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, request: InquiryPointHistoriesRequest) {
        // Repeated calls leave only the newest request subscribed; earlier ones stop reporting.
        subscription?.unsubscribe()
        subscription = ApiUtil.execInquiryHistories(activity, request, observer, errorHandler)
    }
}
