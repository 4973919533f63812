/*
 * Declares the Retrofit service for the member backend. Each method POSTs its request object as
 * the JSON body to one relative path from the companion object and returns an Observable of the
 * raw Response, so the caller reads the body itself. ApiUtil builds the adapter that joins these
 * paths to the endpoint, serializes bodies with Gson, and subscribes at once. The path values must
 * stay const val, because annotation arguments have to be compile-time constants.
 */
package com.lv.imanara.custom.member.network

import com.lv.imanara.custom.member.network.request.ChangeLoginIdRequest
import com.lv.imanara.custom.member.network.request.CheckCardHolderTokenRequest
import com.lv.imanara.custom.member.network.request.CheckLoginIdTokenRequest
import com.lv.imanara.custom.member.network.request.CheckMailAddressHolderTokenRequest
import com.lv.imanara.custom.member.network.request.ConfirmCardHolderRequest
import com.lv.imanara.custom.member.network.request.ConfirmMailAddressHolderRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.InquiryPointHistoriesRequest
import com.lv.imanara.custom.member.network.request.InquiryPointRequest
import com.lv.imanara.custom.member.network.request.LoginRequest
import com.lv.imanara.custom.member.network.request.LogoutRequest
import com.lv.imanara.custom.member.network.request.RegisterCardMemberRequest
import com.lv.imanara.custom.member.network.request.RegisterMemberRequest
import com.lv.imanara.custom.member.network.request.SearchStockRequest
import com.lv.imanara.custom.member.network.request.UpdateLoginPasswordRequest
import com.lv.imanara.custom.member.network.request.UpdateMemberRequest

import retrofit.client.Response
import retrofit.http.Body
import retrofit.http.POST

import rx.Observable

/**
 * 会員関連のAPIインターフェース.
 */

interface Api {
    /**
     * Login is the only appMembers call on a v2 path; every other appMembers path in the companion
     * object is still v1.
     */
    @POST(API_LOGIN)
    fun login(@Body request: LoginRequest): Observable<Response>

    @POST(API_CHECK_CARD_HOLDER_TOKEN)
    fun checkCardHolderToken(@Body request: CheckCardHolderTokenRequest): Observable<Response>

    @POST(API_CHECK_MAIL_ADDRESS_HOLDER_TOKEN)
    fun checkMailAddressHolderToken(@Body request: CheckMailAddressHolderTokenRequest): Observable<Response>

    @POST(API_REGISTER_MEMBER)
    fun registerMember(@Body request: RegisterMemberRequest): Observable<Response>

    @POST(API_CONFIRM_CARD_HOLDER)
    fun confirmCardHolder(@Body request: ConfirmCardHolderRequest): Observable<Response>

    @POST(API_REGISTER_CARD_MEMBER)
    fun registerCardMember(@Body request: RegisterCardMemberRequest): Observable<Response>

    @POST(API_CONFIRM_MAIL_ADDRESS_HOLDER)
    fun confirmMailAddressHolder(@Body request: ConfirmMailAddressHolderRequest): Observable<Response>

    /**
     * Point rank posts to a v2 path, while the point history call below stays on v1, so the two
     * versions have to be changed separately.
     */
    @POST(API_INQUIRY_POINT_RANK)
    fun inquiryPointRank(
            @Body request: InquiryPointRequest
    ): Observable<Response>

    @POST(API_INQUIRY_HISTORIES)
    fun inquiryHistories(
            @Body request: InquiryPointHistoriesRequest
    ): Observable<Response>

    @POST(API_INQUIRY_MEMBER)
    fun inquiryMember(
            @Body request: InquiryMemberRequest
    ): Observable<Response>

    @POST(API_UPDATE_MEMBER)
    fun updateMember(
            @Body request: UpdateMemberRequest
    ): Observable<Response>

    /**
     * Posts under the owners path, unlike checkLoginIdToken, which posts to the appMembers
     * updateLoginId path.
     */
    @POST(API_REQUEST_CHANGE_LOGIN_ID)
    fun requestChangeLoginId(
            @Body request: ChangeLoginIdRequest
    ): Observable<Response>

    /**
     * Despite the method name, this posts to the updateLoginId path held in
     * API_CHECK_LOGIN_ID_TOKEN.
     */
    @POST(API_CHECK_LOGIN_ID_TOKEN)
    fun checkLoginIdToken(
            @Body request: CheckLoginIdTokenRequest
    ): Observable<Response>

    @POST(API_UPDATE_LOGIN_PASSWORD)
    fun updateLoginPassword(@Body request: UpdateLoginPasswordRequest): Observable<Response>

    @POST(API_LOGOUT)
    fun logout(@Body request: LogoutRequest): Observable<Response>

    /**
     * The body parameter is named stockRequest here, and its path sits under stock rather than
     * under the member or owner groups.
     */
    @POST(API_STOCK_SEARCH)
    fun stockSearch(@Body stockRequest: SearchStockRequest): Observable<Response>


    /**
     * Each path begins with a slash and is appended to the endpoint. The server spellings
     * registMember and Mailaddress are kept in the values, so when a server path changes, edit the
     * string itself, not only the constant name.
     */
    companion object {
        const val API_LOGIN = "/v2/appMembers/login"
        const val API_CHECK_CARD_HOLDER_TOKEN = "/v1/owners/checkCardHolderToken"
        const val API_CHECK_MAIL_ADDRESS_HOLDER_TOKEN = "/v1/owners/checkMailaddressHolderToken"
        const val API_REGISTER_MEMBER = "/v1/appMembers/registMember"
        const val API_CONFIRM_CARD_HOLDER = "/v1/owners/confirmCardHolder"
        const val API_REGISTER_CARD_MEMBER = "/v1/appMembers/registCardMember"
        const val API_CONFIRM_MAIL_ADDRESS_HOLDER = "/v1/owners/confirmMailaddressHolder"
        const val API_INQUIRY_POINT_RANK = "/v2/pointusers/inquiryPointRank"
        const val API_INQUIRY_HISTORIES = "/v1/pointusers/inquiryHistories"
        const val API_INQUIRY_MEMBER = "/v1/appMembers/inquiryMember"
        const val API_UPDATE_MEMBER = "/v1/appMembers/updateMember"
        const val API_REQUEST_CHANGE_LOGIN_ID = "/v1/owners/requestChangeLoginId"
        const val API_CHECK_LOGIN_ID_TOKEN = "/v1/appMembers/updateLoginId"
        const val API_UPDATE_LOGIN_PASSWORD = "/v1/appMembers/updateLoginPassword"
        const val API_LOGOUT = "/v1/appMembers/logout"
        const val API_STOCK_SEARCH = "/v1/stock/stockSearch"
    }

}
