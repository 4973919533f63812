/*
 * Gson-mapped body for a member inquiry, carrying cid and auth token.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Unlike the other request classes shown, it also extends TokenRequest.
 */
data class InquiryMemberRequest(
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("auth_token")
    var authToken: String? = null,
): TokenRequest()
