package com.seldedex.ma2.identify.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse

/** 管理コード (と外部ID) から P-ID を得るリクエスト */
data class GetPIdRequest(val manageCode: String, val externalId: String?)

/** isCreated は今回の呼び出しで P-ID が新しく作られたとき true */
data class GetPIdResponse(val pId: String, val isCreated: Boolean)

data class GetContactCodeRequest(val pId: String)

data class GetContactCodeResponse(val contactCode: String)

/** Identify API のエラー本文 */
data class IdentifyApiCommonErrorResponse(
    override val errorCode: String?,
    override val errorMessage: String?
) : MaBaasApiErrorResponse
