/*
 * Turns AIBeacon notification messages into coupon publish requests, and once publishing finishes
 * shows the notification title in a dialog. willShowNotificationMessage splits the message body
 * into publish codes, drops codes already in MemberInfo's published list, stores the rest with a
 * timestamp and publishes the first one. onPublishCouponSuccess removes each confirmed code and
 * publishes the next pending one, or shows the dialog when none remain. Pending codes and the
 * dialog message persist in SharedPreferences, while the isPublishing, isNeedShowDialog and
 * isPublishSuccess flags live only in the single shared instance. onResume resends a pending code
 * still inside the 60-minute window and shows a dialog that was deferred earlier.
 */
package com.lv.imanara.custom.aibeacon

import android.text.TextUtils
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.custom.member.common.MemberInfo
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager
import jp.co.bradavio.AIBeaconSDK.AINotificationData
import org.joda.time.DateTime

/**
 * 【AIBeacon】のプレゼンター
 *  - アプリ内でシングルトン
 *
 */
class CustomAIBeaconPresenter private constructor() {
    /**
     * Preference keys for the pending coupon list and the dialog message.
     */
    private val KEY_AIBEACON_CONPONS = "Nq5FeR6h"
    private val KEY_AIBEACON_DIALOG_MESSAGE = "e5ZbYXn7"

    /**
     * publishCouponDate has no backing field, so Gson serializes only the code and the JST
     * yyyyMMddHHmmss string.
     */
    private data class AIBeaconCouponInfo(
      @SerializedName("mAIBeaconPublishCode")
      var mAIBeaconPublishCode: String? = null,

      @SerializedName("publishCouponDateyyyyMMddHHmmss")
      var publishCouponDateyyyyMMddHHmmss: String? = null
    ) {
        var publishCouponDate: DateTime?
            get() = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(publishCouponDateyyyyMMddHHmmss)
            set(value) {
                publishCouponDateyyyyMMddHHmmss = MADateTimeUtil.convertToJSTyyyyMMddHHmmss(value)
            }
    }

    /**
     * isPublishing stops onResume from resending while a request is out, isNeedShowDialog marks a
     * deferred dialog, and isPublishSuccess decides whether the dialog appears at all.
     */
    private var isPublishing = false
    private var isNeedShowDialog = false
    private var isPublishSuccess = false

    // 配布待ちのクーポンの配布を再試行する期限(分)
    private val RETRY_PUBLISH_COUPON_MINUTES = 60

    // 複数コードを区切る文字列
    private val CODE_SEPARATOR = ","

    // AIBeaconから配布されて、【出力待ち】のクーポン情報（SharedPreferencesにJSON文字列として保存）
    private var aibeaconCoupons: Array<com.lv.imanara.custom.aibeacon.CustomAIBeaconPresenter.AIBeaconCouponInfo>
        get() {
            val list: String? = SharedPreferencesUtil.getString(KEY_AIBEACON_CONPONS)
            // A missing or empty stored string makes Gson return null, so an empty array is
            // returned instead.
            val javaObject = Gson().fromJson(list, Array<AIBeaconCouponInfo>::class.java)
            return if (javaObject != null) javaObject else listOf<AIBeaconCouponInfo>().toTypedArray()
        }
        set(value) {
            // Every assignment rewrites the whole JSON array, so `+=` below reads, copies and
            // writes the list back once per code.
            SharedPreferencesUtil.setString(KEY_AIBEACON_CONPONS, Gson().toJson(value) ?: "")
        }

    // AIBeacon通知メッセージ（SharedPreferencesに保存）
    private var mAIBeaconDialogMessage: String?
        get() {
            return  SharedPreferencesUtil.getString(KEY_AIBEACON_DIALOG_MESSAGE)
        }
        set(value) {
            SharedPreferencesUtil.setString(KEY_AIBEACON_DIALOG_MESSAGE, value)
        }

    /**
     * 初期化処理（保存済みの状態もクリアする）
     *
     */
    fun initialize(manageCode: String) {

        // 管理コードをCustomParametersとして設定
        AIBeaconManager.sharedInstance().setCustomParameters(
          mapOf("point_cid" to manageCode)
        )
        // Clears persisted and in-memory state so that earlier pending codes or messages are
        // neither published nor shown after initialization.
        mAIBeaconDialogMessage = null
        aibeaconCoupons = arrayOf()
        isPublishing = false
        isNeedShowDialog = false
        isPublishSuccess = false
    }

    /**
     * AIBeaconライブラリから通知メッセージ受信時のコールバック処理
     * @param activity
     * @param notificationData
     * @return
     */
    fun willShowNotificationMessage(activity: MAActivity, notificationData: AINotificationData?): Boolean {
        // AIBeaconを通して表示された（過去）クーポンのパブリッシュ済みIDリストを取得
        val publishedIdList = MemberInfo.getInstance(PreferencesManager.context).publishedCouponCodes

        // AIBeaconが発信した通知メッセージに含まれるパブリッシュIDの中で、まだ発信されていないものだけにフィルタリング
        val newPublishIds =  this.capturePublishCode(notificationData).filter { !publishedIdList.contains(it)}

        // 通知メッセージのタイトル（ダイアログに表示する）
        val message = notificationData?.title()

        // パブリッシュすべきIDがなければ何もしない
        if (newPublishIds.isEmpty()) {
            return false
        }

        LogUtil.d("publishCodes = $newPublishIds")

        // The success flag is cleared only when the member has no published codes at all;
        // otherwise a success from an earlier batch is kept.
        if (publishedIdList.isEmpty()) {
            // パブリッシュ済みのクーポンがなければ配布成功フラグをリセット
            isPublishSuccess = false
        }

        // 新しいパブリッシュIDを配布日時とともにSharedPreferencesに保存
        newPublishIds.forEach {
            val info = AIBeaconCouponInfo()

            info.mAIBeaconPublishCode =  it
            info.publishCouponDate = MADateTimeUtil.nowJSTDateTime()
            aibeaconCoupons += info
        }
        // This overwrites any earlier stored message, even if its coupons are still pending.
        mAIBeaconDialogMessage = message

        // 先頭のパブリッシュIDでクーポン配布を開始
        newPublishIds.firstOrNull()?.let {
            publishCouponSilent(activity, it)
        }

      return false
    }

    /**
     * クーポン配布の結果のコールバック
     *
     * @param activity
     * @param stat
     * @param publishCode
     * @param publishSuccess
     */
    fun onPublishCouponSuccess(activity: MAActivity, stat: String?, publishCode: String?, publishSuccess: Boolean) {
        // 保存済みのクーポン情報に該当するパブリッシュコードがなければ何もしない
        val publishCouponInfo = aibeaconCoupons.filter { it.mAIBeaconPublishCode == publishCode }
        // A result for a code that is not stored here, because it was already removed or pruned as
        // expired, is ignored.
        if (publishCouponInfo.count() == 0) {
            return
        }
        print("onPublishCouponSuccess for AIBeacon")
        // A null or non-ok stat keeps the code stored, so onResume can resend it while it is
        // within the retry window.
        if (stat == null) {
            print("AIBeacon publish coupon error stat is nil")
            isPublishing = false
            return
        }
        if (stat != "ok") {
            print("AIBeacon publish coupon error stat != ok")
            isPublishing = false
            return
        }
        // 受信・保存したAIBeaconのpublish_code情報を削除
        aibeaconCoupons = aibeaconCoupons.filter { !(it.mAIBeaconPublishCode == publishCode) }.toTypedArray()

        // 配布に成功した場合は、ダイアログ表示のためのフラグを立てる
        if (publishSuccess) {
            isPublishSuccess = true
        }

        // 未配布のクーポンがあれば続けて配布を行う
        val publishInfo = getPublishCouponInfo()
        publishInfo?.mAIBeaconPublishCode?.let {
            publishCouponSilent(activity, it)
        } ?: run {
            // 残りがなければ、結果表示処理
            isPublishing = false
            // showAIBeaconDlg still discards the message unless some publish succeeded.
            if (mAIBeaconDialogMessage != null) {
                showAIBeaconDlg(activity)
            }
        }
    }

    fun onResume(activity: MAActivity) {
        if (isNeedShowDialog) {
            showAIBeaconDlg(activity)
        }

        // 再度フォアグランドに入った時に【出力待ち】の最新のクーポン情報を出力する
        val publishInfo = this.getPublishCouponInfo()
        publishInfo?.mAIBeaconPublishCode?.let {
            if (!isPublishing) {
                print("re-publishCoupon")
                publishCouponSilent(activity, it)
            }
        } ?: run {
            // With nothing left to publish, the stored message is dropped so it cannot surface
            // later.
            mAIBeaconDialogMessage = null
        }
    }

    /**
     * クーポン配布
     * @param activity
     * @param publishCode
     */
    fun publishCouponSilent(activity: MAActivity, publishCode: String) {
        // This is cleared only on a failed or final result, or by initialize, so until a result
        // arrives onResume does not resend.
        isPublishing = true
        LogUtil.d("publishCoupon($publishCode)")
        val logic = Logic(activity)
        logic.publishCouponWithCode(hashMapOf("a_publish_code" to publishCode))
    }

    /**
     * AIBeaconからのcall backのnotification messageを元に配布コードのリストを生成し、その結果を返す
     * @param notificationData
     * @return
     */
    private fun capturePublishCode(notificationData: AINotificationData?): Array<String> {
        // For example, a body "A, B ,,C" yields ["A", "B", "C"], with blank pieces dropped.
        val message = notificationData?.message()?: ""

        if (TextUtils.isEmpty(message)) {
            LogUtil.d("message is empty")
            return arrayOf()
        }

        // HTML is reduced to plain text first so that tags and entities do not end up inside
        // codes.
        val body = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        val codeList = body.split(CODE_SEPARATOR).map{ it.trim() }.filter{ it.isNotEmpty() }

        return codeList.toTypedArray()
    }


    /**
     * クーポン配布完了後の通知メッセージダイアログを表示
     * @param activity
     */
    fun showAIBeaconDlg(activity: MAActivity) {
        if (isPublishSuccess) {
            // A finishing activity cannot host the dialog, so showing it is deferred to the next
            // onResume.
            if (activity.isFinishing) {
                LogUtil.d("activity isFinishing")
                isNeedShowDialog = true
                return
            }
            try {
                // 通知メッセージダイアログの表示
                val dialog = CustomAIBeaconDialog(
                  this.mAIBeaconDialogMessage?:""
                )
                dialog.show(activity.supportFragmentManager, "dialog")
                // The message and flag are cleared only after show returns, so an exception keeps
                // both for a retry.
                mAIBeaconDialogMessage = null
                isNeedShowDialog = false
            } catch (e: java.lang.Exception) {
                LogUtil.d("catch Exception")
                isNeedShowDialog = true
            }
        } else {
            // 配布に成功していなければ通知メッセージを破棄する
            mAIBeaconDialogMessage = null
            isNeedShowDialog = false
        }
    }

    /**
     * 配布対象のクーポン情報を取得する
     * パブリッシュコードを持ち、配布日時から RETRY_PUBLISH_COUPON_MINUTES 分以内のクーポン情報だけを残して保存し、
     * その先頭を返す
     * @return
     */
    private fun getPublishCouponInfo(): AIBeaconCouponInfo? {
        // 配布すべきクーポンの情報を得る
        val now = MADateTimeUtil.nowJSTDateTime()

        // With now at 10:30, an entry dated 09:20 (limit 10:20) is dropped and one dated 10:00 is
        // kept, and the pruned list is written back.
        val activeFilteredCoupons = aibeaconCoupons.filter { coupon ->
            _enabledPublishCoupon(coupon, now)
        }

        // 対象のクーポン情報だけを保存
        aibeaconCoupons = activeFilteredCoupons.toTypedArray()

        return aibeaconCoupons.firstOrNull()
    }

    /**
     * 配布するクーポンかを判断する
     * @param coupon 判断するクーポン情報
     * @param nowDate 配布実施時刻
     * @return 配布するクーポンの場合はtrue,配布しない場合はfalse
     */
    private fun _enabledPublishCoupon(coupon: AIBeaconCouponInfo, nowDate: DateTime): Boolean {
        // パブリッシュコードまたは配布日時がない情報は対象外
        if (coupon.mAIBeaconPublishCode == null) {
            return false
        }
        val couponDate = coupon.publishCouponDate ?: return false

        if (nowDate.isBefore(couponDate)) {
            return false
        }
        // Because isBefore is strict, an entry exactly at its 60-minute limit still qualifies,
        // while entries dated after now are skipped.
        val couponDateRetryLimit = couponDate.plusMinutes(RETRY_PUBLISH_COUPON_MINUTES)
        if (couponDateRetryLimit.isBefore(nowDate)) {
            return false
        }

        return true
    }

    companion object {
        private var instance: CustomAIBeaconPresenter? = null

        const val EnabelNoCardAIBeacon: Boolean =  false

        fun getInstance(): CustomAIBeaconPresenter {
            // The second null check inside synchronized keeps two threads that both saw null from
            // each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: CustomAIBeaconPresenter().also { instance = it }
            }
        }
    }
}
