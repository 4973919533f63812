/*
 * Builds the data sources the repositories use.
 */
package com.seldedex.bannerimageview.di

import android.content.Context
import com.seldedex.bannerimageview.data.datasource.BannerImageLocalDataSource
import com.seldedex.bannerimageview.data.datasource.BannerImageOnMemoryDataSource
import com.seldedex.bannerimageview.data.datasource.BannerSetLocalDataSource
import com.squareup.moshi.Moshi

internal object DataSourceModule {
    /**
     * Backing field for the single lazily created in-memory cache.
     */
    private var _onMemoryDataSource: BannerImageOnMemoryDataSource? = null

    fun provideBannerSetLocalDataSource(context: Context, moshi: Moshi): BannerSetLocalDataSource =
        BannerSetLocalDataSource(moshi)

    /**
     * Creates the cache on the first call and returns that same instance afterwards, so every
     * repository shares one memory cache. Later calls ignore their context argument.
     */
    fun provideBannerImageOnMemoryDataSource(context: Context): BannerImageOnMemoryDataSource {
        if (_onMemoryDataSource == null) {
            _onMemoryDataSource =
                BannerImageOnMemoryDataSource(
                    context
                )
        }
        return _onMemoryDataSource!!
    }

    /**
     * Unlike the memory cache, this builds a new instance on every call.
     */
    fun provideBannerImageLocalDataSource(context: Context): BannerImageLocalDataSource =
        BannerImageLocalDataSource(context)
}
