package com.lv.imanara.custom.cosmetics.api.request

import com.google.gson.annotations.SerializedName

/**
 * 化粧品購入履歴取得リクエスト
 */
data class GetCosmeticsPurchaseHistoryRequest(
        @SerializedName("n_platform")
        var platform: String ="2",
        @SerializedName("a_os_version")
        var osVersion: String? =null,
        @SerializedName("a_app_id")
        var appId: String? =null,
        @SerializedName("a_app_version")
        var appVersion: String? = "5.2.5",
        @SerializedName("n_card_no")
        var cardNo: String? = null,
        @SerializedName("n_offset")
        var offset: Int = 0,
        @SerializedName("n_limit")
        var limit: Int = 20
)
