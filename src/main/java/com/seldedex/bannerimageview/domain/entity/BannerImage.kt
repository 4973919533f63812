package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerImage
 * バナーの画像表示制御
 */
internal data class BannerImage(
    @Json(name="url")
    val urlString: String?
)
