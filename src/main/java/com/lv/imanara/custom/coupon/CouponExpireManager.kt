/*
 * Tracks, per coupon, a time limit for exchanging it, as a map from coupon key to a JST
 * "yyyyMMddHHmmss" time string that is stored as JSON in SharedPreferences. Every public method
 * reads the map afresh through getCouponExpireTimes, and any method that changes it writes the
 * whole map back through setCouponExpireTimes, so no copy is kept in memory between calls.
 * updateExpireTime records a limit, inTime and getRemainTimeMillis read it, and the deleteIfExpire
 * overloads and clear remove entries.
 */
package com.lv.imanara.custom.coupon

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.dortalor.R
import org.joda.time.DateTime

/**
 * クーポン交換期限判定
 *
 */
class CouponExpireManager {

    // 共通クーポンの交換期限時間マップの型
    private val TYPE_COUPON_EXPIRES_TIMES = object : TypeToken<Map<String, String>>() {

    }.type

    /**
     * 指定クーポンの交換期限判定
     *
     * @param coupon
     * @param now : nullを許容
     * @return true: 交換期限内の場合 false: 交換期限が切れている or 発行時間の記録がない場合
     */
    fun inTime(coupon: CommonCoupon, now: DateTime?): Boolean {

        // 交換期限時間マップ取得
        val expireTimes = getCouponExpireTimes() ?: return false

        // クーポンキーを使って時間取得
        val key = getKey(coupon)
        // The key must be built by getKey exactly as in updateExpireTime, or the lookup finds no
        // entry.
        val value = expireTimes[key]
        // When no time can be converted, the coupon counts as out of time.
        val expireDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(value) ?: return false

        // まだ時間を取れていない場合
        if (now == null) {
            LogUtil.d("CouponExchangeManager#inTime now is null")
            return true
        }
        // The comparison is strict, so at exactly the limit time the coupon is out of time.
        return expireDateTime.isAfter(now.millis)
    }

    /**
     * 交換期限が切れたクーポーンを削除
     *
     * @param now : nullを許容
     */
    fun deleteIfExpire(now: DateTime?) {

        // Without a current time nothing is pruned, and the stored map is left untouched.
        if (now == null) {
            LogUtil.d("CouponExchangeManager#deleteIfExpire now is null")
            return
        }

        // 前に保存した交換期限マップを取得
        val expireTimes = getCouponExpireTimes() ?: return
        // Surviving entries go into a new map that keeps the stored order. For example, with now
        // at 10:00, an entry for 09:59 is dropped, one for 10:30 is kept, and one for exactly
        // 10:00 is also dropped.
        val deleteIfExpiredResult = LinkedHashMap<String, String>()
        for ((key, value) in expireTimes) {
            val expireTime = value
            val expireDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(expireTime)
            if (expireDateTime.isAfter(now.millis)) {
                deleteIfExpiredResult[key] = value
            }
        }

        // 最新な交換期限マップを保存
        setCouponExpireTimes(deleteIfExpiredResult)
    }

    /**
     * クーポンを交換するとき、そのクーポンの交換期限を削除
     * @param coupon 交換されるクーポン
     */
    fun deleteIfExpire(coupon: CommonCoupon) {
        val couponExpireTimes = LinkedHashMap<String, String>()
        // If nothing is stored, this returns without writing anything.
        val currentCouponExpireTimes = getCouponExpireTimes() ?: return

        // 前に保存した交換期限マップを取得
        couponExpireTimes.putAll(currentCouponExpireTimes)

        // 交換済みクーポンの期限を削除
        val key = getKey(coupon)
        // The map is written back either way, and if it becomes empty it is stored as an empty
        // string.
        if (couponExpireTimes.containsKey(key)) {
            couponExpireTimes.remove(key)
        }

        // 最新な交換期限マップを保存
        setCouponExpireTimes(couponExpireTimes)
    }

    /**
     * 交換期限マップ更新
     *
     * @param context
     * @param coupon
     * @param now
     */
    fun updateExpireTime(context: Context, coupon: CommonCoupon, now: DateTime?) {

        if (now == null) {
            LogUtil.d("CouponExchangeManager#updateExpireTime now is null")
            return
        }

        // 前に保存した交換期限マップを取得
        val couponExpireTimes = LinkedHashMap<String, String>()
        // A missing or unreadable map starts the update from an empty map, so the first call
        // creates it.
        val currentCouponExpireTimes = getCouponExpireTimes()
        if (currentCouponExpireTimes != null) {
            couponExpireTimes.putAll(currentCouponExpireTimes)
        }

        // 交換期限マップを更新して保存
        val expireMin = context.resources.getInteger(R.integer.timeout_coupon_display_times)
        val key = getKey(coupon)
        // If the resource value is 15 and now is 10:00:00, the stored limit is 10:15:00. Any
        // existing entry for the same key is overwritten, which restarts that coupon's limit.
        val expireTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmss(now.plusMinutes(expireMin))
        couponExpireTimes[key] = expireTime
        setCouponExpireTimes(couponExpireTimes)
    }

    /**
     * 保存した期限時間と指定時刻を比べて、残り期限時間を返す
     * @param coupon
     * @param now
     * @return 残り期限時間（ms）
     */
    fun getRemainTimeMillis(coupon: CommonCoupon, now: DateTime?): Long {

        // Callers get 0 remaining time both when the current time is unknown and when no map is
        // stored.
        if (now == null) {
            LogUtil.d("CouponExchangeManager#getRemainTimeMillis now is null")
            return 0
        }

        // 交換期限時間マップ取得
        val expireTimes = getCouponExpireTimes() ?: return 0

        // クーポンキーを使って時間取得
        val key = getKey(coupon)
        val value = expireTimes[key]

        // 残り時間取得
        val serverDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(value)
        // The result is whatever MADateTimeUtil computes between now and the stored limit.
        return MADateTimeUtil.getDurationMillis(now, serverDateTime)
    }

    /**
     * 交換期限マップ削除
     */
    fun clear() {
        // Passing null makes setCouponExpireTimes store an empty string.
        setCouponExpireTimes(null)
    }

    /**
     * 共通クーポンの交換期限時間取得
     *
     * @return null:交換期限情報なし（クーポン未交換など）
     */
    private fun getCouponExpireTimes(): Map<String, String>? {
        val couponExpireTimes =
                SharedPreferencesUtil.getString(KEY_COUPON_EXPIRE_TIMES, "")
        return try {
            // Gson returns null for the empty string written by clear or by an emptied map, and
            // malformed JSON also yields null, so callers treat both as having no limits.
            Gson().fromJson<Map<String, String>>(couponExpireTimes, TYPE_COUPON_EXPIRES_TIMES)
        } catch (e: JsonSyntaxException) {
            null
        }

    }

    /**
     * 共通クーポンの交換期限時間保存
     *
     * @param couponExpireTimes null の場合、交換期限時間を削除
     */
    private fun setCouponExpireTimes(couponExpireTimes: Map<String, String>?) {
        // An empty map is stored as an empty string rather than "{}", so later reads return null
        // instead of an empty map.
        val json: String = if (couponExpireTimes == null || couponExpireTimes.isEmpty()) {
            ""
        } else {
            Gson().toJson(couponExpireTimes)
        }
        SharedPreferencesUtil.setString(KEY_COUPON_EXPIRE_TIMES, json)
    }

    /**
     * 期限時間マップのキーを作成
     *
     * commonCouponId + "," + couponType + "," + exchangeId
     *
     * @param commonCoupon
     * @return キー
     */
    private fun getKey(commonCoupon: CommonCoupon): String {
        val commonCouponId = commonCoupon.commonCouponId
        val couponType = commonCoupon.couponType
        val exchangeId = commonCoupon.exchangeId

        // For example, commonCouponId "A1", couponType "2" and exchangeId "X" give the key
        // "A1,2,X".
        return commonCouponId + "," + couponType + "," + exchangeId
    }

    companion object {

        // SharedPreferenceのキー「クーポン交換期限時間」
        private const val KEY_COUPON_EXPIRE_TIMES = "NkZvgavBVwBB"

        @Volatile
        private var instance: CouponExpireManager? = null

        /**
         * Double-checked locking on the volatile field creates at most one instance, even when
         * several threads call this first.
         */
        fun getInstance(): CouponExpireManager =
                instance ?: synchronized(this) {
                    instance ?: CouponExpireManager().also { instance = it }
                }
    }
}
