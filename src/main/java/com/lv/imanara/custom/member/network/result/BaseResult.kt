/*
 * Holds a response that has only a status and error fields. Success depends on the status alone,
 * while the error message and re-login checks work as in the other results.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

/**
 * ApiResultの基本実装
 */
data class BaseResult(
    @SerializedName("result_status")
    val resultStatus:String?,
    @SerializedName("error_code")
    val errorCode:String?,
    @SerializedName("error_message")
    val errorMessage: String?,
): ApiResult {

    /**
     * Any other status, including a null or missing result_status, counts as failure.
     */
    override fun isSuccess(): Boolean = when (resultStatus) {
        ApiConstant.Result.Status.Ok.rawValue -> true
        else -> false
    }

    override fun displayErrorMessage(context: Context): String {
        // Uses the generic string resource when the API sent no message.
        return if (errorMessage.isNullOrEmpty()) {
            context.getString(R.string.custom_error_undefined)
        } else {
            errorMessage
        }
    }

    override fun needLogin(): Boolean {
        // A null code gives false. Otherwise the code must start with one of the NeedLogin
        // entries.
        when (errorCode) {
            null -> return false
            else -> return ApiConstant.Result.NeedLogin.any { errorCode.startsWith(it) }
        }
    }
}
