/*
 * Fetches the reserved coupon list through CustomReNUApiUtil and converts the raw reply into a
 * CouponListReservedCouponResult. exec starts the request with the observer inherited from
 * Executor. convert takes the first object under the body's "result" key and binds it to the
 * result class.
 */
package com.lv.imanara.yume.api.renu.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.result.CouponListReservedCouponResult

import java.util.HashMap

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 予約クーポン一覧
 */
class CouponListReservedCouponExecutor : Executor<CouponListReservedCouponResult>() {
    override var listener: ExecutorListener<CouponListReservedCouponResult>? = null
    override fun convert(response: Response?): CouponListReservedCouponResult? {
        return try {
            val gson = Gson()
            val resultType = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val data: HashMap<String, List<Map<String, Any>>>? =
                    GsonConverter(gson).fromBody(response?.body, resultType) as? HashMap<String, List<Map<String, Any>>>
            // Serializing the first map back to JSON lets Gson fill the typed result. A missing
            // "result" key yields null, and an empty array makes first() throw outside the
            // ConversionException catch.
            gson.fromJson(gson.toJson(data?.get("result")?.first()), CouponListReservedCouponResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    fun exec(context: Context) {
        // Cancels the previous subscription first so that two calls never both deliver to the same
        // observer.
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execCouponListReservedCoupon(context, observer)
    }
}
