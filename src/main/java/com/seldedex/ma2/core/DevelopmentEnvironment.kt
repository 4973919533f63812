package com.seldedex.ma2.core

/**
 * 接続先の環境. SANDBOX_* は検証用ホスト、PUBLIC_* は公開ホストに接続し、
 * STAGING / PRODUCTION の別はリクエストごとの stage で伝える.
 */
enum class DevelopmentEnvironment(private val baasStage: String, internal val apiBaseUrl: String) {
    /**
     * Base URLs end with a slash because MaApiClient appends the stage and path directly after
     * them.
     */
    SANDBOX_STAGING("staging", "https://ma2-api-staging.example/"),
    SANDBOX_PRODUCTION("production", "https://ma2-api-staging.example/"),
    PUBLIC_STAGING("staging", "https://ma2-api.example/"),
    PUBLIC_PRODUCTION("production", "https://ma2-api.example/");

    fun getBaasStage(): String = baasStage
}
