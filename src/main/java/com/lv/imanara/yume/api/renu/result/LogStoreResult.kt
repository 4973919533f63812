/*
 * Gson-mapped response holding only the errorMessages list that ReNUErrorResult interprets.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName

data class LogStoreResult(
        @SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
