/*
 * Gson-mapped record of one common coupon exchange: a required coupon id plus optional type,
 * exchange code, prize exchange id and latitude/longitude, all as strings.
 */
package com.lv.imanara.core.maapi.result.entity

import com.google.gson.annotations.SerializedName

data class MultiCommonCouponJsonExchange(
    @SerializedName("n_common_coupon_id")
    val commonCouponId : String,

    @SerializedName("n_coupon_type")
    val couponType : String?,

    @SerializedName("a_exchange_code")
    val exchangeCode : String?,

    @SerializedName("n_common_prize_exchange_id")
    val commonPrizeExchangeId : String?,

    @SerializedName("a_lat")
    val lat : String?,

    @SerializedName("a_lon")
    val lon : String?
)
