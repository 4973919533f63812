package com.lv.imanara.custom.cosmetics.api.request

import com.google.gson.annotations.SerializedName

/**
 * 化粧品台帳同意ステータス取得リクエスト
 */
data class GetLedgerAgreeStatusRequest(
        @SerializedName("n_platform")
        var platform: String ="2",
        @SerializedName("a_os_version")
        var osVersion: String? = null,
        @SerializedName("a_app_id")
        var appId: String? = null,
        @SerializedName("a_app_version")
        var appVersion: String? = null,
        @SerializedName("n_card_no")
        var cardNo: String? = null
)
