/*
 * Chooses whether a banner set comes from the network or the local cache, based on whether a valid
 * cached set exists, whether the device is connected, whether the cache has expired and whether
 * the server reports a newer Last-Modified date. fetch fills the in-memory bannerSet, which the
 * count, lookup, id and image-download members read. Network results are stored with their
 * Last-Modified and Expires dates, which later fetches use for the expiry and update checks.
 */
package com.seldedex.bannerimageview.data.model

import android.graphics.Bitmap
import android.util.Log
import com.seldedex.bannerimageview.data.datasource.BannerSetLocalDataSource
import com.seldedex.bannerimageview.data.repository.BannerImageRepository
import com.seldedex.bannerimageview.data.repository.BannerSetRepository
import com.seldedex.bannerimageview.domain.entity.BannerData
import com.seldedex.bannerimageview.domain.entity.BannerSet
import com.seldedex.bannerimageview.helper.ConnectivityHelper
import java.util.Date

internal class BannerSetModel(
    private val repository: BannerSetRepository,
    private val localDataSource: BannerSetLocalDataSource,
    private val imageRepository: BannerImageRepository
) {
    /**
     * Null until a fetch yields a set, and again after clearBannerSets; every reader treats null
     * as no banners.
     */
    private var bannerSet: BannerSet? = null

    val numberOfBanners: Int
        get() = bannerSet?.contents?.size ?: 0

    val hasBannerSet: Boolean
        get() = bannerSet != null

    /**
     * Returns null when nothing usable exists: offline with no cache, or offline with an expired
     * cache. Online with an unexpired cache, a HEAD request decides between cache and network.
     */
    suspend fun fetch(): BannerSet? {
        if (!localDataSource.hasValidBannerSet()) {
            return if (ConnectivityHelper.isConnected) {
                Log.i(LOG_TAG, "Load from network [No Cache]")
                fetchFromNetwork()
            } else {
                Log.i(LOG_TAG, "Unavailable: No Cache")
                null
            }
        } else if (!ConnectivityHelper.isConnected) {
            return if (localDataSource.isExpired()) {
                Log.i(LOG_TAG, "Unavailable: Cache expired")
                null
            } else {
                Log.i(LOG_TAG, "Use cache [No network access]")
                fetchFromDataSource()
            }
        } else {
            return if (localDataSource.isExpired()) {
                Log.i(LOG_TAG, "Load from network [Cache expired]")
                fetchFromNetwork()
            } else if (!checkUpdate()) {
                Log.i(LOG_TAG, "Use cache [No Update]")
                fetchFromDataSource()
            } else {
                Log.i(LOG_TAG, "Load from network [Update]")
                fetchFromNetwork()
            }
        }
    }

    /**
     * A missing server Last-Modified counts as now, so any stored date earlier than now triggers a
     * download; a missing stored date returns false and keeps the cache.
     */
    private suspend fun checkUpdate(): Boolean {
        val lastModified = localDataSource.loadLastModifiedDate()
        val headResult = repository.fetchHeadAsync().await()
        val serverLastModified = headResult.headers().getDate("Last-Modified") ?: Date()
        return lastModified?.before(serverLastModified) ?: false
    }

    private fun fetchFromDataSource(): BannerSet? {
        bannerSet = localDataSource.load()
        return bannerSet
    }

    private suspend fun fetchFromNetwork(): BannerSet? {
        val response = repository.fetchAsync().await()
        if (response.isSuccessful) {
            bannerSet = response.body()
            val lastModified = response.headers().getDate("Last-Modified") ?: Date()
            // Without an Expires header the stored set expires one hour (3600000 ms) from now.
            val expires = response.headers().getDate("Expires") ?: Date(System.currentTimeMillis() + 3600000)
            bannerSet?.let { localDataSource.store(it, lastModified, expires) }
        } else if (localDataSource.hasValidBannerSet()) {
            bannerSet = localDataSource.load()
        }

        return bannerSet
    }

    /**
     * Yields one entry per banner in order, with null where a banner has no image URL, so
     * positions line up with getBannerAt.
     */
    suspend fun downloadAllImages(): List<Bitmap?> {
        val bannerSet = this.bannerSet ?: return listOf()
        return bannerSet.contents.map { content ->
            content.image.urlString?.let { imageRepository.fetchAsync(it) }
        }
    }

    fun getBannerAt(index: Int): BannerData? {
        val bannerSet = this.bannerSet ?: return null
        // numberOfBanners is 0 when contents is null, so every index returns null then.
        return if (index < 0 || index >= numberOfBanners) null else bannerSet.contents?.get(index)
    }

    val bannerSetId: Int?
        get() = bannerSet?.metadata?.id

    fun clearBannerSets() {
        bannerSet = null
        localDataSource.clear()
        imageRepository.clearAllImages()
    }

    private companion object {
        const val LOG_TAG = "Banner/Cache"
    }
}
