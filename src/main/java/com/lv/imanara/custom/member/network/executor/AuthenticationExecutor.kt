/*
 * Turns replies from the login and member-registration calls into AuthenticationResult objects for
 * a listener. Each exec overload passes its request to ApiUtil together with the observer and
 * error handler inherited from Executor, and keeps the subscription it gets back. The observer
 * later runs convert and hands the outcome to the listener. Each instance tracks only one call,
 * because every exec drops the previous subscription first.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.LoginRequest
import com.lv.imanara.custom.member.network.request.RegisterCardMemberRequest
import com.lv.imanara.custom.member.network.request.RegisterMemberRequest
import com.lv.imanara.custom.member.network.result.AuthenticationResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class AuthenticationExecutor(
    override val listener: ExecutorListener<AuthenticationResult>? = null
) : Executor<AuthenticationResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): AuthenticationResult? {
        // A ConversionException from a malformed body is printed and swallowed, so the listener
        // sees a null result instead of an exception.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, AuthenticationResult::class.java)
            return if (o is AuthenticationResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, request: LoginRequest) {
        // Unsubscribing first stops an earlier call on this instance from still reporting to the
        // shared observer.
        subscription?.unsubscribe()
        subscription = ApiUtil.execLogin(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: RegisterMemberRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execRegisterMember(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: RegisterCardMemberRequest){
        subscription?.unsubscribe()
        subscription = ApiUtil.execRegisterCardMember(activity, request, observer, errorHandler)
    }
}
