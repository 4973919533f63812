/*
 * Holds a banner set's id and time window, and decides whether the set is live now.
 */
package com.seldedex.bannerimageview.domain.entity

import com.squareup.moshi.Json
import java.util.Date

/**
 * Innerモデル: BannerSetMetadata
 * バナーのセットのメタ情報を格納するモデル
 */
internal data class BannerSetMetadata(
    @Json(name="bannerSetId")
    val id: Int = Int.MIN_VALUE,
    @Json(name="openDateTime")
    val openDateTime: Date = Date(0),
    @Json(name="closeDateTime")
    val closeDatetime: Date?
) {
    /**
     * 有効期間の判定
     * @return メタデータとして読み込み可能で、有効なら true
     */
    val isValid: Boolean
        get() {
            // Int.MIN_VALUE is the default, so a missing bannerSetId makes the set invalid.
            if (this.id == Int.MIN_VALUE) return false
            val now = Date()
            // Both bounds are exclusive. A missing openDateTime defaults to epoch zero, which is
            // always in the past.
            if (now.after(this.openDateTime)) {
                val closeDate = this.closeDatetime
                    ?: return true /* closeDatetime が null なら終了日時なし */
                return now.before(closeDate)
            }
            return false
        }
}
