/*
 * One server error entry; ReNUErrorResult compares only the reasonCode of the first entry.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUError(
        @SerializedName("reason") val reason: String?,
        @SerializedName("reasonCode") val reasonCode: String?
)
