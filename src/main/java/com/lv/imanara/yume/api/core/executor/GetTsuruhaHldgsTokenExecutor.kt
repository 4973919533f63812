/*
 * Requests an access token for a card number and issuing shop through CustomMaBaasApiUtil, handing
 * it the observer and errorHandler inherited from Executor. The XML response body is then parsed
 * into a token result and passed to the listener.
 */
package com.lv.imanara.yume.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.core.CustomMaBaasApiUtil
import com.lv.imanara.yume.api.core.request.MaBaasApiGetTsuruhaHldgsTokenRequest
import com.lv.imanara.yume.api.core.result.MaBaasApiGetTsuruhaHldgsTokenResult
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

class GetTsuruhaHldgsTokenExecutor : Executor<MaBaasApiGetTsuruhaHldgsTokenResult>() {
    override var listener: ExecutorListener<MaBaasApiGetTsuruhaHldgsTokenResult>? = null

    /**
     * Returns null when the body is not valid XML for the result type, or when the as? cast fails,
     * so the listener then gets a null result with a non-null response.
     */
    override fun convert(response: Response?): MaBaasApiGetTsuruhaHldgsTokenResult? {
        try {
            return SimpleXmlConverter().fromBody(
                response?.body,
                MaBaasApiGetTsuruhaHldgsTokenResult::class.java
            ) as? MaBaasApiGetTsuruhaHldgsTokenResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    fun exec(
        activity: MAActivity,
        request: MaBaasApiGetTsuruhaHldgsTokenRequest
    ) {
        // Drops any call still in flight, so only the latest exec reaches the listener.
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execGetTsuruhaHldgsToken(
            request.cardNo,
            request.publishShopCode,
            activity.windowId,
            activity.userAgent,
            observer,
            errorHandler
        )
    }
}
