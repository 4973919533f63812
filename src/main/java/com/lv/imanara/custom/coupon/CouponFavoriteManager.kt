/*
 * Keeps the user's favourite coupons as an in-memory list of
 * "commonCouponId:couponType:exchangeId" strings, loaded from SharedPreferences once when the
 * single instance is created. The list is written back only by saveFavoriteCouponList or clear.
 * setChecked adds or removes entries and sends an Amplitude event, isChecked and isEqualCoupon
 * match coupons against entries, and updateFavoriteList drops entries whose coupons are no longer
 * listed. Entries are joined with "," in storage, so the parts inside each entry are separated by
 * ":".
 */
package com.lv.imanara.custom.coupon

import android.text.TextUtils
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.AmplitudeUtil
import com.lv.imanara.custom.amplitude.EventProperty

/**
 * クーポンお気に入り一覧管理
 *
 */
class CouponFavoriteManager {

    // お気に入りクーポン一覧
    private val favoriteCouponList = mutableListOf<String>()

    init {

        // SharedPreferencesからクーポンの情報を取得する
        val couponFavoriteList =
                SharedPreferencesUtil.getString(KEY_COUPON_FAVORITE_LIST, "")
        // Splitting an empty stored string yields one empty element, so a fresh install starts
        // with an empty entry in the list, which isChecked and isEqualCoupon skip.
        val couponFavoriteListArray = couponFavoriteList.split(",")

        // favoriteCouponListを生成する
        couponFavoriteListArray.forEach { couponKey ->
            favoriteCouponList.add(couponKey)
        }
    }

    /**
     * クーポンがお気に入りか調べる
     *
     * @param commonCoupon
     * @return お気に入りの場合true, 違う場合false
     */
    fun isChecked(commonCoupon: CommonCoupon): Boolean {

        // クーポン一覧の中にクーポンIDが存在する場合、お気に入りとする
        favoriteCouponList.forEach { couponKey ->
            if (!TextUtils.isEmpty(couponKey) && isEqualCoupon(couponKey, commonCoupon)) {
                // Returns at the first matching entry.
                return true
            }
        }

        return false
    }

    /**
     * クーポンお気に入り状態を変更する
     *
     * @param commonCoupon 対象クーポン
     * @param isSelected お気に入りにするか, 解除にするか
     */
    fun setChecked(commonCoupon: CommonCoupon, isSelected: Boolean) {

        // お気に入り一覧になにもない場合
        if (favoriteCouponList.size == 0 && isSelected) {
            // On this path the entry is appended directly, and no analytics event is sent.
            favoriteCouponList.add(commonCoupon.commonCouponId + ":" + commonCoupon.couponType + ":" + commonCoupon.exchangeId)
            return
        }

        // クーポン一覧の中にクーポンIDが存在しない場合、登録する
        var favoriteIndex = -1
        // favoriteIndex ends at the last matching entry, and stays -1 if none matches.
        favoriteCouponList.forEachIndexed { index, couponKey ->
            if (isEqualCoupon(couponKey, commonCoupon)) {
                favoriteIndex = index
            }

        }

        val properties = EventProperty()
        properties.addEventProperty("Source", "coupon_list")
        properties.addEventProperty(
                "Type",
                AmplitudeUtil.obtainCouponPropertyType(commonCoupon.couponType)
        )
        properties.addEventProperty(
                "Coupon_Name",
                commonCoupon.commonCouponTitle
        )
        properties.addEventProperty(
                "Coupon ID",
                commonCoupon.commonCouponId
        )
        // The event is sent whether or not the list changes, so deselecting a coupon that is not a
        // favourite still sends "Delete Favorite Coupon".
        val eventData = AmplitudeEventData(
                if (isSelected)
                    "Add Favorite Coupon"
                else
                    "Delete Favorite Coupon",
                properties
        )
        AmplitudeManager.getInstance().sendEvent(
                eventData
        )
        // These changes are in memory only, and saveFavoriteCouponList must be called to persist
        // them.
        if (isSelected && favoriteIndex == -1) {
            // お気に入りリストに入っていない、お気に入りにするの場合、お気に入りリストに追加
            favoriteCouponList.add(commonCoupon.commonCouponId +":" + commonCoupon.couponType + ":" + commonCoupon.exchangeId)
        } else if (!isSelected && favoriteIndex != -1) {
            // お気に入りリストに入っている、お気に入りを外す場合、お気に入りリストから削除
            favoriteCouponList.removeAt(favoriteIndex)
        }
    }

    /**
     * クーポン一覧から存在しないクーポンをお気に入りリストから除外する
     *
     * @param commonCouponList クーポンリスト
     */
    fun updateFavoriteList(commonCouponList: List<CommonCoupon>) {
        val iterator = favoriteCouponList.iterator()
        while (iterator.hasNext()){
            val couponKey = iterator.next()
            // isExist becomes false when any coupon in the given list matches, and entries
            // matching none are removed. For example, with entries "A1:2:X" and "B3:1:" and a list
            // holding only coupon A1/2/X, "B3:1:" is removed. The empty entry from init is removed
            // too.
            var isExist = true
            commonCouponList.forEach { item ->
                if (isEqualCoupon(couponKey, item)) {
                    isExist = false
                }
            }
            if (isExist) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                iterator.remove()
            }
        }
    }

    /**
     * クーポンお気に入り一覧を返す
     *
     * @return お気に入りクーポン一覧
     */
    fun getFavoriteCouponList(): List<String> {
        // This returns the live list, not a copy, so callers see later changes.
        return favoriteCouponList
    }

    /**
     * お気に入りクーポンリストをローカルに保存する
     */
    fun saveFavoriteCouponList() {
        // For example, ["A1:2:X", "B3:1:"] is saved as "A1:2:X,B3:1:".
        val sb = StringBuilder()
        favoriteCouponList.forEachIndexed { index, couponKey ->
            if (index > 0) {
                sb.append(",")
            }
            sb.append(couponKey)
        }
        SharedPreferencesUtil.setString(KEY_COUPON_FAVORITE_LIST, sb.toString())
    }

    /**
     * クーポン比較
     *
     * @param targetCoupon 対象クーポン
     * @param commonCoupon 比較クーポン
     * @return クーポンが同じ場合true, 違う場合false
     */
    fun isEqualCoupon(targetCoupon: String, commonCoupon: CommonCoupon?): Boolean {
        if (TextUtils.isEmpty(targetCoupon) || commonCoupon == null) {
            return false
        }
        val couponArray = targetCoupon.split(":")
        // The commonCouponId and couponType must both match. The exchangeId is checked only when
        // the coupon has one, so the entry "A1:2:X" matches A1/2 with exchangeId "" or "X", but
        // not "Y".
        if (commonCoupon.commonCouponId == couponArray[0] &&
                commonCoupon.couponType == couponArray[1] &&
                (TextUtils.isEmpty(commonCoupon.exchangeId) || (!TextUtils.isEmpty(commonCoupon.exchangeId) &&
                        commonCoupon.exchangeId == couponArray[2]))) {
            return true
        } else {
            return false
        }
    }

    fun clear() {
        // Clearing and then saving writes an empty string, which the next load reads as one empty
        // entry.
        favoriteCouponList.clear()
        saveFavoriteCouponList()
    }

    companion object {

        // SharedPreferenceのキー「クーポンお気に入り情報」
        private const val KEY_COUPON_FAVORITE_LIST = "AbzRagj9UzDe"

        @Volatile
        private var instance: CouponFavoriteManager? = null

        /**
         * Double-checked locking on the volatile field creates at most one instance, so the stored
         * list is loaded only once.
         */
        fun getInstance(): CouponFavoriteManager =
                instance ?: synchronized(this) {
                    instance ?: CouponFavoriteManager().also { instance = it }
                }
   }
}
