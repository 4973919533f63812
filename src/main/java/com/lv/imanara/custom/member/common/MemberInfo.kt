/*
 * Keeps the member's card, login and senior settings in shared preferences. Each value is
 * encrypted with SecureData under its own key and decrypted again on every read, so no value is
 * held in memory between calls. One process-wide instance is reached through getInstance. The save
 * methods write through the property setters, and changing the card number also resets senior and
 * coupon state and re-registers the member with analytics and beacon code. loginStatus is derived
 * from the stored card and token, and initialize wipes everything and then broadcasts
 * MemberInfoInitializeReceiver.ACTION.
 */
package com.lv.imanara.custom.member.common

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MemberAttributeSender
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.aibeacon.CustomAIBeaconPresenter
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.SecureData
import com.lv.imanara.custom.coupon.CouponExpireManager
import com.lv.imanara.custom.coupon.CouponFavoriteManager
import com.lv.imanara.custom.member.network.result.AuthenticationResult
import com.lv.imanara.custom.member.network.result.CheckLoginIdTokenResult
import com.lv.imanara.custom.sfmc.SFMCUtil
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo

class MemberInfo private constructor(private val context: Context) {

    companion object {
        const val REQUEST_CODE_MEMBER = 1000
        private var instance: MemberInfo? = null // 現シングルトンオブジェクトを保持
        /**
         * The first caller's context is kept for the life of the process, and contexts passed
         * later are ignored. The synchronized block checks instance again, so two racing first
         * calls still build only one object.
         */
        fun getInstance(context: Context): MemberInfo {
            return instance ?: synchronized(this) {
                val inst = instance ?: MemberInfo(context)
                instance = inst
                inst
            }
        }

        /**
         * Preference keys for the encrypted values; changing one leaves data already stored under
         * the old key unread.
         */
        private const val KEY_IS_NEED_SENIOR_FLOW = "KFeL7YMfZpHx"
        private const val KEY_LOGIN_ID = "ayUD9CNZ9cB3"
        private const val KEY_LOGIN_PASSWORD = "QA6CrTS4B8ir"
        private const val KEY_PUBLISH_COUPONS = "aDvLurDUf6v4"

        private const val KEY_AUTH_TOKEN = "ycNKx6qL77SZ"
        private const val KEY_CARD_NUMBER = "dkpHL8uXyfs2"
        private const val KEY_PIN_NUMBER = "qYVKvvWD5ZxM"

        private const val KEY_SENIOR_MEMBER_TYPE = "Ec5xcfpvXC4M"
        private const val KEY_SENIOR_CARD_TYPE = "F4twtc92sPXf"
    }

    var authToken: String?
        get() {
        val secureData = SecureData(context)
        return secureData.decrypt(SharedPreferencesUtil.getString(KEY_AUTH_TOKEN))
    }
        /**
         * Private, so the token is written only through save, expire and logout. A null token is
         * stored as the encrypted form of an empty string; the key is not removed.
         */
        private set(value) {
        val encryptedValue = SecureData(context).encrypt(value ?: "")
        SharedPreferencesUtil.setString(KEY_AUTH_TOKEN, encryptedValue)
    }

    var cardNumber: String?
        get() {
        val secureData = SecureData(context)
        return secureData.decrypt(SharedPreferencesUtil.getString(KEY_CARD_NUMBER))
    }
        /**
         * Compares against the number currently stored, read through the getter. Setting the same
         * number again keeps the senior types and coupon codes. Any change, including to or from
         * null, clears them before the new number is written. The register attribute, manage code,
         * analytics user ids and beacon are updated on every call, changed or not.
         */
        private set(value) {
        // 会員証番号が変わった場合は関連情報をクリア
        val isClearAll = value != cardNumber
        if (isClearAll) {
            seniorMemberType = SeniorNemberType.OFF
            seniorCardType = SeniorCardType.NONE
            publishedCouponCodes = arrayOf()
        }
        PreferencesManager.setRegisterAttribute(true)

        MemberAttributeManager.setValue("attribute_manage_code", value)
        val encryptedValue = SecureData(context).encrypt(value ?: "")
        SharedPreferencesUtil.setString(KEY_CARD_NUMBER, encryptedValue)

        // GoogleAnalytics
        GoogleAnalyticsUtil.setUserId(context)

        // Amplitude
        AmplitudeManager.getInstance().setUserId(value)

        // AIBEACON
        CustomAIBeaconPresenter.getInstance().initialize(value ?: "")

        // ReNU and CustomInfo are re-initialized only after the new number is stored, and only
        // when it changed: "123" to "456" runs both, while "123" to "123" runs neither.
        if (isClearAll) {
            // ReNU
            CustomReNUInfo.getInstance(context).initialize()

            CustomInfo.getInstance(context).initialize()
        }
    }

    var pinNumber: String?
        get() {
        val secureData = SecureData(context)
        return secureData.decrypt(SharedPreferencesUtil.getString(KEY_PIN_NUMBER))
    }
        private set(value) {
        val encryptedValue = SecureData(context).encrypt(value ?: "")
        SharedPreferencesUtil.setString(KEY_PIN_NUMBER, encryptedValue)
    }

    var loginId: String?
        get() {
            val secureData = SecureData(context)
            return secureData.decrypt(SharedPreferencesUtil.getString(KEY_LOGIN_ID))
        }
        set(value) {
            val encryptedValue = SecureData(context).encrypt(value ?: "")
            SharedPreferencesUtil.setString(KEY_LOGIN_ID, encryptedValue)
        }

    var loginPassword: String?
        get() {
            val secureData = SecureData(context)
            return secureData.decrypt(SharedPreferencesUtil.getString(KEY_LOGIN_PASSWORD))
        }
        set(value) {
            val encryptedValue = SecureData(context).encrypt(value ?: "")
            SharedPreferencesUtil.setString(KEY_LOGIN_PASSWORD, encryptedValue)
        }

    var isNeedSeniorFlow: Boolean
        get() {
            val secureData = SecureData(context)
            // A null decrypt result reads as false. toBoolean also gives false for any text other
            // than "true", ignoring case.
            return secureData.decrypt(SharedPreferencesUtil.getString(KEY_IS_NEED_SENIOR_FLOW))?.toBoolean()
                ?: false
        }
        set(value) {
            val secureData = SecureData(context)
            SharedPreferencesUtil.setString(
                KEY_IS_NEED_SENIOR_FLOW,
                secureData.encrypt(value.toString())
            )
        }

    var seniorMemberType: SeniorNemberType
        get() {
        val secureData = SecureData(context)
        val value = secureData.decrypt(SharedPreferencesUtil.getString(KEY_SENIOR_MEMBER_TYPE))
        // Persisted by enum name, not by its Int value, so renaming a constant stops older stored
        // values from being read. A null value falls back to OFF, but a stored name that matches
        // no constant makes valueOf throw IllegalArgumentException.
        return SeniorNemberType.valueOf(
            value ?: "OFF"
        )
    }

        set(value) {
        val secureData = SecureData(context)
        SharedPreferencesUtil.setString(KEY_SENIOR_MEMBER_TYPE, secureData.encrypt(value.name))
    }

    var seniorCardType: SeniorCardType
        get() {
        val value = SharedPreferencesUtil.getString(KEY_SENIOR_CARD_TYPE)
        val secureData = SecureData(context)
        // Same rule as seniorMemberType, with NONE as the fallback.
        return SeniorCardType.valueOf(
            secureData.decrypt(value) ?: "NONE"
        )
    }

        set(value) {
        val secureData = SecureData(context)
        SharedPreferencesUtil.setString(KEY_SENIOR_CARD_TYPE, secureData.encrypt(value.name))
    }

    var publishedCouponCodes: Array<String>
        get() {
        val json = SharedPreferencesUtil.getString(KEY_PUBLISH_COUPONS)
        val secureData = SecureData(context)
        val str = secureData.decrypt(json) ?: ""
        val gson = Gson()
        // Stored as a Gson JSON array such as ["A1","B2"]. A null decrypt result is parsed as an
        // empty string, and a null parse result becomes an empty array.
        return gson.fromJson(str, Array<String>::class.java) ?: arrayOf()
    }

        set(value) {
        val gson = Gson()
        val json = gson.toJson(value)
        val secureData = SecureData(context)
        val encryptedValue = secureData.encrypt(json ?: "")
        SharedPreferencesUtil.setString(KEY_PUBLISH_COUPONS, encryptedValue)
    }

    /** ログイン状態 */
    fun loginStatus(): LoginStatus {
        // The card is checked before the token, so a leftover token without a card still reports
        // NoCard. A card "123" with an empty token gives NotLogin.
        return if (cardNumber.isNullOrEmpty()) {
            LoginStatus.NoCard
        } else if (authToken.isNullOrEmpty()) {
            LoginStatus.NotLogin
        } else {
            LoginStatus.Login
        }
    }

    /** 会員証保存 */
    fun save(result: AuthenticationResult) {
        // The card number is written first so that its change check clears the previous member's
        // senior and coupon state before the new pin and token are stored.
        cardNumber = result.cardNumber
        pinNumber = result.pinNumber
        authToken = result.authToken
    }

    /** ID紐づけ保存 */
    fun save(result: CheckLoginIdTokenResult) {
        loginId = result.mailAddress
    }

    /** ログイン情報保存 */
    fun save(loginId: String?, password: String?) {
        this.loginId = loginId
        this.loginPassword = password
    }

    /** 認証期限切れ */
    fun expire() {
        // Leaves the card and pin in place, so loginStatus moves to NotLogin rather than NoCard.
        authToken = null
    }

    /** ログアウト */
    fun logout() {
        // Clears the credentials and the senior-flow flag but keeps the card, pin and senior
        // types.
        loginId = null
        loginPassword = null
        isNeedSeniorFlow = false
        expire()
    }

    /** 初期化 */
    fun initialize() {
        // 会員証情報
        cardNumber = null
        // Clearing cardNumber just above already resets the senior types when a card was stored.
        // The explicit resets here also cover the case where no card was stored.
        pinNumber = null
        seniorMemberType = SeniorNemberType.OFF
        seniorCardType = SeniorCardType.NONE
        // ログアウト
        logout()
        // クーポン
        CouponExpireManager.getInstance().clear()
        CouponFavoriteManager.getInstance().clear()
        // 属性連携済の更新
        SharedPreferencesUtil.setBoolean(
            MemberAttributeSender.KEY_IS_COMPLETED_REGISTRATION_MANAGECODE,
            false
        )
        // Together with the call above, resets MemberAttributeSender's completion flags for the
        // manage code and coupon publishing to false.
        SharedPreferencesUtil.setBoolean(
            MemberAttributeSender.KEY_IS_COMPLETED_PUBLISH_COUPON,
            false
        )

        // ReNU
        CustomReNUInfo.getInstance(context).initialize()

        // SFMC
        CustomInfo.getInstance(context).initialize()
        SFMCUtil.updateLogoutAttr()

        // 初期化通知送信
        val intent = Intent()
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // this action get it, and only after all stored data has been cleared.
        intent.action = MemberInfoInitializeReceiver.ACTION
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /** ログイン情報状態 */
    enum class LoginStatus {
        /** 未登録 */
        NoCard,

        /** 未ログイン */
        NotLogin,

        /** ログイン済 */
        Login
    }

    /**
     * シニア会員（区分）
     */
    enum class SeniorNemberType(val value: Int) {
        /**
         * Only the constant's name is written to preferences; the Int is not used for storage.
         */
        OFF(0),  // OFF
        ON(1)    // ON
    }

    /**
     * シニア会員カード（区分）
     */
    enum class SeniorCardType(val value: Int) {
        NONE(0),           // 設定なし
        POINTCARD(1),      // ポイントカード
        SENIORCARD(2)      // シニアカード
    }
}
