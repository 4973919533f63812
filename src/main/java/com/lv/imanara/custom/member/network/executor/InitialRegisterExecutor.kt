/*
 * Handles the member inquiry and the card-holder and mail-address-holder token checks, all of
 * which reply with InitialRegisterResult. A single exec takes the shared TokenRequest type and
 * picks the ApiUtil call from the request's runtime subtype. The base observer then runs convert
 * and notifies the listener.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.CheckCardHolderTokenRequest
import com.lv.imanara.custom.member.network.request.CheckMailAddressHolderTokenRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.TokenRequest
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class InitialRegisterExecutor(
    override val listener: ExecutorListener<InitialRegisterResult>? = null
) : Executor<InitialRegisterResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): InitialRegisterResult? {
        // Returns null after printing the trace when the body cannot be converted.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, InitialRegisterResult::class.java)
            return if (o is InitialRegisterResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, request: TokenRequest) {
        subscription?.unsubscribe()
        // The previous subscription was already cancelled above, so a TokenRequest of any other
        // subtype leaves subscription null. In that case no call starts, the listener is never
        // called, and cancel() has nothing to undo.
        subscription = when (request) {
            is InquiryMemberRequest ->
                ApiUtil.execInquiryMember(activity, request, observer, errorHandler)

            is CheckCardHolderTokenRequest ->
                ApiUtil.execCheckCardHolderToken(activity, request, observer, errorHandler)

            is CheckMailAddressHolderTokenRequest ->
                ApiUtil.execCheckMailAddressHolderToken(activity, request, observer, errorHandler)

            else -> null
        }
    }
}
