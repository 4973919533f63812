/*
 * Binds the banner-set endpoints to one fixed URL given at construction, so callers never pass it
 * again.
 */
package com.seldedex.bannerimageview.data.repository

import com.seldedex.bannerimageview.data.network.BannerSetNetwork
import com.seldedex.bannerimageview.domain.entity.BannerSet
import kotlinx.coroutines.Deferred
import retrofit2.Response

internal class BannerSetRepository(
    private val network: BannerSetNetwork,
    private val bannerSetUrlString: String
) {

    /**
     * Returns the Deferred without awaiting it; the caller must await it to get the response.
     */
    fun fetchAsync(): Deferred<Response<BannerSet>> =
        network.fetchBannerSet(urlString = bannerSetUrlString)

    fun fetchHeadAsync(): Deferred<Response<Void>> =
        network.fetchHeadBannerSet(urlString = bannerSetUrlString)
}
