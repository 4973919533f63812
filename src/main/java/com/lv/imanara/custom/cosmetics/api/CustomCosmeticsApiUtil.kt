/*
 * Runs the three cosmetics API calls off the main thread and delivers their raw Responses to the
 * caller's Observer on the Android main thread. Each exec method builds a new RestAdapter with the
 * endpoint from a string resource and creates the CustomCosmeticsApi proxy. It then passes the API
 * key string resource as the header value and subscribes the observer. The returned Subscription
 * lets the caller unsubscribe, after which the observer receives no more callbacks.
 */
package com.lv.imanara.custom.cosmetics.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.lv.imanara.custom.cosmetics.api.request.GetCosmeticsPurchaseHistoryRequest
import com.lv.imanara.custom.cosmetics.api.request.GetLedgerAgreeStatusRequest
import com.lv.imanara.custom.cosmetics.api.request.GetMessageRequest
import com.dortalor.R

import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal object CustomCosmeticsApiUtil {
    /**
     * Builds a new adapter on every call, with logging turned off. Its error handler returns each
     * RetrofitError unchanged, so the observer's onError receives that error object itself.
     */
    private fun getRestAdapter(context: Context): RestAdapter {

        // Default Gson settings are used; here Gson only serializes request bodies, because the
        // responses are left as raw Response objects.
        val gson = GsonBuilder()
            .create()

        // adapter
        return RestAdapter.Builder()
            .setEndpoint(context.getString(R.string.custom_cosmetic_api_endpoint))
            .setConverter(GsonConverter(gson))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setErrorHandler { cause -> cause }
            .build()
    }

    /**
     * getMessage
     */
    fun execGetMessage(
        context: Context, request: GetMessageRequest, observer: Observer<Response>
    ): Subscription {
        // Each call does its network work on a newly created thread, and results and errors are
        // switched to the main thread so the observer can update views directly.
        return getRestAdapter(context).create(CustomCosmeticsApi::class.java)
            .getMessage(context.getString(R.string.custom_cosmetic_api_key), request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * getCosmeticsPurchaseHistory
     */
    fun execGetCosmeticsPurchaseHistory(
        context: Context, request: GetCosmeticsPurchaseHistoryRequest, observer: Observer<Response>
    ): Subscription {
        // Same flow as execGetMessage, but the request is posted to the purchase history path.
        return getRestAdapter(context).create(CustomCosmeticsApi::class.java)
            .getCosmeticsPurchaseHistory(context.getString(R.string.custom_cosmetic_api_key),
                request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * getLedgerAgreeStatus
     */
    fun execGetLedgerAgreeStatus(
        context: Context, request: GetLedgerAgreeStatusRequest, observer: Observer<Response>
    ): Subscription {
        // Same flow as execGetMessage, but the request is posted to the ledger agree status path.
        return getRestAdapter(context).create(CustomCosmeticsApi::class.java)
            .getLedgerAgreeStatus(context.getString(R.string.custom_cosmetic_api_key), request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

}
