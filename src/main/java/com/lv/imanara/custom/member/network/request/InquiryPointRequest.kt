package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * bodyのJSONキーをパラメータとして保持
 * **/
data class InquiryPointRequest  constructor(

    /**
     * アプリプロダクトコード
     */
    @SerializedName("app_code")
    var appCode: String? = "0100",

    /**
     * ポイントカード番号
     */
    @SerializedName("point_cid")
    var cardNumber: String? = null,

    /**
     * PIN番号
     */
    @SerializedName("pin_number")
    var pin: String? = null,

    /**
     * CID
     */
    @SerializedName("cid")
    var cid: String? = User.getInstance().cid ?: "",

    /**
     * 認証トークン
     */
    @SerializedName("auth_token")
    var authToken: String? = null
)
