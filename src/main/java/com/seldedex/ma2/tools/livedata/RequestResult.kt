package com.seldedex.ma2.tools.livedata

/**
 * LiveData で画面に知らせるリクエスト結果. typeValue はリクエストの種類 (CouponRequestType など).
 */
data class RequestResult(
    val typeValue: Int,
    val status: ResultStatus,
    val message: String? = null
)

enum class ResultStatus {
    SUCCEEDED,
    FAILED,
    WARN
}
