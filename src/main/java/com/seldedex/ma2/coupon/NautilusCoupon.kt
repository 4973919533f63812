package com.seldedex.ma2.coupon

import com.seldedex.ma2.core.MaApiClient
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.coupon.view.CouponBrowseType
import com.seldedex.ma2.coupon.view.CouponForView
import com.seldedex.ma2.coupon.view.CouponStateForView
import com.seldedex.ma2.coupon.view.CouponType
import com.seldedex.ma2.coupon.view.CouponViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * クーポン API. お気に入り・利用・閲覧ログはこの端末のものとしてサーバに記録される.
 * SDK が使えない状態では IllegalStateException を投げる.
 */
object NautilusCoupon {
    /** クーポン画面の設定 */
    var config = NautilusCouponConfig()

    suspend fun addFavoriteCoupon(couponIds: List<Int>) {
        // couponIds is sent as a JSON array; an empty list still sends a request.
        call { MaApiClient.post("coupon/favorites", JSONObject().put("couponIds", JSONArray(couponIds))) }
    }

    suspend fun deleteFavoriteCoupon(couponIds: List<Int>) {
        call { MaApiClient.post("coupon/favorites/delete", JSONObject().put("couponIds", JSONArray(couponIds))) }
    }

    suspend fun logCouponView(couponId: Int, couponBrowseType: CouponBrowseType, viewDatetime: String) {
        call {
            MaApiClient.post("coupon/logs/view", JSONObject()
                .put("couponId", couponId)
                .put("browseType", couponBrowseType.typeValue)
                .put("viewDatetime", viewDatetime))
        }
    }

    suspend fun useCoupon(couponId: Int, couponType: CouponType, optionParams: Map<String, String>?) {
        call {
            MaApiClient.post("coupon/use", JSONObject()
                .put("couponId", couponId)
                .put("couponType", couponType.typeValue)
                .put("optionParams", JSONObject(optionParams ?: emptyMap<String, String>())))
        }
    }

    /**
     * couponIds のクーポン (空なら公開中の全クーポン) を、この端末での状態付きで返す.
     */
    suspend fun getCommonCouponList(couponIds: List<Int>): List<CouponForView> = call {
        // Ids are joined with commas: [3, 7] becomes couponIds=3,7, and an empty list sends
        // couponIds= with no value. A response without a coupons array yields an empty list.
        val list = MaApiClient.get("coupon/coupons?couponIds=" + couponIds.joinToString(",")).optJSONArray("coupons") ?: JSONArray()
        (0 until list.length()).map { toCouponForView(list.getJSONObject(it)) }
    }

    private suspend fun <T> call(block: () -> T): T {
        // The feature check throws on the caller's dispatcher, before any switch to IO.
        NautilusApp.featureError()?.let { throw it }
        // MaApiClient blocks the calling thread, so the call runs on the IO dispatcher.
        return withContext(Dispatchers.IO) { block() }
    }

    private fun toCouponForView(json: JSONObject): CouponForView {
        // An unknown or missing viewType becomes INVALID instead of throwing; the list screens
        // drop those.
        val viewType = runCatching { CouponViewType.valueOf(json.optString("viewType")) }.getOrDefault(CouponViewType.INVALID)
        val start = json.optString("useStartDatetime").ifEmpty { null }
        val end = json.optString("useEndDatetime").ifEmpty { null }
        // Order matters: used wins over the date checks, and a coupon whose start is still ahead
        // is BEFORE even when its end has already passed.
        val state = when {
            json.optBoolean("used") -> if (viewType.isUnlimited) CouponStateForView.USED else CouponStateForView.USED_LIMITED
            start != null && DatetimeProvider.isAfterNow(start) -> CouponStateForView.BEFORE
            end != null && !DatetimeProvider.isAfterNow(end) -> CouponStateForView.LIMITED
            else -> CouponStateForView.AVAILABLE
        }
        val images = json.optJSONArray("images")?.let { array ->
            (0 until array.length()).map {
                val image = array.getJSONObject(it)
                // sortNo stays null when it is absent instead of taking optInt's default of 0, so
                // an image without it is picked last on the detail screen.
                CouponForView.CouponImage(image.optString("path").ifEmpty { null }, if (image.has("sortNo")) image.getInt("sortNo") else null)
            }
        }
        return CouponForView(
            couponId = json.getInt("couponId"),
            couponType = CouponType.values().firstOrNull { it.typeValue == json.optInt("couponType") } ?: CouponType.ALL,
            couponViewType = viewType,
            couponState = state,
            couponImageText = json.optString("imageText").ifEmpty { null },
            couponText = json.optString("text").ifEmpty { null },
            noticeText = json.optString("noticeText").ifEmpty { null },
            couponImageList = images,
            useStartDatetimeText = start,
            useEndDatetimeText = end,
            barcode = json.optString("barcode").ifEmpty { null },
            barcodeImagePath = json.optString("barcodeImagePath").ifEmpty { null },
            flagFavorite = json.optBoolean("favorite")
        )
    }
}
