/*
 * Gson-mapped body asking for the current user's point history.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * limit and offset are strings, not numbers, and stay null unless the caller assigns them.
 */
data class InquiryPointHistoriesRequest(
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("auth_token")
    var authToken: String? = null,

    @SerializedName("limit")
    var limit: String? = null,

    @SerializedName("offset")
    var offset: String? = null,
)
