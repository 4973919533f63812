package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json

/**
 * Innerモデル: BannerSet
 * バナーの集合を表すモデル. BannerData、BannerSetMetadataの包含関係使う
 */
internal data class BannerSet(
    @Json(name="meta")
    val metadata: BannerSetMetadata,
    @Json(name="contents")
    val contents: List<BannerData> = emptyList()
) {
    /**
     * メタデータに基づく BannerSet 自体の解釈
     * @return BannerSet として有効なデータ構造か
     */
    val isValid: Boolean
        get() = this.metadata.isValid
}
