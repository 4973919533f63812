/*
 * Response for the customer coupon list: Gson fills the coupons and any error messages, overriding
 * the base's errorMessages.
 */
package com.lv.imanara.yume.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.coupon.common.CustomCoupon

data class CouponListCustomerCouponResult(
    @SerializedName("coupons")
    val coupons: List<CustomCoupon>?,

    @SerializedName("errorMessages") override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
