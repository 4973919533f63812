/*
 * Holds a point-history inquiry response that Gson fills from snake_case JSON and turns it into
 * PointHistory entries. isSuccess compares result_status with the Ok constant. needLogin checks
 * error_code against the NeedLogin prefixes. nextOffset and getList both read the same page of
 * histories.
 */
package com.lv.imanara.custom.member.network.result

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.member.common.parseInt
import com.lv.imanara.custom.member.history.PointHistory
import com.lv.imanara.custom.member.network.ApiConstant
import com.dortalor.R

/**
 * ポイント履歴照会
 */
data class InquiryHistoryResult(
        @SerializedName("result_status") val resultStatus: String?,
        @SerializedName("error_code") val errorCode: String?,
        @SerializedName("error_message") val errorMessage: String?,
        @SerializedName("now_offset") val nowOffset: String?,
        @SerializedName("histories_list") val historiesList: List<History?>?
) : ApiResult {
    data class History(
            @SerializedName("point_grant_date") val pointGrantDate: String?,
            @SerializedName("point_grant_time") val pointGrantTime: String?,
            @SerializedName("store_name") val storeName: String?,
            @SerializedName("grant_point") val grantPoint: String?,
            @SerializedName("use_point") val usePoint: String?,
            @SerializedName("point_reason") val pointReason: String?
    )

    override fun isSuccess(): Boolean {
        if (resultStatus != ApiConstant.Result.Status.Ok.rawValue) {
            return false
        }
        return true
    }

    /**
     * Uses the server's message when it is non-empty, otherwise a generic resource string.
     */
    override fun displayErrorMessage(context: Context): String {
        if (!errorMessage.isNullOrEmpty()) {
            return errorMessage
        }
        return context.getString(R.string.custom_error_undefined)
    }

    /**
     * A null error_code never asks for login.
     */
    override fun needLogin(): Boolean {
        return errorCode?.let { errorCode ->
            ApiConstant.Result.NeedLogin.any { errorCode.startsWith(it) }
        } ?: false
    }

    /**
     * Null entries count too: now_offset "20" with 10 histories gives 30. A missing or unparsable
     * offset counts as 0.
     */
    fun nextOffset(): Int {
        return (nowOffset.parseInt() ?: 0) + (historiesList?.size ?: 0)
    }

    fun getList(): List<PointHistory> {
        // Each history yields up to two entries, a Give entry, then a Use entry with use_point
        // negated. Values that are empty or "0" are skipped, so grant "5" and use "3" give +5 and
        // -3. A null history yields nothing.
        return (historiesList ?: return emptyList()).asSequence().flatMap<InquiryHistoryResult.History?, PointHistory> {
            sequence {
                if (!it?.grantPoint.isNullOrEmpty() && it?.grantPoint != "0") {
                    yield(PointHistory(it?.storeName, it?.grantPoint.parseInt(), it?.pointGrantDate, it?.pointGrantTime, PointHistory.Status.Give, it?.pointReason))
                }
                if (!it?.usePoint.isNullOrEmpty() && it?.usePoint != "0") {
                    yield(PointHistory(it?.storeName, it?.usePoint.parseInt()?.times(-1), it?.pointGrantDate, it?.pointGrantTime, PointHistory.Status.Use, it?.pointReason))
                }
            }
        }.toList()
    }
}
