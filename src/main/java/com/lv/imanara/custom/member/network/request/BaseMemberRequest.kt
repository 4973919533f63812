/*
 * Holds member profile fields for member API requests, which Gson serializes under the snake_case
 * keys given by each SerializedName.
 */
package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Open so that specific member requests can extend it. cid is read from the current User when the
 * request is built, so a later change to User is not reflected; it becomes an empty string when
 * that cid is null. Every other field starts as null.
 */
open class BaseMemberRequest(
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    @SerializedName("name_sei")
    var nameSei: String? = null,

    @SerializedName("name_mei")
    var nameMei: String? = null,

    @SerializedName("kana_sei")
    var kanaSei: String? = null,

    @SerializedName("kana_mei")
    var kanaMei: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("birthday")
    var birthday: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("post_number")
    var postNumber: String? = null,

    @SerializedName("address_1")
    var address1: String? = null,

    @SerializedName("address_2")
    var address2: String? = null,

    @SerializedName("address_3")
    var address3: String? = null,

    @SerializedName("address_4")
    var address4: String? = null,

    @SerializedName("dm_flag")
    var dmFlag: String? = null,

    @SerializedName("medicine_dm_flag")
    var medicineDmFlag: String? = null
) {
    /**
     * Prints each listed field as name=value followed by a quote and a newline, and a null field
     * prints as the text null.
     */
    override fun toString(): String {
        return "RegisterCardMemberRequest{" +
                "cid=" + cid + "'\n" +
                "nameSei=" + nameSei + "'\n" +
                "nameMei=" + nameMei + "'\n" +
                "kanaSei=" + kanaSei + "'\n" +
                "kanaMei=" + kanaMei + "'\n" +
                "gender=" + gender + "'\n" +
                "phoneNumber=" + phoneNumber + "'\n" +
                "postNumber=" + postNumber + "'\n" +
                "address1=" + address1 + "'\n" +
                "address2=" + address2 + "'\n" +
                "address3=" + address3 + "'\n" +
                "address4=" + address4 + "'\n" +
                "dmFlag=" + dmFlag + "'\n" +
                "medicineDmFlag=" + medicineDmFlag + "'\n" +
                "}"
    }
}
