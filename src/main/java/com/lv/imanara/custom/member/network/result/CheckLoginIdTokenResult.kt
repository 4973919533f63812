/*
 * Holds the response of the login ID token check. Success needs both the Ok status and a non-empty
 * mail address, so callers can rely on mailAddress when isSuccess returns true.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

/**
 * ログインIDトークン確認のAPIレスポンス。
 *
 * @property mailAddress メールアドレス。
 */
data class CheckLoginIdTokenResult(
    @SerializedName("result_status")
    val resultStatus: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("mail_address")
    val mailAddress: String?,
): ApiResult {
    /**
     * For example, status Ok with mail_address missing gives false.
     */
    override fun isSuccess(): Boolean = when {
        resultStatus != ApiConstant.Result.Status.Ok.rawValue -> false
        mailAddress.isNullOrEmpty() -> false
        else -> true
    }

    override fun displayErrorMessage(context: Context): String {
        // Falls back to the generic undefined-error string when errorMessage is null or empty.
        return if (errorMessage.isNullOrEmpty()) {
            context.getString(R.string.custom_error_undefined)
        } else {
            errorMessage
        }
    }

    /**
     * errorCode is not read here, so even a code that matches ApiConstant.Result.NeedLogin returns
     * false.
     */
    override fun needLogin(): Boolean {
        // このAPIの結果では再ログインを要求しない。
        return false
    }
}
