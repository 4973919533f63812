/*
 * Declares a Retrofit 1 call for one form-encoded POST to /platformapi, which sends device, app
 * and card fields and returns the raw Response as an RxJava 1 Observable, so callers parse the
 * body themselves.
 */
package com.lv.imanara.yume.api.core

import retrofit.client.Response
import retrofit.http.Field
import retrofit.http.FormUrlEncoded
import retrofit.http.Header
import retrofit.http.POST
import rx.Observable

internal interface CustomMaBaasApi {
    @FormUrlEncoded
    @POST("/platformapi")
    fun getTsuruhaHldgsToken(
        @Field("act") act: String,
        @Header("User-Agent") userAgent: String,
        @Field("n_platform") platform: String,
        @Field("a_os_version") os_version: String,
        @Field("a_career_uid") career_uid: String,
        @Field("a_shop_account_app_id") shopAccountAppId: String,
        @Field("a_app_version") version: String,
        @Field("a_app_locale") locale: String,
        @Field("a_check_code") check_code: String,
        @Field("a_window_id") window_id: String,
        @Field("a_install_id") install_id: String,
        @Field(N_CARD_NO) n_card_no: String,
        @Field(A_PUBLISH_SHOP_CODE) a_publish_shop_code: String?,
    ): Observable<Response>

    companion object {

        // Sent as the act field to select the operation on the shared platformapi endpoint.
        const val ACT_GET_TSURUHA_HLDGS_TOKEN : String = "get_tsuruha_hldgs_token"

        // These field names are used in the annotations above; as const vals they can appear
        // inside annotation arguments.
        const val N_CARD_NO = "n_card_no"
        const val A_PUBLISH_SHOP_CODE = "a_publish_shop_code"
       
    }
}
