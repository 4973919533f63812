/*
 * Runs the login-ID token check and hands the listener a CheckLoginIdTokenResult parsed from the
 * reply body. exec starts the call through ApiUtil with the base observer and error handler, and
 * the observer then calls convert.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.CheckLoginIdTokenRequest
import com.lv.imanara.custom.member.network.result.CheckLoginIdTokenResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class CheckLoginIdTokenExecutor(
    override val listener: ExecutorListener<CheckLoginIdTokenResult>? = null
) : Executor<CheckLoginIdTokenResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): CheckLoginIdTokenResult? {
        // Parse failures are printed and end in a null result rather than propagating out of the
        // observer.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, CheckLoginIdTokenResult::class.java)
            return if (o is CheckLoginIdTokenResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, request: CheckLoginIdTokenRequest) {
        // Only the latest check stays subscribed; a repeated exec cancels the one still running.
        subscription?.unsubscribe()
        subscription = ApiUtil.execCheckLoginIdToken(activity, request, observer, errorHandler)
    }
}
