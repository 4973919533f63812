/*
 * Request body that pairs the current cid with a one-time token.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Being a data class, its equals, hashCode and toString cover only cid and oneTimeToken, not
 * TokenRequest's members.
 */
data class CheckCardHolderTokenRequest (
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",
    @SerializedName("onetime_token")
    var oneTimeToken: String? = null
): TokenRequest()
