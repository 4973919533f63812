/*
 * Gson maps the ledger agreement status response onto this class, and CosmeticsApiResult supplies
 * the shared success check and fallback error text.
 */
package com.lv.imanara.custom.cosmetics.api.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiConstant
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiResult
import com.dortalor.R

data class GetLedgerAgreeStatusResult(
        @SerializedName("result_status")
        val resultStatus: String?,
        @SerializedName("error_code")
        val errorCode: String?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("result")
        val result: Int
) : CosmeticsApiResult {
    /**
     * True only when resultStatus matches the Ok status's rawValue exactly. Otherwise, including
     * when it is null, result should not be trusted.
     */
    override fun isSuccess(): Boolean {
        return when (resultStatus) {
            CosmeticsApiConstant.Result.Status.Ok.rawValue -> true
            else -> false
        }
    }

    override fun displayErrorMessage(context: Context): String {
        // isNullOrEmpty smart-casts errorMessage to a non-null String here. Null or blank-free
        // empty text falls back to custom_error_undefined.
        return if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            context.getString(R.string.custom_error_undefined)
        }
    }
}
