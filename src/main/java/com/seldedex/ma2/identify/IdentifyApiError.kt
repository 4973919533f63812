package com.seldedex.ma2.identify

/**
 * Identify API がエラーを返したときの内容.
 */
class IdentifyApiError internal constructor(val errorCode: String, val errorMessage: String)
