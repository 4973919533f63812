/*
 * Loads a banner image as a Bitmap by checking three tiers in order: the in-memory cache, then the
 * disk cache, then the network. A disk hit is copied into memory, and a network hit is written to
 * both caches, so later calls stop at the first tier. The network is tried only when
 * ConnectivityHelper reports a connection.
 */
package com.seldedex.bannerimageview.data.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.seldedex.bannerimageview.data.datasource.BannerImageLocalDataSource
import com.seldedex.bannerimageview.data.datasource.BannerImageOnMemoryDataSource
import com.seldedex.bannerimageview.data.network.BannerImageNetwork
import com.seldedex.bannerimageview.helper.ConnectivityHelper

internal class BannerImageRepository(
    private val network: BannerImageNetwork,
    private val onMemoryDataSource: BannerImageOnMemoryDataSource,
    private val localDataSource: BannerImageLocalDataSource
) {
    /**
     * Returns null when there is no cache hit and the device is offline, or when the request fails
     * or comes back without a body.
     */
    suspend fun fetchAsync(imageUrlString: String): Bitmap? {
        // Memory
        if (onMemoryDataSource.contains(imageUrlString)) {
            Log.i("ImageRepo", "Load from memory cache: $imageUrlString")
            return onMemoryDataSource.load(imageUrlString)
        }
        // Disk
        if (localDataSource.contains(imageUrlString)) {
            // A null load skips this block and falls through to the network tier, even though
            // contains() returned true.
            val diskCachedData = localDataSource.load(imageUrlString)
            diskCachedData?.let {
                Log.i("ImageRepo", "Load from disk cache: $imageUrlString")
                onMemoryDataSource.store(it, imageUrlString)
                return diskCachedData
            }
        }

        // Check network connectivity
        if (!ConnectivityHelper.isConnected) {
            return null
        }

        // Network
        val imageResponse = network.fetchImage(urlString = imageUrlString).await()
        if (imageResponse.isSuccessful && imageResponse.body() != null) {
            Log.i("ImageRepo", "Load from network: $imageUrlString")
            val data = imageResponse.body()!!.bytes()
            // decodeByteArray returns null for bytes it cannot decode, and that null is what this
            // method returns.
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            // The raw bytes are cached rather than the Bitmap, so either tier can decode them
            // again later.
            onMemoryDataSource.store(data, imageUrlString)
            localDataSource.store(data, imageUrlString)
            return bitmap
        }
        return null
    }

    fun clearAllImages() {
        onMemoryDataSource.removeAll()
        localDataSource.removeAll()
    }
}
