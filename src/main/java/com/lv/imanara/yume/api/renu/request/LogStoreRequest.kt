/*
 * Request body carrying a batch of log strings under "logs".
 */
package com.lv.imanara.yume.api.renu.request

import com.google.gson.annotations.SerializedName

data class LogStoreRequest(
        @SerializedName("logs")
        var logs: List<String>? = null
)
