/*
 * Fetches the cosmetics ledger agreement status with the same exec-then-convert flow: exec
 * subscribes the inherited observer to CustomCosmeticsApiUtil.execGetLedgerAgreeStatus, and
 * convert deserializes the response body into GetLedgerAgreeStatusResult.
 */
package com.lv.imanara.custom.cosmetics.api.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.cosmetics.api.CustomCosmeticsApiUtil
import com.lv.imanara.custom.cosmetics.api.request.GetLedgerAgreeStatusRequest
import com.lv.imanara.custom.cosmetics.api.result.GetLedgerAgreeStatusResult
import com.lv.imanara.custom.member.network.executor.Executor
import com.lv.imanara.custom.member.network.executor.ExecutorListener

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 化粧品台帳同意ステータス取得エグゼキュータ
 */
class GetLedgerAgreeStatusExecutor(
        override val listener: ExecutorListener<GetLedgerAgreeStatusResult>? = null
) : Executor<GetLedgerAgreeStatusResult>() {
    override fun convert(response: Response?): GetLedgerAgreeStatusResult? {
        try {
            return GsonConverter(Gson()).fromBody(response?.body, GetLedgerAgreeStatusResult::class.java) as? GetLedgerAgreeStatusResult
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        // Reached only when Gson conversion failed; the stack trace is printed and null is
        // returned rather than rethrowing.
        return null
    }

    fun exec(activity: MAActivity, request: GetLedgerAgreeStatusRequest) {
        // Unsubscribing the previous call before starting a new one keeps a repeated exec from
        // leaving two requests subscribed to the same observer.
        subscription?.unsubscribe()

        subscription = CustomCosmeticsApiUtil.execGetLedgerAgreeStatus(activity, request, observer)
    }
}
