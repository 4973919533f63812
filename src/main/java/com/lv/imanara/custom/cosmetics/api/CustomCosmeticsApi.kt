/*
 * Declares the endpoints of the cosmetics service for Retrofit 1, each returning an RxJava
 * Observable of the raw Response. Each of the three calls is a JSON POST to its own path. The
 * caller passes the API key, which is sent in the x-api-key header, and the request object, which
 * the adapter's converter writes as the body. The annotations read their header lines and paths
 * from the companion constants, so these must stay compile-time constants.
 */
package com.lv.imanara.custom.cosmetics.api

import com.lv.imanara.custom.cosmetics.api.request.GetCosmeticsPurchaseHistoryRequest
import com.lv.imanara.custom.cosmetics.api.request.GetLedgerAgreeStatusRequest
import com.lv.imanara.custom.cosmetics.api.request.GetMessageRequest

import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.Header
import retrofit.http.Headers
import retrofit.http.POST

import rx.Observable

internal interface CustomCosmeticsApi {
    /**
     * Cosmetics API
     */
    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_GET_MESSAGE)
    fun getMessage(
        @Header(HEADER_KEY_API_KEY) apiKey: String,
        @Body request: GetMessageRequest
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_GET_COSMETICS_PURCHASE_HISTORY)
    fun getCosmeticsPurchaseHistory(
        @Header(HEADER_KEY_API_KEY) apiKey: String,
        @Body request: GetCosmeticsPurchaseHistoryRequest
    ): Observable<Response>

    @Headers(HEADER_CONTENT_TYPE, HEADER_ACCEPT)
    @POST(PATH_GET_LEDGER_AGREE_STATUS)
    fun getLedgerAgreeStatus(
        @Header(HEADER_KEY_API_KEY) apiKey: String,
        @Body request: GetLedgerAgreeStatusRequest
    ): Observable<Response>


    companion object {
        // Each @Headers entry is a full "Name: value" line, unlike HEADER_KEY_API_KEY, which is
        // only a header name whose value comes from the apiKey parameter.
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json"
        const val HEADER_ACCEPT = "Accept-Charset: UTF-8"
        const val HEADER_KEY_API_KEY = "x-api-key"
        const val PATH_GET_MESSAGE = "/getMessage"
        const val PATH_GET_COSMETICS_PURCHASE_HISTORY = "/getCosmeticsPurchaseHistory"
        const val PATH_GET_LEDGER_AGREE_STATUS = "/getLedgerAgreeStatus"
    }

}
