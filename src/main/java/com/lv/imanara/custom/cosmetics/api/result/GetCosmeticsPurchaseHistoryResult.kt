/*
 * Gson maps the purchase history API response onto this class. As a CosmeticsApiResult, it lets
 * callers check for success before reading purchaseHistories, and gives them error text to show
 * the user.
 */
package com.lv.imanara.custom.cosmetics.api.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiConstant
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiResult
import com.dortalor.R

data class GetCosmeticsPurchaseHistoryResult(
        @SerializedName("result_status")
        val resultStatus: String?,
        @SerializedName("error_code")
        val errorCode: String?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("match")
        val match: Int,
        @SerializedName("purchase_history")
        val purchaseHistories: List<PurchaseHistoryData>?
) : CosmeticsApiResult {
    /**
     * Succeeds only when resultStatus exactly equals the Ok status's rawValue. A null, unknown or
     * differently cased status counts as failure.
     */
    override fun isSuccess(): Boolean {
        return when (resultStatus) {
            CosmeticsApiConstant.Result.Status.Ok.rawValue -> true
            else -> false
        }
    }

    override fun displayErrorMessage(context: Context): String {
        // If errorMessage is null or empty, the generic undefined-error string resource is used
        // instead, so callers always get a String.
        return if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            context.getString(R.string.custom_error_undefined)
        }
    }
}
