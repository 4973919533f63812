package com.seldedex.ma2.identify.api

import androidx.annotation.RestrictTo
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.NautilusAppInfo

/**
 * MA2 Identify API Client Interface
 * This is for internal use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
interface GetPIdApiClient {

    /**
     * Get API Key
     */
    val apiKey: String

    /**
     *  Development Environment
     */
    val developmentEnvironment: DevelopmentEnvironment

    /**
     * App Info
     */
    val appInfo: NautilusAppInfo

    /**
     * Get P-ID API
     */
    suspend fun getPId(request: GetPIdRequest): GetPIdResponse

    /**
     * Get Contact Code API
     */
    suspend fun getContactCode(request: GetContactCodeRequest): GetContactCodeResponse
}
