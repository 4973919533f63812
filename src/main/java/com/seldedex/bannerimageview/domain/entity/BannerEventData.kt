package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerEventData
 * バナータップ時の GA イベントデータ
 */
data class BannerEventData(
    @Json(name="tap")
    val tapEventString: String?
)
