/*
 * Runs the area login call and turns the raw HTTP response into an AreaLoginResult. It relies on
 * the Executor base class, from which it inherits the observer and subscription fields. Each exec
 * cancels any call still open before starting the next, so callbacks come only from the latest
 * request.
 */
package com.lv.imanara.custom.unilever.api.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.executor.Executor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.unilever.api.CustomUnileverApiUtil
import com.lv.imanara.custom.unilever.api.request.AreaLoginRequest
import com.lv.imanara.custom.unilever.api.result.AreaLoginResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class AreaLoginExecutor(
    override val listener: ExecutorListener<AreaLoginResult>? = null
) : Executor<AreaLoginResult>() {

    /**
     * Parses the body with a plain Gson converter. A malformed body is logged and yields null
     * instead of throwing, and as? also gives null if the object is of another type.
     */
    override fun convert(response: Response?): AreaLoginResult? {
        return try {
            GsonConverter(Gson()).fromBody(
                response?.body,
                AreaLoginResult::class.java
            ) as? AreaLoginResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            null
        }
    }

    fun exec(activity: MAActivity, request: AreaLoginRequest) {
        // Unsubscribing first stops a slow earlier response from reaching the observer after a
        // newer request.
        subscription?.unsubscribe()
        subscription = CustomUnileverApiUtil.execAreaLogin(activity, request, observer)
    }
}
