/*
 * Banner link kinds, each paired with its JSON string.
 */
package com.seldedex.bannerimageview.domain.entity

/**
 * Innerモデル: BannerLinkType
 * バナーリンクの種別
 */
enum class BannerLinkType(val typeString: String) {
    FUNCTION("func"),
    INTERNAL("internal"),
    EXTERNAL("ext")
}
