package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerLink
 * バナーのリンク制御
 */
data class BannerLink(
    @Json(name="type")
    val type: BannerLinkType,
    @Json(name="function")
    val functionParameter: BannerLinkFunctionParameter?,
    @Json(name="webParam")
    val webParameter: BannerLinkWebParameter?,
    @Json(name="gaEvent")
    val event: BannerEventData?
)
