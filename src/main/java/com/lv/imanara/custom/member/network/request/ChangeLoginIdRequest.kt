package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * bodyのJSONキーをパラメータとして保持
 * **/
data class ChangeLoginIdRequest constructor(

    /**
     * アプリプロダクトコード
     */
    @SerializedName("app_code")
    var appCode: String? = "0100",

    /**
     * OSタイプ
     */
    @SerializedName("os_type")
    var osType: String? = "2",

    /**
     * cid
     */
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    /**
     * 認証トークン
     */
    @SerializedName("auth_token")
    var authToken: String? = null,

    /**
     * 新メールアドレス
     */
    @SerializedName("mail_address")
    var mailAddress: String? = null

)
