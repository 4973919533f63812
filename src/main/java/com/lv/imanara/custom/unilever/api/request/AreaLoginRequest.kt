/*
 * Holds the area login request body. The SerializedName keys fix the JSON names sent, so
 * properties can be renamed without changing the payload.
 */
package com.lv.imanara.custom.unilever.api.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.unilever.api.UnileverApiConstant.Request.Companion.AUTO_LOGIN_ON

/**
 * Unset fields keep their defaults: auto login is on, and passkey is zero.
 */
data class AreaLoginRequest(
    @SerializedName("spiral_api_token")
    var spiralApiToken: String? = null,
    @SerializedName("passkey")
    var passkey: Long = 0,
    @SerializedName("signature")
    var signature: String? = null,
    @SerializedName("my_area_title")
    var myAreaTitle: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("auto_login")
    var autoLogin: String = AUTO_LOGIN_ON
)
