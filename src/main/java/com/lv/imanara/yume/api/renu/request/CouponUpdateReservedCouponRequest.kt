/*
 * Request body for changing a coupon SKU's reserved count; the context is transient, so Gson
 * serializes only the IDs, the count and the token.
 */
package com.lv.imanara.yume.api.renu.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.info.CustomInfo

data class CouponUpdateReservedCouponRequest(
	@Transient val context: Context,

	@SerializedName("couponId")
	var couponId: String? = null,

	@SerializedName("skuCode")
	var skuCode: String? = null,

	@SerializedName("reservedCount")
	var reservedCount: Int? = null
) {

	/**
	 * The token is read once from stored info when the object is built.
	 */
	@SerializedName("accessToken")
	var accessToken: String? = CustomInfo.getInstance(context).accessToken
}
