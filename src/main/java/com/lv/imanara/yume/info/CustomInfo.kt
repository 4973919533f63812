/*
 * Keeps one process-wide cache of the member's favorite shop, card number and access token. They
 * are loaded once from encrypted shared preferences when getInstance first creates the instance.
 * The shop and token setters update the field and also write an encrypted copy back. The
 * coupon-started flag is read and written straight through preferences each time. yumeCouponDate
 * lives only in memory and drives isNeedRefresh, and initialize clears the stored values and
 * reloads the card number from MemberInfo.
 */
package com.lv.imanara.yume.info

import android.content.Context
import com.google.gson.Gson
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.yume.api.core.result.MaBaasApiGetTsuruhaHldgsTokenResult
import com.lv.imanara.yume.common.SecureData
import com.lv.imanara.yume.core.FavoriteShop
import com.dortalor.R
import org.joda.time.DateTime

class CustomInfo {
    private var mFavoriteShop: FavoriteShop? = null
    private var mCardNo: String? = null
    private var mAccessToken: String? = null
    var needAmplitudeShowYumeCoupon: Boolean = false
    private val context: Context
    private val memberInfo: MemberInfo

    /**
     * ゆめクーポンを取得した際の時刻を保存する
     */
    var yumeCouponDate: DateTime? = null
    /**
     * Lifetime in minutes of fetched coupon data, counted from yumeCouponDate by isNeedRefresh.
     */
    val YUME_COUPON_REFRESH_MINUTES = 30

    private constructor(context: Context) {
        this.context = context
        memberInfo = MemberInfo.getInstance(context)

        val secureData = SecureData(context)
        val json = SharedPreferencesUtil.getString(KEY_FAVORITE_SHOP)
        val decJson = secureData.decrypt(json)
        // The shop is kept as encrypted Gson JSON, the reverse of what the favoriteShop setter
        // writes.
        mFavoriteShop = Gson().fromJson<FavoriteShop>(decJson, FavoriteShop::class.java)

        // The card number is copied from MemberInfo only here and in initialize, so later
        // MemberInfo changes are not seen until initialize runs.
        mCardNo = memberInfo.cardNumber

        mAccessToken = SecureData(context)
            .decrypt(SharedPreferencesUtil.getString(KEY_ACCESS_TOKEN))
    }

    /**
     * Retrieve the card number
     */
    val cardNo: String?
        get() = mCardNo

    /**
     * Retrieve the card number formatted for display
     */
    val formattedCardNo: String? get() {
        var cardNo = cardNo
        if (cardNo == null) {
            return null
        }
        try {
            // Only values that parse as an Int get the display format; e.g. an 11-digit number
            // overflows Int, throws and is returned raw.
            val pointNo = Integer.parseInt(cardNo)
            cardNo = context.getString(R.string.custom_yume_format_card_no, pointNo)
        } catch (e: NumberFormatException) {
            // Card numbers that are not numeric are returned as they are
        }
        return cardNo
    }

    /**
     * Favorite store
     */
    var favoriteShop: FavoriteShop?
        get() = mFavoriteShop
        set(shop) {
            mFavoriteShop = shop

            // Gson turns a null shop into the text "null", which fromJson parses back to null on
            // the next load.
            val json = Gson().toJson(shop)
            val encJson = SecureData(context)
                .encrypt(json ?: "")

            SharedPreferencesUtil.setString(KEY_FAVORITE_SHOP, encJson)
        }

    /**
     * Retrieve access token
     */
    var accessToken: String?
        get() = mAccessToken
        set(accessToken) {
            mAccessToken = accessToken
            // Memory and preferences are written together so the constructor reloads the same
            // token after a restart.
            SharedPreferencesUtil.setString(KEY_ACCESS_TOKEN, SecureData(context)
                .encrypt(accessToken ?: ""))
        }

    /**
     * Decrypted on every read rather than cached; a missing value or anything other than "true"
     * (any case) gives false.
     */
    val isYumeCouponStarted: Boolean
        get() = SecureData(context)
            .decrypt(SharedPreferencesUtil.getString(KEY_IS_YUME_COUPON_STARTED))
            ?.toBoolean() ?: false

    private fun setYumeCouponStarted(isYumeCouponStarted: Boolean) {
        SharedPreferencesUtil.setString(KEY_IS_YUME_COUPON_STARTED, SecureData(context)
            .encrypt(isYumeCouponStarted.toString()))
    }

    fun save(result: MaBaasApiGetTsuruhaHldgsTokenResult?) {
        // A null result, or a null, empty or blank token, leaves the stored token unchanged.
        if (result?.accessToken.isNullOrBlank()) {
            return
        }
        accessToken = result?.accessToken
    }

    fun startedYumeCoupon() {
        setYumeCouponStarted(true)
    }

    /**
     * Whether or not coupon information needs to be reloaded
     */
    val isNeedRefresh: Boolean
        get() {
            // With no stored fetch time, no refresh is reported, e.g. straight after initialize.
            val storedTime = yumeCouponDate ?: return false
            val now = MADateTimeUtil.nowJSTDateTime()
            // If it is before the current time, the device time has been changed, so return true
            if (now.isBefore(storedTime)) {
                return true
            }
            // If 30 minutes have elapsed since the stored time, it will return true.
            val expirationTime = storedTime.plusMinutes(YUME_COUPON_REFRESH_MINUTES)
            // Example: stored 10:00 gives expiry 10:30; at exactly 10:30 the expiry is not before
            // now, so false; at 10:31 it is true.
            return if (expirationTime.isBefore(now)) {
                true
            } else false
        }

    /**
     * Initialize Yume Coupon Information
     */
    fun initialize() {
        // These go through the setters, so the cleared values are also written to preferences.
        favoriteShop = null
        accessToken = null
        mCardNo = memberInfo.cardNumber
        setYumeCouponStarted(false)
        yumeCouponDate = null
    }

    companion object {
        private var instance: CustomInfo? = null
        private const val KEY_FAVORITE_SHOP = "BeT5cxeNxJE3"
        private const val KEY_ACCESS_TOKEN = "n8dp3XagkJVi"
        private const val KEY_IS_YUME_COUPON_STARTED = "JV3I0IuJql4o"

        /**
         * The context from the first call is kept for the whole process; contexts passed in later
         * calls are ignored.
         */
        fun getInstance(context: Context): CustomInfo {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CustomInfo(context)
                    }
                }
            }
            return instance as CustomInfo
        }
    }
}
