package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerData
 * 単独のバナーデータ
 */
internal data class BannerData(
    @Json(name="id")
    val id: Int,
    @Json(name="image")
    val image: BannerImage,
    @Json(name="link")
    val link: BannerLink?
)
