/*
 * Response for the customer OO coupon list; it has the same shape as the plain coupon list result,
 * with coupons and error messages.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.coupon.common.CustomCoupon

data class CouponListCustomerOOCouponResult(
	@SerializedName("coupons")
	val coupons: List<CustomCoupon>?,

	@SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
