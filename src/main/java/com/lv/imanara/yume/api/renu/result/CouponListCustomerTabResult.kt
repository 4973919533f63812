/*
 * Response holding the customer coupon tabs and any error messages; either list is null when the
 * JSON omits it.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.coupon.common.CustomCouponTab

data class CouponListCustomerTabResult(
	@SerializedName("tabs")
	val tabs: List<CustomCouponTab>?,

	@SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
