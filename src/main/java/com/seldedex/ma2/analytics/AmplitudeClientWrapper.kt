/*
 * Routes analytics calls to one Amplitude client held by this object. initialize must run first:
 * until then the client is null, and each SDK call is skipped by the safe call with no warning.
 * Property maps go through a Moshi Map<String, Any> adapter to a JSON string and then into a
 * JSONObject for the SDK. Exceptions thrown by the SDK calls are caught and written as warnings
 * through Plank instead of reaching the caller.
 */
package com.seldedex.ma2.analytics

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject
import timber.log.Timber

object AmplitudeClientWrapper {
    private var amplitudeClient: AmplitudeClient? = null
    /**
     * Type token for Map<String, Any>, which Moshi needs in order to build an adapter for the
     * generic map.
     */
    private val parameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    private val mapAdapter: JsonAdapter<Map<String, Any>>
    init {
        val moshi = Moshi.Builder().build()
        mapAdapter = moshi.adapter<Map<String, Any>>(parameterizedType)
    }

    internal fun initialize(context: Context) {
        // The instance name and the API key both come from string resources, and calling
        // initialize again replaces the stored client with whatever the SDK returns.
        amplitudeClient = Amplitude.getInstance(context.getString(R.string.ma2_amplitude_client_name)).let {
            it.initialize(context, context.getString(R.string.ma2_amplitude_api_key))
        }
    }

    internal fun logEvent(eventType: String, eventProperties: Map<String, Any>? = null) {
        // The JSON conversion is not guarded; only the Amplitude call is
        val jsonObject = eventProperties?.let { JSONObject(mapAdapter.toJson(it)) }
        runCatching {
            amplitudeClient?.logEvent(eventType, jsonObject)
        }.onFailure {
            Plank.w("sendEvent[eventType:$eventType, eventProperties:$eventProperties] failed:${it.message}")
        }
    }

    internal fun setUserId(userId: String) {
        runCatching {
            amplitudeClient?.setUserId(userId)
        }.onFailure {
            Plank.w("setUserId[userId:$userId] failed:${it.message}")
        }
    }

    internal fun clearUserId() {
        runCatching {
            // Passing null removes the user id currently set on the client.
            amplitudeClient?.setUserId(null)
        }.onFailure {
            Plank.w("clearUserId failed:${it.message}")
        }
    }

    internal fun setUserProperties(userProperties: Map<String, Any>?) {
        // A null map sends nothing and logs nothing.
        userProperties?.let {
            val jsonObject = JSONObject(mapAdapter.toJson(it))
            runCatching {
                amplitudeClient?.setUserProperties(jsonObject)
            }.onFailure {
                Plank.w("setUserProperties[userProperties:$userProperties] failed:${it.message}")
            }
        }
    }

    internal fun clearUserProperties() {
        runCatching {
            amplitudeClient?.clearUserProperties()
        }.onFailure {
            Plank.w("clearUserProperties failed:${it.message}")
        }
    }
}
