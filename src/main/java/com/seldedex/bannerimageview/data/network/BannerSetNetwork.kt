/*
 * Retrofit endpoints for a banner set at a caller-given URL: a body-less HEAD probe and a GET
 * decoded into BannerSet.
 */
package com.seldedex.bannerimageview.data.network

import com.seldedex.bannerimageview.domain.entity.BannerSet
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url

internal interface BannerSetNetwork {
    /**
     * HEAD returns headers only, so the Void body stays empty.
     */
    @HEAD
    fun fetchHeadBannerSet(@Url urlString: String): Deferred<Response<Void>>

    @GET
    fun fetchBannerSet(@Url urlString: String): Deferred<Response<BannerSet>>
}
