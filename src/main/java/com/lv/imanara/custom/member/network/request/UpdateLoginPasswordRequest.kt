/*
 * Gson-mapped body for a password change, sending the current and new login passwords with cid and
 * token.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Neither password has a default, so both stay null until the caller assigns them.
 */
data class UpdateLoginPasswordRequest(
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("auth_token")
    var authToken: String? = null,

    @SerializedName("login_password")
    var loginPassword: String? = null,

    @SerializedName("new_login_password")
    var newLoginPassword: String? = null,
)
