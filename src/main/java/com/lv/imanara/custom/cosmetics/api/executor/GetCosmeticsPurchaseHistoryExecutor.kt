/*
 * Fetches cosmetics purchase history. exec starts the request through CustomCosmeticsApiUtil with
 * the inherited observer. convert turns the raw Retrofit response body into a
 * GetCosmeticsPurchaseHistoryResult using Gson. Calling exec again drops the earlier subscription
 * first, so only the latest request stays subscribed.
 */
package com.lv.imanara.custom.cosmetics.api.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.cosmetics.api.CustomCosmeticsApiUtil
import com.lv.imanara.custom.cosmetics.api.request.GetCosmeticsPurchaseHistoryRequest
import com.lv.imanara.custom.cosmetics.api.result.GetCosmeticsPurchaseHistoryResult
import com.lv.imanara.custom.member.network.executor.Executor
import com.lv.imanara.custom.member.network.executor.ExecutorListener

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 化粧品購入履歴取得エグゼキュータ
 */
class GetCosmeticsPurchaseHistoryExecutor(
        override val listener: ExecutorListener<GetCosmeticsPurchaseHistoryResult>? = null
) : Executor<GetCosmeticsPurchaseHistoryResult>() {
    override fun convert(response: Response?): GetCosmeticsPurchaseHistoryResult? {
        try {
            // A ConversionException from malformed JSON is caught below, and the as? cast also
            // yields null instead of throwing, so callers of convert must handle a null result.
            return GsonConverter(Gson()).fromBody(response?.body, GetCosmeticsPurchaseHistoryResult::class.java) as? GetCosmeticsPurchaseHistoryResult
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    fun exec(activity: MAActivity, request: GetCosmeticsPurchaseHistoryRequest) {
        subscription?.unsubscribe()

        subscription = CustomCosmeticsApiUtil.execGetCosmeticsPurchaseHistory(activity, request, observer)
    }
}
