/*
 * Response listing reserved coupons plus error messages; either list is null when the JSON omits
 * it, and errors override the base's field.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.coupon.common.CustomReservedCoupon

data class CouponListReservedCouponResult(
	@SerializedName("reservedCoupons") val reservedCoupons: List<CustomReservedCoupon>?,
	@SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
