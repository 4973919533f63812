/*
 * Adds one auth token field, null by default, to BaseMemberRequest.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName

data class UpdateMemberRequest(
    @SerializedName("auth_token")
    var authToken: String? = null
) : BaseMemberRequest()
