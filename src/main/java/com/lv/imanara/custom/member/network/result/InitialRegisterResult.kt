/*
 * Holds the response of the first member registration, including the card ID, mail address and
 * nested member information. Unlike AuthenticationResult, success is judged by the status alone.
 * An Ok result may therefore still carry a null pointCid, mailAddress or memberInformation, and
 * callers must check them for null.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

/**
 * 初回会員登録時のAPIレスポンス
 *
 * @property resultStatus 処理結果ステータス。
 * @property errorCode エラーコード。
 * @property errorMessage API結果エラー時の詳細なメッセージ。
 * @property pointCid カードID。
 * @property mailAddress メールアドレス。
 * @property memberInformation 会員情報。
 */
data class InitialRegisterResult(
    @SerializedName("result_status")
    val resultStatus: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("point_cid")
    val pointCid: String?,
    @SerializedName("mail_address")
    val mailAddress: String?,
    @SerializedName("member_information")
    val memberInformation: MemberInformation?
): ApiResult {
    /**
     * Only the status is compared, and none of the data fields are checked.
     */
    override fun isSuccess(): Boolean = when (resultStatus) {
        ApiConstant.Result.Status.Ok.rawValue -> true
        else -> false
    }

    override fun displayErrorMessage(context: Context): String {
        // Shows the generic undefined-error string when the API sent no message or an empty one.
        return if (errorMessage.isNullOrEmpty()) {
            context.getString(R.string.custom_error_undefined)
        } else {
            errorMessage
        }
    }

    override fun needLogin(): Boolean {
        // Null means no re-login. Any other code is re-login when it starts with one of the
        // NeedLogin prefixes.
        when (errorCode) {
            null -> return false
            else -> return ApiConstant.Result.NeedLogin.any { errorCode.startsWith(it) }
        }
    }
}
