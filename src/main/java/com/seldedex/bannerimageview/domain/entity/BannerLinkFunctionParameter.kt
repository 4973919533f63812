package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerLinkFunctionParameter
 * 呼び出したい特定の機能に関するパラメータ
 */
data class BannerLinkFunctionParameter(
    @Json(name="name")
    val name:String,
    @Json(name="param")
    val parameter: String
)
