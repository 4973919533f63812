/*
 * Covers the member-maintenance calls whose replies share the BaseResult shape: updating the
 * member, changing the password or login ID, logging out, and confirming card or mail-address
 * holders. The six exec overloads differ only in which ApiUtil function they call. Each passes the
 * inherited observer and error handler and stores the subscription, which cancel() or the next
 * exec will unsubscribe. Replies flow back through the base observer into convert and then to the
 * listener.
 */
package com.lv.imanara.custom.member.network.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiUtil
import com.lv.imanara.custom.member.network.request.ChangeLoginIdRequest
import com.lv.imanara.custom.member.network.request.ConfirmCardHolderRequest
import com.lv.imanara.custom.member.network.request.ConfirmMailAddressHolderRequest
import com.lv.imanara.custom.member.network.request.LogoutRequest
import com.lv.imanara.custom.member.network.request.UpdateLoginPasswordRequest
import com.lv.imanara.custom.member.network.request.UpdateMemberRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class BaseExecutor(
    override val listener: ExecutorListener<BaseResult>? = null
) : Executor<BaseResult>() {

    /*--------------------------------------------------*/
    /* override                                         */
    /*--------------------------------------------------*/
    override fun convert(response: Response?): BaseResult? {
        // A fresh Gson converter reads the body on each call. If parsing throws a
        // ConversionException, the trace is printed and null is returned below.
        try {
            val o = GsonConverter(Gson()).fromBody(response?.body, BaseResult::class.java)
            // Any object that is not a BaseResult also yields null, so callers treat null as no
            // usable result.
            return if (o is BaseResult) o else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun exec(activity: MAActivity, request: UpdateMemberRequest) {
        // All six overloads share one subscription field, so starting any of them cancels whatever
        // call this instance began before, even one of a different kind.
        subscription?.unsubscribe()
        subscription = ApiUtil.execUpdateMember(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: UpdateLoginPasswordRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execUpdateLoginPassword(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: LogoutRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execLogout(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: ConfirmCardHolderRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execConfirmCardHolder(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: ConfirmMailAddressHolderRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execConfirmMailAddressHolder(activity, request, observer, errorHandler)
    }

    fun exec(activity: MAActivity, request: ChangeLoginIdRequest) {
        subscription?.unsubscribe()
        subscription = ApiUtil.execChangeLoginId(activity, request, observer, errorHandler)
    }
}
