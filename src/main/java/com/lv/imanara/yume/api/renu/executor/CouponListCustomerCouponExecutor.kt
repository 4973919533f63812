/*
 * Fetches the customer coupon list through CustomReNUApiUtil and turns the raw reply into a
 * CouponListCustomerCouponResult. exec starts the call with the observer inherited from Executor,
 * and convert reads the first element of the body's "result" array.
 */
package com.lv.imanara.yume.api.renu.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.result.CouponListCustomerCouponResult

import java.util.HashMap

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class CouponListCustomerCouponExecutor : Executor<CouponListCustomerCouponResult>() {
    override var listener: ExecutorListener<CouponListCustomerCouponResult>? = null
    override fun convert(response: Response?): CouponListCustomerCouponResult? {
        return try {
            val gson = Gson()
            val resultType = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            // The body must be a JSON object whose values are arrays of objects. A body Gson can't
            // read this way raises ConversionException, and convert returns null.
            val data: HashMap<String, List<Map<String, Any>>>? =
                    GsonConverter(gson).fromBody(response?.body, resultType) as? HashMap<String, List<Map<String, Any>>>
            // The first entry is serialized back to JSON so Gson can bind it to the result class.
            // A missing "result" key yields null, while an empty array makes first() throw, and
            // that exception is not caught here.
            gson.fromJson(gson.toJson(data?.get("result")?.first()), CouponListCustomerCouponResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    fun exec(context: Context) {
        // Cancels any earlier call first, so its late reply is no longer delivered to the
        // observer.
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execCouponListCustomerCoupon(context, observer)
    }
}
