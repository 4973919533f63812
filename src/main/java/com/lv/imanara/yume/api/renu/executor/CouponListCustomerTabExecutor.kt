/*
 * Loads the customer coupon tab list through CustomReNUApiUtil, sending query values built from
 * the context, and maps the reply to a CouponListCustomerTabResult. exec rebuilds the request on
 * every call. convert extracts the first object of the body's "result" array.
 */
package com.lv.imanara.yume.api.renu.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.request.CouponListCustomerTabRequest
import com.lv.imanara.yume.api.renu.result.CouponListCustomerTabResult

import java.util.HashMap

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class CouponListCustomerTabExecutor : Executor<CouponListCustomerTabResult>() {
    override var listener: ExecutorListener<CouponListCustomerTabResult>? = null
    override fun convert(response: Response?): CouponListCustomerTabResult? {
        return try {
            val gson = Gson()
            val resultType = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val data: HashMap<String, List<Map<String, Any>>>? =
                    GsonConverter(gson).fromBody(response?.body, resultType) as? HashMap<String, List<Map<String, Any>>>
            // The first element is reserialized and read as the typed result. A missing key gives
            // null, and an empty array makes first() throw, which this catch does not handle.
            gson.fromJson(gson.toJson(data?.get("result")?.first()), CouponListCustomerTabResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    fun exec(context: Context) {
        // Stops any request still running so that an older reply can't overwrite a newer one.
        subscription?.unsubscribe()
        // The query map is built fresh from the context each time, so it reflects the state at the
        // moment of the call.
        subscription = CustomReNUApiUtil.execCouponListCustomerTab(context, CouponListCustomerTabRequest(context).query(), observer)
    }
}
