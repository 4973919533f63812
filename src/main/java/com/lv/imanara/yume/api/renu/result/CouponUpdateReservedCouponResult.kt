/*
 * Response to a reserved-count update, giving the total reserved count or the error messages.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName

data class CouponUpdateReservedCouponResult(
        @SerializedName("totalReservedCount")
        val totalReservedCount: Int?,

        @SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
