/*
 * Retrofit endpoint whose JSON body Gson converts into LvNtp.
 */
package com.seldedex.lvntpclient

import com.seldedex.lvntpclient.entity.LvNtp
import retrofit2.http.GET

interface MaNtpApi {
    @GET("/timecheck.php")
    suspend fun getDateAsync(): LvNtp
}
