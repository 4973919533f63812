/*
 * Builds a Retrofit adapter from string resources and runs the area login call on a new background
 * thread, handing the result to the caller's observer on the Android main thread. It also makes
 * the request signature: an HMAC-SHA1 over the token and pass key joined by an ampersand, keyed
 * with a secret string resource and returned as lowercase hex.
 */
package com.lv.imanara.custom.unilever.api

import android.content.Context
import com.google.gson.GsonBuilder
import com.lv.imanara.custom.unilever.api.request.AreaLoginRequest
import com.dortalor.R
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object CustomUnileverApiUtil {

    /**
     * A fresh adapter is built on every call. The error handler returns the RetrofitError
     * unchanged, so failures reach the observer's onError as they are.
     */
    private fun getRestAdapter(context: Context): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint(context.getString(R.string.custom_unilever_api_endpoint))
            .setConverter(GsonConverter(GsonBuilder().create()))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setErrorHandler { it }
            .build()
    }

    /**
     * Returns the subscription so the caller can cancel it. Callbacks arrive on the main thread,
     * so the observer may update views directly.
     */
    fun execAreaLogin(
        context: Context,
        request: AreaLoginRequest,
        observer: Observer<Response>
    ): Subscription {
        return getRestAdapter(context).create(CustomUnileverApi::class.java)
            .areaLogin(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun createSignature(
        context: Context,
        apiToken: String?,
        passKey: Long
    ) : String {
        // A null token becomes the text null in the template; for example, token abc and pass key
        // 42 give abc&42.
        val data = "$apiToken&$passKey"
        // Kotlin's toByteArray defaults to UTF-8, for both the data and the key bytes.
        val bytes = data.toByteArray()

        val key = context.getString(R.string.custom_unilever_api_token_secret)
        val keyBytes = key.toByteArray()

        val signKey = SecretKeySpec(keyBytes, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signKey)
        // HMAC-SHA1 digest as lowercase hex
        return mac.doFinal(bytes).joinToString("") { "%02x".format(it) }
    }
}
