/*
 * Holds one shop's stock count, mapped by Gson from the shop_code and stock_number keys; both
 * fields are nullable.
 */
package com.lv.imanara.custom.member.network.result

import com.google.gson.annotations.SerializedName

data class StockInformation(
    @SerializedName("shop_code")
    var shopCode: String?,

    @SerializedName("stock_number")
    var stockNumber: Int?
) {
    companion object {
        const val S_SEARCH_TYPE = "search_type"
    }
}
