/*
 * Fetches the system configuration list and turns the reply into a
 * ReNUApiSystemListConfigurationResult. exec takes only a Context and starts the call through
 * CustomReNUApiUtil with the inherited observer. convert checks the HTTP status first. A 200 reply
 * is parsed directly. A null or non-200 reply goes to convertError, which applies the same
 * "result"-list parsing, so an error body in that shape still yields a typed result.
 */
package com.lv.imanara.yume.api.renu.executor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.result.ReNUApiSystemListConfigurationResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class SystemListConfigurationExecutor : Executor<ReNUApiSystemListConfigurationResult>() {
    override var listener: ExecutorListener<ReNUApiSystemListConfigurationResult>? = null

    override fun convert(response: Response?): ReNUApiSystemListConfigurationResult? {
        // For example, a 500 reply whose body has a "result" list still produces a result from its
        // first entry instead of null.
        if (response == null || 200 != response.status) {
            return convertError(response)
        }

        try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val map = GsonConverter(gson).fromBody(response.body, type) as? HashMap<String, Any>
            val resultList: List<Any>? = map?.get("result") as? List<Any>
            val firstResult = resultList?.first()

            return gson.fromJson(gson.toJson(firstResult), ReNUApiSystemListConfigurationResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null

        }

    }

    private fun convertError(response: Response?): ReNUApiSystemListConfigurationResult? {

        try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val map = GsonConverter(gson).fromBody(response?.body, type) as? HashMap<String, Any>
            val resultList: List<Any>? = map?.get("result") as? List<Any>
            // An empty list throws NoSuchElementException from first(), outside the
            // ConversionException catch.
            val firstResult = resultList?.first()

            return gson.fromJson(gson.toJson(firstResult), ReNUApiSystemListConfigurationResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }

    }

    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execSystemListConfiguration(context, observer)
    }

}
