package com.seldedex.ma2.core

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * バナー・アプリ内メッセージ・クーポンの API 呼び出し (JSON). 呼び出し元のスレッドで通信する.
 * 成功以外のステータスは MaBaasApiInvalidStatusCodeException になる.
 */
internal object MaApiClient {
    private val JSON = "application/json; charset=utf-8".toMediaType()

    private class ErrorResponse(
        override val errorCode: String?,
        override val errorMessage: String?
    ) : MaBaasApiErrorResponse

    fun get(path: String): JSONObject = execute(request(path).get().build())

    fun post(path: String, body: JSONObject): JSONObject =
        execute(request(path).post(body.toString().toRequestBody(JSON)).build())

    /**
     * The stage becomes the first path segment: stage "staging" with path "coupon/use" gives base
     * + "staging/coupon/use". The header values are read on every request, so initialize must have
     * run or requireNotNull throws.
     */
    private fun request(path: String): Request.Builder {
        val environment = NautilusApp.config.environment
        return Request.Builder()
            .url(environment.apiBaseUrl + environment.getBaasStage() + "/" + path)
            .header("User-Agent", NautilusApp.appInfo.userAgent)
            .header("X-Api-Key", NautilusApp.apiKey)
            .header("X-Shop-Account-App-Id", NautilusApp.shopAccountAppId.toString())
            .header("X-Device-Id", NautilusApp.deviceId)
    }

    private fun execute(request: Request): JSONObject {
        // use closes the response on both the success path and the throwing path.
        NautilusApp.okHttpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // 本文が読めないときはステータスだけで失敗を伝える
                val error = runCatching { JSONObject(text) }.getOrNull()?.let {
                    // optString returns an empty string for a missing key; ifEmpty turns that into
                    // null.
                    ErrorResponse(it.optString("errorCode").ifEmpty { null }, it.optString("errorMessage").ifEmpty { null })
                }
                throw MaBaasApiInvalidStatusCodeException(error)
            }
            // An empty success body yields an empty object instead of a JSONException.
            return if (text.isEmpty()) JSONObject() else JSONObject(text)
        }
    }
}
