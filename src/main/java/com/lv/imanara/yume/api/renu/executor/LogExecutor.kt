/*
 * Shared base for the log-store executors. It fixes the result type to LogStoreResult and parses
 * replies, while each subclass supplies exec to choose which log endpoint is called. The first
 * entry of the reply's "result" list becomes the LogStoreResult.
 */
package com.lv.imanara.yume.api.renu.executor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.request.LogStoreRequest
import com.lv.imanara.yume.api.renu.result.LogStoreResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

abstract class LogExecutor : Executor<LogStoreResult>() {
    override var listener: ExecutorListener<LogStoreResult>? = null

    override fun convert(response: Response?): LogStoreResult? {
        try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val map = GsonConverter(gson).fromBody(response?.body, type) as? HashMap<String, Any>
            val resultList: List<Any>? = map?.get("result") as? List<Any>
            // With no "result" key this is null, and the method returns null. An empty list throws
            // from first(), outside the catch.
            val firstResult = resultList?.first()

            return gson.fromJson(gson.toJson(firstResult), LogStoreResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    abstract fun exec(activity: MAActivity, request: LogStoreRequest)
}
