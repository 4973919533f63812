/*
 * Sends the coupon reserved-update request and turns its reply into a
 * CouponUpdateReservedCouponResult. exec starts the call through CustomReNUApiUtil with the
 * inherited observer. convert reads the body as a map whose "result" key holds a list of objects,
 * and keeps only the first entry.
 */
package com.lv.imanara.yume.api.renu.executor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.yume.api.renu.result.CouponUpdateReservedCouponResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class CouponUpdateReservedCouponExecutor : Executor<CouponUpdateReservedCouponResult>() {
    override var listener: ExecutorListener<CouponUpdateReservedCouponResult>? = null

    override fun convert(response: Response?): CouponUpdateReservedCouponResult? {
        try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val map = GsonConverter(gson).fromBody(response?.body, type) as? HashMap<String, Any>
            val resultList: List<Any>? = map?.get("result") as? List<Any>
            // A body without "result" gives null here, and toJson(null) yields "null", which
            // fromJson maps back to null. An empty list makes first() throw
            // NoSuchElementException, which this catch does not handle.
            val firstResult = resultList?.first()

            // The JSON round trip copies the loose map's entries onto the result class's fields by
            // name.
            return gson.fromJson(gson.toJson(firstResult), CouponUpdateReservedCouponResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }

    }

    fun exec(activity: MAActivity, request: CouponUpdateReservedCouponRequest) {
        // Cancels any earlier subscription so that a repeated call does not leave the older one
        // attached to the shared observer.
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execCouponUpdateReservedCoupon(activity, request, observer)
    }
}
