/*
 * Gson-mapped response holding only errorMessages, which ReNUErrorResult turns into display
 * messages.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUApiMemberUpdateMyStoreResult(
        @SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
