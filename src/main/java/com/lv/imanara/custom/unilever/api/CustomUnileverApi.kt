/*
 * Declares a Retrofit service whose area login call posts a JSON body to one shared service path.
 * The remote operation is picked by a custom header, not by the URL.
 */
package com.lv.imanara.custom.unilever.api

import com.lv.imanara.custom.unilever.api.request.AreaLoginRequest
import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.Headers
import retrofit.http.POST
import rx.Observable

interface CustomUnileverApi {

    /**
     * Constants are joined at compile time, so the second header is the API prefix followed by the
     * method name. A new call needs only a new method constant after the same prefix.
     */
    @Headers(
        HEADER_CONTENT_TYPE,
        HEADER_X_SPIRAL_API + API_METHOD_AREA_LOGIN
    )
    @POST(PATH_POST)
    fun areaLogin(@Body request: AreaLoginRequest): Observable<Response>

    companion object {
        const val HEADER_CONTENT_TYPE = "Content-Type: application/json;charset=UTF-8"
        const val HEADER_X_SPIRAL_API = "X-SPIRAL-API: "

        const val PATH_POST = "/api/service"

        const val API_METHOD_AREA_LOGIN = "area/login/request"
    }
}
