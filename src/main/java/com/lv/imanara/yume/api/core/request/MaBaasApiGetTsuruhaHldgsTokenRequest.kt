/*
 * Holds the card number and shop code, with their JSON field names, for the token request.
 */
package com.lv.imanara.yume.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetTsuruhaHldgsTokenRequest(
    @SerializedName("n_card_no")
    var cardNo: String,
    @SerializedName("a_publish_shop_code")
    var publishShopCode: String = ""
)
