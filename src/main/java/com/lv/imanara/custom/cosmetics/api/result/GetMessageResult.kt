/*
 * Gson maps the message list response onto this class. Callers check isSuccess first; on failure
 * they call displayErrorMessage, and on success they read messageList, which may still be null.
 */
package com.lv.imanara.custom.cosmetics.api.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiConstant
import com.lv.imanara.custom.cosmetics.api.CosmeticsApiResult
import com.dortalor.R

data class GetMessageResult(
        @SerializedName("result_status")
        val resultStatus: String?,
        @SerializedName("error_code")
        val errorCode: String?,
        @SerializedName("error_message")
        val errorMessage: String?,
        @SerializedName("match")
        val match: Int,
        @SerializedName("message_list")
        val messageList: List<GetMessageData>?
) : CosmeticsApiResult {
    /**
     * Only the exact Ok rawValue counts as success, so a null or unexpected resultStatus reports
     * failure.
     */
    override fun isSuccess(): Boolean {
        return when (resultStatus) {
            CosmeticsApiConstant.Result.Status.Ok.rawValue -> true
            else -> false
        }
    }

    override fun displayErrorMessage(context: Context): String {
        // Uses the server's errorMessage when it has text, and otherwise falls back to the generic
        // undefined-error string resource.
        return if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            context.getString(R.string.custom_error_undefined)
        }
    }
}
