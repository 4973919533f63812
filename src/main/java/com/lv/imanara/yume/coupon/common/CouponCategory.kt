/*
 * Builds coupon categories that can be passed between Android components as Parcelables, either
 * through the two factories or from a parcel. The two factories use the same tab ids and titles as
 * the constants in CustomCouponTab.
 */
package com.lv.imanara.yume.coupon.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lv.imanara.yume.info.CustomReNUInfo

data class CouponCategory(
    val tabId: String? = null,
    val title: String? = null,
    val sectionImage: String? = null
) : Parcelable {

    /**
     * Writes tabId, title and sectionImage in that order. createFromParcel reads them back by
     * position, so reordering either side swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tabId)
        dest.writeString(title)
        dest.writeString(sectionImage)
    }

    override fun describeContents(): Int = 0

    companion object {

        // オンラインオファーのカテゴリを作る（画像URLはタブ画像URLが無ければnull）
        fun makeOO(context: Context): CouponCategory {
            // Gives null when tabImageFileURL is null; otherwise the base and the file name are
            // joined with no separator added.
            val imageUrl = CustomReNUInfo.getInstance(context).tabImageFileURL?.let {
                String.format("%s%s", it, "tabBnr_onlineoffer.jpg")
            }
            return CouponCategory(
                "OO",
                "スペシャルクーポン",
                imageUrl
            )
        }
        /**
         * Leaves sectionImage null, so the reserved category never has an image.
         */
        fun makeReserve(): CouponCategory {
            return CouponCategory(
                "Reserved",
                "予約済みクーポン"
            )
        }

        @JvmField val CREATOR: Parcelable.Creator<CouponCategory>
                = object:Parcelable.Creator<CouponCategory>{

            override fun createFromParcel(source: Parcel):CouponCategory {
                return CouponCategory(
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }
            override fun newArray(size: Int): Array<CouponCategory?> {
                return arrayOfNulls(size)
            }

        }

    }
}
