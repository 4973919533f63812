/*
 * Runs stock searches and delivers each reply as a StockSearchResult. exec drops any earlier
 * search and starts a new one through ApiUtil with the inherited observer and error handler, and
 * stop ends the current one.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.SearchStockRequest
import com.lv.imanara.custom.member.network.result.StockSearchResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class SearchStockExecutor(
    override val listener: ExecutorListener<StockSearchResult>? = null
) : Executor<StockSearchResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): StockSearchResult? {
        // A ConversionException is printed and the method returns null, which the listener
        // receives as the result.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, StockSearchResult::class.java)
            return if (o is StockSearchResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, stockRequest: SearchStockRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execSearchStock(activity, stockRequest, observer, errorHandler)
    }
    /**
     * Does the same as the inherited cancel(): the stored subscription is unsubscribed, but the
     * field keeps its reference.
     */
    fun stop() {
        subscription?.unsubscribe()
    }
}
