package com.seldedex.ma2.util.network

/**
 * API がエラーのステータスと一緒に返す本文.
 */
interface MaBaasApiErrorResponse {
    val errorCode: String?
    val errorMessage: String?
}
