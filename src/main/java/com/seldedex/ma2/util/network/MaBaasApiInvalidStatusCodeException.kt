package com.seldedex.ma2.util.network

/**
 * API が成功以外の HTTP ステータスを返したときの例外. 本文を読めなかったときは errorResponse が null.
 */
class MaBaasApiInvalidStatusCodeException(val errorResponse: MaBaasApiErrorResponse?) :
    Exception(errorResponse?.errorMessage ?: "invalid status code")
