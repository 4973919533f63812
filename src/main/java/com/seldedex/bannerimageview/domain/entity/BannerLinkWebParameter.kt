package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerLinkWebParameter
 * 開く URL に関するパラメータ
 */
data class BannerLinkWebParameter(
    @Json(name="href")
    val urlString: String,
    @Json(name="backForwardBtn")
    val useBackForwardButton: Boolean?,
    @Json(name="webViewTitle")
    val viewTitle: String?,
    @Json(name="withCid")
    val appendCID: Boolean?
)
