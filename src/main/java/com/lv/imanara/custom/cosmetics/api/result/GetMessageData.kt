/*
 * Gson maps each entry of GetMessageResult's message list onto this class. Because every field is
 * nullable, a JSON key that is absent leaves its property null.
 */
package com.lv.imanara.custom.cosmetics.api.result

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its JSON key, so a property can be renamed without changing
 * the wire format.
 */
data class GetMessageData(
        @SerializedName("date")
        val date: String?,
        @SerializedName("shop_id")
        val shopId: String?,
        @SerializedName("shop_name")
        val shopName: String?,
        @SerializedName("company_id")
        val companyId: String?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("staff_name")
        val staffName: String?
)
