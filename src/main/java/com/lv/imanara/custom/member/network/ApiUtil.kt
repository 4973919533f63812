/*
 * Runs each member API call in the same way. It builds a RestAdapter for the endpoint string
 * resource with a Gson converter and the caller's ErrorHandler, creates the Api proxy, invokes one
 * method and subscribes the given observer. The HTTP work runs on a new thread and results arrive
 * on the Android main thread. Nothing is kept between calls, so every request builds its own
 * adapter and proxy. The returned Subscription is the caller's only handle on the request in
 * flight.
 */
package com.lv.imanara.custom.member.network

import android.content.Context

import com.google.gson.Gson
import com.lv.imanara.custom.member.network.request.ChangeLoginIdRequest
import com.lv.imanara.custom.member.network.request.CheckCardHolderTokenRequest
import com.lv.imanara.custom.member.network.request.CheckLoginIdTokenRequest
import com.lv.imanara.custom.member.network.request.CheckMailAddressHolderTokenRequest
import com.lv.imanara.custom.member.network.request.ConfirmCardHolderRequest
import com.lv.imanara.custom.member.network.request.ConfirmMailAddressHolderRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.InquiryPointHistoriesRequest
import com.lv.imanara.custom.member.network.request.InquiryPointRequest
import com.lv.imanara.custom.member.network.request.LoginRequest
import com.lv.imanara.custom.member.network.request.LogoutRequest
import com.lv.imanara.custom.member.network.request.RegisterCardMemberRequest
import com.lv.imanara.custom.member.network.request.RegisterMemberRequest
import com.lv.imanara.custom.member.network.request.SearchStockRequest
import com.lv.imanara.custom.member.network.request.UpdateLoginPasswordRequest
import com.lv.imanara.custom.member.network.request.UpdateMemberRequest
import com.dortalor.R

import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Stateless singleton, so it can be called from anywhere without setup; all per-call state comes
 * in as parameters.
 */
object ApiUtil {

    /**
     * Builds a fresh adapter on each call. The caller's errorHandler is therefore bound to that
     * one request and cannot leak into later calls.
     */
    private fun getRestAdapter(context: Context, errorHandler: ErrorHandler): RestAdapter {
        // Read from resources every time, so a different value per build flavor or locale resource
        // is picked up. Paths such as /v2/appMembers/login are appended to it.
        val endPoint = context.getString(R.string.custom_api_endpoint)

        // Fixed at NONE, so request bodies, including login and password requests, are never
        // written to the log.
        val logLevel: RestAdapter.LogLevel = RestAdapter.LogLevel.NONE

        // The GsonConverter turns each @Body request into JSON. Network or HTTP failures pass
        // through errorHandler, and the Throwable it returns reaches the observer's onError.
        return RestAdapter.Builder()
                .setEndpoint(endPoint)
                .setConverter(GsonConverter(Gson()))
                .setLogLevel(logLevel)
                .setErrorHandler(errorHandler)
                .build()
    }

    /**
     * Template for every exec method: the Observer receives onNext with the Response and then
     * onCompleted, or receives only onError, always on the main thread.
     */
    fun execLogin(
            context: Context, request: LoginRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        // subscribeOn(newThread) keeps the blocking HTTP call off the UI thread, which Android
        // forbids. observeOn(mainThread) lets the observer touch views directly. Call unsubscribe
        // on the returned Subscription when the screen goes away, so the observer is not called
        // afterwards.
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .login(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Posts ConfirmCardHolderRequest to the owners confirmCardHolder path and reports the result
     * in the same way as execLogin.
     */
    fun execConfirmCardHolder(
            context: Context, request: ConfirmCardHolderRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .confirmCardHolder(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Token check for the card-holder path; same threading and error route as execLogin.
     */
    fun execCheckCardHolderToken(
            context: Context, request: CheckCardHolderTokenRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .checkCardHolderToken(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Sends card-member registration to the v1 registCardMember path through the shared chain.
     */
    fun execRegisterCardMember(
            context: Context, request: RegisterCardMemberRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .registerCardMember(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Posts to the owners confirmMailaddressHolder path; the observer runs on the main thread.
     */
    fun execConfirmMailAddressHolder(
            context: Context, request: ConfirmMailAddressHolderRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .confirmMailAddressHolder(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Mail-address token check through the same adapter, threading and error handler chain.
     */
    fun execCheckMailAddressHolderToken(
            context: Context, request: CheckMailAddressHolderTokenRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .checkMailAddressHolderToken(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Plain member registration, posted to the v1 registMember path.
     */
    fun execRegisterMember(
            context: Context, request: RegisterMemberRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .registerMember(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Calls the v2 point-rank path; the response body is left raw in the Response for the observer
     * to parse.
     */
    fun execInquiryPointRank(
            context: Context, request: InquiryPointRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .inquiryPointRank(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Point history goes to the v1 inquiryHistories path, unlike the v2 rank call above.
     */
    fun execInquiryHistories(
            context: Context, request: InquiryPointHistoriesRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .inquiryHistories(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Fetches member data from inquiryMember and delivers it on the main thread.
     */
    fun execInquiryMember(
            context: Context, request: InquiryMemberRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .inquiryMember(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Sends UpdateMemberRequest to updateMember; a failure reaches onError through the
     * errorHandler supplied here.
     */
    fun execUpdateMember(
            context: Context, request: UpdateMemberRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .updateMember(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The method name says change, but it calls requestChangeLoginId, which posts to the owners
     * requestChangeLoginId path.
     */
    fun execChangeLoginId(
            context: Context, request: ChangeLoginIdRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .requestChangeLoginId(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Calls checkLoginIdToken, whose path is the appMembers updateLoginId endpoint.
     */
    fun execCheckLoginIdToken(
            context: Context, request: CheckLoginIdTokenRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .checkLoginIdToken(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Password update follows the shared chain; with logging off, the request body is not logged.
     */
    fun execUpdateLoginPassword(
            context: Context, request: UpdateLoginPasswordRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .updateLoginPassword(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Logout is still a POST with a body and returns a Subscription like the other calls.
     */
    fun execLogout(
            context: Context, request: LogoutRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .logout(request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * The only call whose request parameter is named stockRequest; it maps to Api.stockSearch on
     * the stock path.
     */
    fun execSearchStock(
            context: Context, stockRequest: SearchStockRequest,
            observer: Observer<Response>, errorHandler: ErrorHandler
    ): Subscription {
        return this.getRestAdapter(context, errorHandler)
                .create(Api::class.java)
                .stockSearch(stockRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

}
