/*
 * Holds one purchase history row read by Gson from JSON fields such as item_name and jan_code;
 * every field is nullable.
 */
package com.lv.imanara.custom.cosmetics.api.result

import com.google.gson.annotations.SerializedName

data class PurchaseHistoryItem (
    @SerializedName("supplier_name")
    val supplierName: String?,
    @SerializedName("item_name")
    val itemName: String?,
    @SerializedName("jan_code")
    val janCode: String?,
    @SerializedName("item_count")
    val itemCount: Int?
)
