/*
 * Holds a login request body whose properties Gson writes under their SerializedName keys, with
 * device and app details filled in by default.
 */
package com.lv.imanara.custom.member.network.request

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.model.actor.User

/**
 * Defaults are evaluated at each construction, so cid is read from the User singleton at that
 * moment, becoming "" when it has none, and osVersion reads "Android/14" for release 14.
 */
data class LoginRequest constructor(

    /**
     * CID
     */
    @SerializedName("cid")
    var cid: String = User.getInstance().cid ?: "",

    /**
     * ログインID
     */
    @SerializedName("login_id")
    var loginId: String? = null,

    /**
     * ログインPW
     */
    @SerializedName("login_password")
    var loginPassword: String? = null,

    /**
     * 機種名
     */
    @SerializedName("model")
    var model: String? = Build.MODEL,

    /**
     * OSバージョン
     */
    @SerializedName("os_version")
    var osVersion: String? = String.format("Android/%s", Build.VERSION.RELEASE),

    /**
     * アプリバージョン
     */
    @SerializedName("app_version")
    var appVersion: String?
            = String.format("%s/%s", "com.example.app", "5.2.5")

)
