/*
 * Assembles the network side: one Moshi instance feeds the Retrofit converter, and that Retrofit
 * instance creates the endpoint interfaces handed to each repository. Call order follows the
 * parameters: provideMoshi first, then provideRetrofit, then the repository providers.
 */
package com.seldedex.bannerimageview.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.seldedex.bannerimageview.data.datasource.BannerImageLocalDataSource
import com.seldedex.bannerimageview.data.datasource.BannerImageOnMemoryDataSource
import com.seldedex.bannerimageview.data.network.BannerImageNetwork
import com.seldedex.bannerimageview.data.network.BannerSetNetwork
import com.seldedex.bannerimageview.data.repository.BannerImageRepository
import com.seldedex.bannerimageview.data.repository.BannerSetRepository
import com.seldedex.bannerimageview.domain.adapter.BannerLinkTypeJsonAdapter
import com.seldedex.bannerimageview.domain.adapter.DateJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object RepositoryModule {
    /**
     * Moshi consults adapters in the order they were added, so the link-type and Date adapters
     * take precedence and the reflective Kotlin factory acts as the fallback.
     */
    fun provideMoshi(): Moshi =
        Moshi.Builder()
            .add(BannerLinkTypeJsonAdapter())
            .add(Date::class.java, DateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

    fun provideRetrofit(moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://banner.example/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

    /**
     * The urlString given here becomes the fixed target of both banner-set calls.
     */
    fun provideBannerSet(
        retrofit: Retrofit,
        urlString: String
    ): BannerSetRepository =
        BannerSetRepository(
            retrofit.create(BannerSetNetwork::class.java),
            urlString
        )

    /**
     * The caches are passed in, so the shared memory source from DataSourceModule can be reused
     * here.
     */
    fun provideBannerImageRepository(
        retrofit: Retrofit,
        imageOnMemoryDataSource: BannerImageOnMemoryDataSource,
        imageLocalDataSource: BannerImageLocalDataSource
    ): BannerImageRepository =
        BannerImageRepository(
            retrofit.create(BannerImageNetwork::class.java),
            imageOnMemoryDataSource,
            imageLocalDataSource
        )
}
