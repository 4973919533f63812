/*
 * Holds a request body whose fields Gson writes under the snake_case keys; app code and consent
 * flag start with fixed defaults, others null.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName

data class RegisterCardMemberRequest(
    @SerializedName("app_code")
    var appCode: String? = "0100",
    @SerializedName("consent_flag")
    var consentFlag: String? = "1",
    @SerializedName("onetime_token")
    var oneTimeToken: String? = null,
    @SerializedName("login_password")
    var loginPassword: String? = null
) : BaseMemberRequest()
