/*
 * Sends calls to the custom yume REST API through Retrofit with RxJava and hands each reply, as a
 * raw Response, to an Observer supplied by the caller. Each exec method builds a fresh adapter and
 * service proxy from string resources. It attaches the API key from resources and the access token
 * held by CustomInfo, runs the request on a new background thread and delivers the result on the
 * Android main thread. The returned Subscription is the caller's only handle for cancelling the
 * call.
 */
package com.lv.imanara.yume.api.renu

import android.content.Context

import com.google.gson.GsonBuilder
import com.lv.imanara.yume.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.yume.api.renu.request.LogStoreRequest
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.yume.info.CustomInfo
import com.dortalor.R

import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds no fields, so concurrent calls share nothing except the resources and the CustomInfo
 * instance they read.
 */
object CustomReNUApiUtil {

    /**
     * Rebuilt on every exec call, so no adapter or service proxy is cached between requests.
     */
    private fun getRestAdapter(context: Context): RestAdapter {

        val gson = GsonBuilder().create()
        // Logging is off, so request headers, including the API key and access token, are not
        // written to the log.
        val adapter = RestAdapter.LogLevel.NONE

        // The error handler returns Retrofit's error unchanged, so network and HTTP failures reach
        // the observer's onError. Every call here emits a raw Response, which leaves body parsing
        // to the executors.
        return RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.custom_yume_api_endpoint))
                .setConverter(GsonConverter(gson))
                .setLogLevel(adapter)
                .setErrorHandler { cause -> cause }
                .build()

    }

    fun execMemberUpdateMyStore(context: Context, request: MemberUpdateMyStoreRequest, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        // The token is read from CustomInfo when the call starts, not when the adapter is built.
        // subscribeOn moves the network work off the caller's thread, and observeOn runs onNext,
        // onError and onCompleted on the main thread, where UI may be touched.
        return api.updateMyStore(headerApiKey = apiKey, headerAccessToken = CustomInfo.getInstance(context).accessToken, request = request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Sends only the two headers and no request body.
     */
    fun execSystemListConfiguration(context: Context, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.systemListConfiguration(headerApiKey = apiKey, headerAccessToken = CustomInfo.getInstance(context).accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execCouponListCustomerTab(
            context: Context,
            request: Map<String, String>,
            observer: Observer<Response>
    ): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        // These arguments are positional, so the API key must stay first and the token second to
        // match the interface's parameter order. The caller builds the request map in full before
        // this call.
        return api.couponListCustomerTab(apiKey, CustomInfo.getInstance(context).accessToken, request = request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execCouponListCustomerCoupon(context: Context, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.couponListCustomerCoupon(apiKey, CustomInfo.getInstance(context).accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execCouponListCustomerOOCoupon(context: Context, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.couponListCustomerOOCoupon(apiKey, CustomInfo.getInstance(context).accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execCouponListReservedCoupon(context: Context, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.couponListReservedCoupon(apiKey, CustomInfo.getInstance(context).accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The outcome of the update is known only from the raw Response passed to the observer.
     */
    fun execCouponUpdateReservedCoupon(context: Context, request: CouponUpdateReservedCouponRequest, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.couponUpdateReservedCoupon(headerApiKey = apiKey, headerAccessToken = CustomInfo.getInstance(context).accessToken, request = request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The two log calls take the same LogStoreRequest type and differ only in the interface method
     * they invoke, so swapping them sends the entry to the other endpoint.
     */
    fun execLogOperationLog(context: Context, request: LogStoreRequest, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.logOperationLog(headerApiKey = apiKey, headerAccessToken = CustomInfo.getInstance(context).accessToken, request = request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    fun execLogCouponDisplayLog(context: Context, request: LogStoreRequest, observer: Observer<Response>): Subscription {
        val api = getRestAdapter(context).create(CustomReNUApi::class.java)
        val apiKey = context.getString(R.string.custom_yume_api_key)
        return api.logCouponDisplayLog(headerApiKey = apiKey, headerAccessToken = CustomInfo.getInstance(context).accessToken, request = request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}
