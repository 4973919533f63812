/*
 * Holds the authentication API response, which Gson fills from the snake_case keys named in each
 * @SerializedName, and implements ApiResult so callers can test for success, get an error text and
 * decide whether to log in again. Success is stricter than the status alone: the card number, PIN
 * and auth token must also be present.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

/**
 * 認証APIのレスポンス。
 *
 * @property resultStatus 処理結果ステータス。
 * @property errorCode エラーコード。
 * @property errorMessage API結果エラー時の詳細なメッセージ。
 * @property cardNumber カード番号。
 * @property pinNumber 暗証番号。
 * @property authToken 認証トークン。
 */
data class AuthenticationResult (
    @SerializedName("result_status")
    val resultStatus: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("point_cid")
    val cardNumber: String?,
    @SerializedName("pin_number")
    val pinNumber: String?,
    @SerializedName("auth_token")
    val authToken: String?
): ApiResult {
    /**
     * The checks run in order and the first failing one decides, so a response with status Ok but
     * an empty authToken still returns false.
     */
    override fun isSuccess(): Boolean = when {
        resultStatus != ApiConstant.Result.Status.Ok.rawValue -> false
        cardNumber.isNullOrEmpty() -> false
        pinNumber.isNullOrEmpty() -> false
        authToken.isNullOrEmpty() -> false
        else -> true
    }

    override fun displayErrorMessage(context: Context): String {
        // A null or empty errorMessage falls back to the generic undefined-error string resource.
        return if (errorMessage.isNullOrEmpty()) {
            context.getString(R.string.custom_error_undefined)
        } else {
            // Because errorMessage is a val, the isNullOrEmpty check lets it be returned here as a
            // non-null String.
            errorMessage
        }
    }

    override fun needLogin(): Boolean {
        // A null errorCode never asks for re-login. Otherwise this is a prefix match against every
        // entry of ApiConstant.Result.NeedLogin.
        when (errorCode) {
            null -> return false
            else -> return ApiConstant.Result.NeedLogin.any { errorCode.startsWith(it) }
        }
    }
}
