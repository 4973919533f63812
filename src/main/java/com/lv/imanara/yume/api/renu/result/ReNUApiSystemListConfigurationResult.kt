/*
 * Gson-mapped configuration response with a company code, coupon and tab image URLs and a maximum
 * reserved count, all nullable, plus the inherited error-message handling.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUApiSystemListConfigurationResult(
        @SerializedName("companyCode") val companyCode: String?,
        @SerializedName("couponImageFileURL") val couponImageFileURL: String?,
        @SerializedName("tabImageFileURL") val tabImageFileURL: String?,
        @SerializedName("maxReservedCount") val maxReservedCount: Int?,
        @SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
