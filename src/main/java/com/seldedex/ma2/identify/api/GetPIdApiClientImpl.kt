/*
 * Implements the identify client on Retrofit: construction picks a base URL from the development
 * environment, builds Retrofit on the given OkHttpClient with a Moshi converter, and creates the
 * GetPIdApi proxy once. Both suspend calls forward their request to that proxy along with the
 * stage, API version, user agent and API key. Any failure goes through convertException, so HTTP
 * error statuses surface as MaBaasApiInvalidStatusCodeException and other errors are rethrown as
 * they are.
 */
package com.seldedex.ma2.identify.api

import androidx.annotation.RestrictTo
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.NautilusAppInfo
import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * MA2 Identify API Client Interface Implementation
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class GetPIdApiClientImpl(
    override val apiKey: String,
    override val developmentEnvironment: DevelopmentEnvironment,
    override val appInfo: NautilusAppInfo,
    okHttpClient: OkHttpClient
) : GetPIdApiClient {

    /**
     * The version is sent with every call; sandbox and public environments map to the two base
     * URLs.
     */
    companion object {
        private const val API_VERSION = "1"
        private const val API_BASE_URL_IM5 = "https://identify-staging.example/"
        private const val API_BASE_URL_PRODUCTION = "https://identify.example/"
    }

    /**
     * Created once in init and shared by both API calls.
     */
    private val getPIdApi: GetPIdApi
    /**
     * Runs after the constructor properties are set, so getBaseUrl can read developmentEnvironment
     * here.
     */
    init {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(getBaseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
        getPIdApi = retrofit.create(GetPIdApi::class.java)
    }

    private fun getBaseUrl(): String {
        // As a when expression over the enum, it must cover every DevelopmentEnvironment value, so
        // a new value will not compile until it is mapped here.
        return when(developmentEnvironment) {
            DevelopmentEnvironment.SANDBOX_STAGING,
            DevelopmentEnvironment.SANDBOX_PRODUCTION -> {
                API_BASE_URL_IM5
            }
            DevelopmentEnvironment.PUBLIC_STAGING,
            DevelopmentEnvironment.PUBLIC_PRODUCTION -> {
                API_BASE_URL_PRODUCTION
            }
        }
    }

    /**
     * Get P-ID API
     */
    override suspend fun getPId(request: GetPIdRequest): GetPIdResponse {
        try {
            return getPIdApi.getPId(
                stage = developmentEnvironment.getBaasStage(),
                apiVersion = API_VERSION,
                userAgent = appInfo.userAgent,
                apiToken = apiKey,
                request = request
            )
        } catch (e: Throwable) {
            // Coroutine cancellation also arrives here, and convertException returns it unchanged.
            throw convertException(e)
        }
    }

    /**
     * Get Contact Code API
     */
    override suspend fun getContactCode(request: GetContactCodeRequest): GetContactCodeResponse {
        try {
            return getPIdApi.getContactCode(
                stage = developmentEnvironment.getBaasStage(),
                apiVersion = API_VERSION,
                userAgent = appInfo.userAgent,
                apiToken = apiKey,
                request = request
            )
        } catch (e: Throwable) {
            throw convertException(e)
        }
    }

    /**
     * Wraps an HTTP error into MaBaasApiInvalidStatusCodeException with the parsed error body (null if unparsable);
     * other errors are returned unchanged.
     */
    private fun convertException(e: Throwable): Throwable {
        // Retrofit throws HttpException for non-2xx replies; for example, a 400 with a JSON error
        // body becomes a wrapper that holds the parsed object.
        if (e is HttpException) {
            val errorResponse: MaBaasApiErrorResponse? = try {
                e.response()?.errorBody()?.source()?.let { source ->
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(IdentifyApiCommonErrorResponse::class.java)
                        .fromJson(source)
                }
            } catch (t: Throwable) {
                // Malformed or unexpected body text lands here, so a 500 carrying an HTML page
                // yields a wrapper with a null response.
                null
            }
            return MaBaasApiInvalidStatusCodeException(errorResponse)
        }
        return e
    }
}
