/*
 * Declares a Retrofit interface for the ReNU endpoints, each returning an Rx Observable of the raw
 * Response that callers subscribe to and parse themselves. Every method sends an API key and an
 * access token as per-call headers, together with fixed content-type and charset headers. GET
 * methods send no body, and couponListCustomerTab adds query parameters from a map. POST methods
 * serialize a request object as the body.
 */
package com.lv.imanara.yume.api.renu

import com.lv.imanara.yume.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.yume.api.renu.request.LogStoreRequest
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.QueryMap
import rx.Observable

interface CustomReNUApi {
    companion object {
        const val PATH_SYSTEM_LIST_CONFIGURATION = "/system/listConfiguration"

        const val PATH_COUPON_LIST_CUSTOMER_COUPON = "/coupon/listCustomerCoupon"
        const val PATH_COUPON_LIST_RESERVED_COUPON = "/coupon/listReservedCoupon"
        const val PATH_COUPON_LIST_CUSTOMER_TAB = "/coupon/listCustomerTab"
        const val PATH_COUPON_UPDATE_RESERVED_COUPON = "/coupon/updateReservedCoupon"
        const val PATH_COUPON_LIST_CUSTOMER_OO_COUPON = "/coupon/listCustomerOOCoupon"

        const val PATH_UPDATE_MY_STORE = "/member/updateMyStore"

        const val PATH_LOG_STORE_COUPON_DISPLAY_LOG = "/log/storeCouponDisplayLog"
        const val PATH_LOG_STORE_OPERATION_LOG = "/log/storeOperationLog"

        const val HEADER_KEY_API_KEY = "x-api-key"
        const val HEADER_KEY_ACCESS_TOKEN = "x-access-token"

        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_ACCEPT = "Accept-Charset: UTF-8"
    }

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_SYSTEM_LIST_CONFIGURATION)
    fun systemListConfiguration(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_COUPON_LIST_CUSTOMER_COUPON)
    fun couponListCustomerCoupon(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_COUPON_LIST_RESERVED_COUPON)
    fun couponListReservedCoupon(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?
    ): Observable<Response>

    /**
     * Each map entry becomes one query parameter on this GET request.
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_COUPON_LIST_CUSTOMER_TAB)
    fun couponListCustomerTab(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?,
        @QueryMap request: Map<String, String>
    ): Observable<Response>

    /**
     * The request object is serialized as the body by the converter of the RestAdapter that builds
     * this interface.
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_COUPON_UPDATE_RESERVED_COUPON)
    fun couponUpdateReservedCoupon(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?,
        @Body request: CouponUpdateReservedCouponRequest
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @GET(PATH_COUPON_LIST_CUSTOMER_OO_COUPON)
    fun couponListCustomerOOCoupon(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_UPDATE_MY_STORE)
    fun updateMyStore(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?,
        @Body request: MemberUpdateMyStoreRequest
    ): Observable<Response>

    /**
     * Uses the same LogStoreRequest body as logOperationLog; only the path differs.
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_LOG_STORE_COUPON_DISPLAY_LOG)
    fun logCouponDisplayLog(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?,
        @Body request: LogStoreRequest
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_LOG_STORE_OPERATION_LOG)
    fun logOperationLog(
        @Header(HEADER_KEY_API_KEY) headerApiKey: String,
        @Header(HEADER_KEY_ACCESS_TOKEN) headerAccessToken: String?,
        @Body request: LogStoreRequest
    ): Observable<Response>

}
