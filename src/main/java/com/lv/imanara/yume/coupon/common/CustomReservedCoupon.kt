/*
 * Holds one reserved coupon entry read by Gson, identified only by the pair couponId and skuCode.
 * reservedCount and couponName are ignored by equals and hashCode, so entries that differ only in
 * those fields count as the same entry in sets and maps.
 */
package com.lv.imanara.yume.coupon.common

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class CustomReservedCoupon(
    @SerializedName("couponId") val couponId: String?,
    @SerializedName("skuCode") val skuCode: String?,
    @SerializedName("reservedCount") val reservedCount: Int?,
    @SerializedName("couponName") val couponName: String?) {

    /**
     * Supply of equals() override
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val coupon = other as CustomReservedCoupon
        if (couponId != coupon.couponId) {
            return false
        }
        if (skuCode != coupon.skuCode) {
            return false
        }
        return true
    }

    /**
     * Supply of hashCode() override
     */
    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal entries hash alike; null
        // fields are accepted.
        return Objects.hash(couponId, skuCode)
    }
}
