/*
 * Fetches message information: exec hands the request and the inherited observer to
 * CustomCosmeticsApiUtil.execGetMessage and keeps the returned subscription, while convert reads
 * the Retrofit response body as JSON into GetMessageResult.
 */
package com.lv.imanara.custom.cosmetics.api.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.cosmetics.api.CustomCosmeticsApiUtil
import com.lv.imanara.custom.cosmetics.api.request.GetMessageRequest
import com.lv.imanara.custom.cosmetics.api.result.GetMessageResult
import com.lv.imanara.custom.member.network.executor.Executor
import com.lv.imanara.custom.member.network.executor.ExecutorListener

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * メッセージ情報取得エグゼキュータ
 */
class GetMessageExecutor(
        override val listener: ExecutorListener<GetMessageResult>? = null
) : Executor<GetMessageResult>() {
    override fun convert(response: Response?): GetMessageResult? {
        try {
            // Parse failures surface as ConversionException and are swallowed so convert returns
            // null; any other exception type is not caught here and propagates.
            return GsonConverter(Gson()).fromBody(response?.body, GetMessageResult::class.java) as? GetMessageResult
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    fun exec(activity: MAActivity, request: GetMessageRequest) {
        subscription?.unsubscribe()

        subscription = CustomCosmeticsApiUtil.execGetMessage(activity, request, observer)
    }
}
