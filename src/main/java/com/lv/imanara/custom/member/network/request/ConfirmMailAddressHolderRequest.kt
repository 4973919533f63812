package com.lv.imanara.custom.member.network.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * bodyのJSONキーをパラメータとして保持
 * **/
data class ConfirmMailAddressHolderRequest constructor(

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
     * メールアドレス
     */
    @SerializedName("mail_address")
    var mailAddress: String? = null,

    /**
     * 同意フラグ
     */
    @SerializedName("consent_flag")
    var consentFlag: String? = null

)
