/*
 * Holds a stock search response that Gson maps from its JSON keys, and implements ApiResult so
 * callers can check it. Success depends only on result_status equalling the Ok raw value. The
 * error-message and re-login checks read error_message and error_code on their own, whatever the
 * status.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

data class StockSearchResult(

    @SerializedName("result_status")
    val resultStatus: String?,

    @SerializedName("error_code")
    val errorCode: String?,

    @SerializedName("error_message")
    val errorMessage: String?,

    @SerializedName("stock_list")
    val stockList: List<StockInformation>?

) : ApiResult {
    /**
     * APIの通信結果がエラー以外かを判定する
     * false: APIの通信結果がエラー
     * true: APIの通信結果がエラー以外
     */
    override fun isSuccess(): Boolean = resultStatus == ApiConstant.Result.Status.Ok.rawValue

    /**
     * APIの通信結果から画面に表示するエラーメッセージを取得する
     */
    override fun displayErrorMessage(context: Context): String {
        // TextUtils.isEmpty is true for both null and "", so the assertion below only runs on a
        // non-empty message.
        return if (!TextUtils.isEmpty(errorMessage)) {
            errorMessage!!
        } else {
            context.getString(R.string.custom_error_undefined)
        }
    }

    /**
     * 再ログインが必要になるAPI結果か判定する。
     * A missing error code never requires login. Otherwise any prefix in needLogin matches.
     */
    override fun needLogin(): Boolean {
        // Matching is by prefix, so a longer code that begins with a listed entry also counts.
        return errorCode?.let { errorCode ->
            ApiConstant.Result.NeedLogin.any { errorCode.startsWith(it) }
        } ?: false
    }

}
