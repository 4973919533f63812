/*
 * Request body that sends an auth token and a one-time token with the current cid.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Does not extend TokenRequest, and cid falls back to an empty string when User has no cid.
 */
data class CheckLoginIdTokenRequest (

    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("auth_token")
    var authToken: String? = null,

    @SerializedName("onetime_token")
    var oneTimeToken: String? = null
)
