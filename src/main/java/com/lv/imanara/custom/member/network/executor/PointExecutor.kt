/*
 * Retrieves point and rank data, parsing each reply into a PointRankResult for the listener. exec
 * forwards its request to ApiUtil with the base observer and error handler, and keeps the
 * subscription so the call can be cancelled.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.InquiryPointRequest
import com.lv.imanara.custom.member.network.result.PointRankResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class PointExecutor(
    override val listener: ExecutorListener<PointRankResult>? = null
) : Executor<PointRankResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): PointRankResult? {
        // Unparseable bodies produce a printed trace and a null result.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, PointRankResult::class.java)
            return if (o is PointRankResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, requestInquiry: InquiryPointRequest) {
        // Any inquiry still running on this instance is unsubscribed before the new one replaces
        // it in subscription.
        subscription?.unsubscribe()
        subscription = ApiUtil.execInquiryPointRank(activity, requestInquiry, observer, errorHandler)
    }
}
