/*
 * Holds a stock search body for Gson: jan code, app code, shop list and point card id, all
 * nullable with no defaults.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName

data class SearchStockRequest(
    @SerializedName("jan_code")
    var janCode: String?,
    @SerializedName("app_code")
    var appCode: String?,
    @SerializedName("shops")
    var shops: List<String>?,
    @SerializedName("point_cid")
    var pointCardId: String?
)
