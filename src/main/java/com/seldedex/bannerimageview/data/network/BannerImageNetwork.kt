/*
 * Retrofit endpoint that downloads an image's raw bytes from an absolute URL supplied per call.
 */
package com.seldedex.bannerimageview.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface BannerImageNetwork {
    @GET
    fun fetchImage(@Url urlString: String): Deferred<Response<ResponseBody>>
}
