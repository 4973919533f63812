/*
 * Builds query parameters for the coupon tab list; the store code defaults to the favorite shop's
 * formatted code, and a null code is sent as an empty value.
 */
package com.lv.imanara.yume.api.renu.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.info.CustomInfo

data class CouponListCustomerTabRequest(@Transient val context: Context) {

	@SerializedName("storeCode")
	var storeCode: String? = CustomInfo.getInstance(context).favoriteShop?.formattedTscCd

	fun query(): Map<String, String> {
		return mapOf(
			"storeCode" to (storeCode ?: "")
		)
	}
}
