/*
 * Holds the parsed Area login response and answers the shared result interface: success depends on
 * the code field alone, and every failure shows one fixed message.
 */
package com.lv.imanara.custom.unilever.api.result

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.unilever.api.UnileverApiConstant
import com.lv.imanara.custom.unilever.api.UnileverApiResult
import com.dortalor.R

/**
 * Areaログインの処理結果
 */
data class AreaLoginResult(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("jsessionid") val jsessionid: String?,
        @SerializedName("url") val url: String?

) : UnileverApiResult {

    /**
     * A null code, or any value other than the OK constant's raw value, counts as failure.
     */
    override fun isSuccess(): Boolean {
        return code == UnileverApiConstant.Result.Code.OK.rawValue
    }

    /**
     * The server's message field is not used here; every failure maps to the same undefined-error
     * resource string.
     */
    override fun displayErrorMessage(context: Context): String {
        return context.getString(R.string.custom_error_undefined)
    }

}
