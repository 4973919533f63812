/*
 * Holds one coupon tab parsed by Gson and turns its two image file names into URLs against the
 * same tab image base. The companion ids and titles have the same values that CouponCategory's
 * factories hard-code for the reserved and online-offer categories.
 */
package com.lv.imanara.yume.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.yume.info.CustomReNUInfo

data class CustomCouponTab(
    @SerializedName("tabId")
    val tabId: String?,
    @SerializedName("tabType")
    val tabType: Int?,
    @SerializedName("displayId")
    val displayId: String?,
    @SerializedName("tabName")
    val tabName: String?,
    @SerializedName("tabComment")
    val tabComment: String?,
    @SerializedName("buttonImageFileName")
    val buttonImageFileName: String?,
    @SerializedName("bannerImageFileName")
    val bannerImageFileName: String?
) {

    /**
     * Returns null when the file name is null or empty, or when tabImageFileURL is null.
     * bannerImageUrl follows the same rule with its own file name.
     */
    fun buttonImageUrl(context: Context): String? {
        return if (buttonImageFileName.isNullOrEmpty()) {
            null
        } else {
            CustomReNUInfo.getInstance(context).tabImageFileURL
                ?.let { String.format("%s%s", it, buttonImageFileName) }
        }
    }

    fun bannerImageUrl(context: Context): String? {
        return if (bannerImageFileName.isNullOrEmpty()) {
            null
        } else {
            CustomReNUInfo.getInstance(context).tabImageFileURL
                ?.let { String.format("%s%s", it, bannerImageFileName) }
        }
    }

    companion object {
        // 予約済み
        const val TAB_ID_RESERVED = "Reserved"
        // 予約済み
        const val TITLE_RESERVED = "予約済みクーポン"
        // オンラインオファー
        const val TAB_ID_OFFER = "OO"
        // オンラインオファー
        const val TITLE_OFFER = "スペシャルクーポン"
    }
}
