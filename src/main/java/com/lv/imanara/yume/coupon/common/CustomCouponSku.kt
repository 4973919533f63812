/*
 * Holds one coupon product record whose fields Gson fills from the SerializedName keys. It builds
 * its image URL from the coupon image base URL held in CustomReNUInfo.
 */
package com.lv.imanara.yume.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.info.CustomReNUInfo

data class CustomCouponSku(
    /**
     * スキューコード
     */
    @SerializedName("skuCode")
    val skuCode: String? = null,
    /**
     * 商品名
     */
    @SerializedName("skuName")
    val skuName: String? = null,
    /**
     * 規格
     */
    @SerializedName("spec")
    val spec: String? = null,
    /**
     * メーカー名
     */
    @SerializedName("makerName")
    val makerName: String? = null,
    /**
     * 商品画像ファイル名
     */
    @SerializedName("imageFileName")
    val imageFileName: String? = null,
    /**
     * 代替品Skuコード
     */
    @SerializedName("alternativeSkuCode")
    val alternativeSkuCode: String? = null
) {

    /**
     * Returns null when imageFileName is null or empty, or when couponImageFileURL is null.
     * Otherwise it appends the file name directly to that base.
     */
    fun imageUrl(context: Context): String? {
        return if (imageFileName.isNullOrEmpty()) {
            null
        } else {
            CustomReNUInfo.getInstance(context).couponImageFileURL
                ?.let { String.format("%s%s", it, imageFileName) }
        }
    }
}
