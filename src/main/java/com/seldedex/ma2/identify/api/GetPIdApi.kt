package com.seldedex.ma2.identify.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Identify API (Retrofit). stage と API バージョンはパス、API トークンはヘッダで送る.
 */
internal interface GetPIdApi {
    @POST("{stage}/v{apiVersion}/pid")
    suspend fun getPId(
        @Path("stage") stage: String,
        @Path("apiVersion") apiVersion: String,
        @Header("User-Agent") userAgent: String,
        @Header("X-Api-Key") apiToken: String,
        @Body request: GetPIdRequest
    ): GetPIdResponse

    @POST("{stage}/v{apiVersion}/contact-code")
    suspend fun getContactCode(
        @Path("stage") stage: String,
        @Path("apiVersion") apiVersion: String,
        @Header("User-Agent") userAgent: String,
        @Header("X-Api-Key") apiToken: String,
        @Body request: GetContactCodeRequest
    ): GetContactCodeResponse
}
