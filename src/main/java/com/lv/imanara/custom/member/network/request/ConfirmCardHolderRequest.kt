/*
 * Gson-mapped request body pairing the current user's cid with card-holder name, birthday, mail
 * address and consent fields.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Fixed string defaults fill app_code and os_type; cid is read from the User singleton when an
 * instance is built, becoming empty when that value is null.
 */
data class ConfirmCardHolderRequest(
    @SerializedName("app_code")
    var appCode: String? = "0100",

    @SerializedName("os_type")
    var osType: String? = "2",

    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("point_cid")
    var pointCid: String? = null,

    @SerializedName("name_sei")
    var nameSei: String? = null,

    @SerializedName("name_mei")
    var nameMei: String? = null,

    @SerializedName("birthday")
    var birthday: String? = null,

    @SerializedName("mail_address")
    var mailAddress: String? = null,

    @SerializedName("consent_flag")
    var consentFlag: String? = null
)
