/*
 * Gson-mapped logout body sending the user's cid with an auth token.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * cid is filled from the User singleton when the instance is built.
 */
data class LogoutRequest(
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("auth_token")
    var authToken: String? = null
)
