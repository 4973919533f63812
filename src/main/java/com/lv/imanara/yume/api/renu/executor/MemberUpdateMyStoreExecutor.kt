/*
 * Sends a member's my-store update and turns the reply into a ReNUApiMemberUpdateMyStoreResult.
 * exec starts the call through CustomReNUApiUtil with the inherited observer. convert reads the
 * body as a map whose "result" key holds a list of objects, and keeps only the first entry.
 */
package com.lv.imanara.yume.api.renu.executor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.executor.Executor
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.yume.api.renu.result.ReNUApiMemberUpdateMyStoreResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class MemberUpdateMyStoreExecutor : Executor<ReNUApiMemberUpdateMyStoreResult>() {
    override var listener: ExecutorListener<ReNUApiMemberUpdateMyStoreResult>? = null

    override fun convert(response: Response?): ReNUApiMemberUpdateMyStoreResult? {
        try {
            val gson = Gson()
            val type = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val map = GsonConverter(gson).fromBody(response?.body, type) as? HashMap<String, Any>
            val resultList: List<Any>? = map?.get("result") as? List<Any>
            // If the body lacks "result", null flows on: toJson(null) yields "null" and fromJson
            // returns null. An empty list makes first() throw NoSuchElementException, which is not
            // caught.
            val firstResult = resultList?.first()

            // The JSON round trip copies the loose map's entries onto the result class's fields by
            // name.
            return gson.fromJson(gson.toJson(firstResult), ReNUApiMemberUpdateMyStoreResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }

    }

    fun exec(activity: MAActivity, request: MemberUpdateMyStoreRequest) {
        // Dropping the previous subscription first keeps a repeated call from leaving an older one
        // attached to the observer.
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execMemberUpdateMyStore(activity, request, observer)
    }
}
