/*
 * Gson maps one purchase history entry of GetCosmeticsPurchaseHistoryResult onto this class.
 */
package com.lv.imanara.custom.cosmetics.api.result

import com.google.gson.annotations.SerializedName

/**
 * items is nullable, so callers must handle null as well as an empty list.
 */
data class PurchaseHistoryData(
        @SerializedName("date")
        val date: String?,
        @SerializedName("shop_id")
        val shopId: String?,
        @SerializedName("shop_name")
        val shopName: String?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("items")
        val items: List<PurchaseHistoryItem>?
)
