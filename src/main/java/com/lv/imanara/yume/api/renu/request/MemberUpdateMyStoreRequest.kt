/*
 * Request body for setting the member's store; the activity is transient and only supplies the
 * stored access token at construction.
 */
package com.lv.imanara.yume.api.renu.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.info.CustomInfo

data class MemberUpdateMyStoreRequest(
    @Transient val activity: MAActivity,

    @SerializedName("storeCode")
    var storeCode: String? = null
) {

    @SerializedName("accessToken")
    var accessToken: String? = CustomInfo.getInstance(activity).accessToken
}
