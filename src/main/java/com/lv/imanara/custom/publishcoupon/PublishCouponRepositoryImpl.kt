/*
 * Issues a coupon for a given code through MaBaasApiUtil and reports the result to the rest of the
 * app as a local broadcast with action "ACTION_PUBLISH_COUPON_SUCCESS". Callers share one instance
 * from getInstance, and it tracks only the latest request's subscription. executePublishCoupon
 * cancels any earlier request before starting a new one. When the result's stat is "ok", the code
 * is recorded in MemberInfo before the broadcast is sent. Other results go to checkApiFailure but
 * are still broadcast, while errors produce no broadcast at all.
 */
package com.lv.imanara.custom.publishcoupon

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult
import com.lv.imanara.custom.member.common.MemberInfo
import com.dortalor.R

import rx.Observer
import rx.Subscription

class PublishCouponRepositoryImpl: PublishCouponRepository {
    /**
     * Only cancel clears this, so after a request finishes it still holds that finished
     * subscription until the next cancel.
     */
    private var mPublishCouponSubscription: Subscription? = null

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private constructor()

    companion object {
        private var instance: PublishCouponRepositoryImpl? = null
        fun getInstance(): PublishCouponRepositoryImpl {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance
                    ?: PublishCouponRepositoryImpl()
                        .also { instance = it }
            }
        }
    }

    override fun executePublishCoupon(publishCode: String, maActivity: MAActivity) {
        // An empty code shows the generic error dialog and returns, so no API call or broadcast
        // happens.
        if (publishCode.isEmpty()) {
            DialogUtil.showOKDialog(
                maActivity,
                maActivity.getString(R.string.custom_error_undefined),
                null
            )
            return
        }

        // 既に同じ通信を行っていたらキャンセルする
        cancel()

        // クーポン発行APIを実行
        mPublishCouponSubscription = executePublishCouponAPI(
            maActivity,
            publishCode
        )
    }

    private fun executePublishCouponAPI(maActivity: MAActivity, publishCode: String): Subscription {
        return MaBaasApiUtil.execPublishCoupon(
            MaBaasApiUtil.PublishTimingType.CODE_SPECIFICATION.code,
            publishCode,
            maActivity.windowId,
            maActivity.userAgent,
            object : Observer<MaBaasApiPublishCouponResult> {
                override fun onCompleted() {
                    LogUtil.d("${maActivity.javaClass.name} onCompleted")
                }

                override fun onError(e: Throwable) {
                    LogUtil.d("${maActivity.javaClass.name} onError: ${e.message}")
                    // The error path passes a null result to checkApiFailure and sends nothing, so
                    // receivers get no event for failed calls.
                    MaBaasApiUtil.checkApiFailure(null, maActivity, null)
                }

                override fun onNext(maBaasApiPublishCouponResult: MaBaasApiPublishCouponResult?) {
                    val intent = Intent()
                    intent.action = "ACTION_PUBLISH_COUPON_SUCCESS"
                    // Set before the branch so every broadcast carries stat, with "" when the
                    // result is null.
                    intent.putExtra("stat", maBaasApiPublishCouponResult?.stat ?: "")
                    if (maBaasApiPublishCouponResult != null && "ok" == maBaasApiPublishCouponResult.stat) {
                        // 発行処理が完了したクーポンのクーポンコードを保持
                        savePublishCode(publishCode)
                        intent.putExtra("publishCode", publishCode)
                        // True only if commonCouponList has at least one entry; a null list counts
                        // as 0, so stat "ok" with an empty list gives false.
                        intent.putExtra("publishSuccess", (maBaasApiPublishCouponResult.commonCouponList?.size ?: 0) > 0)
                    } else {
                        // A null result or a stat other than "ok" still reaches the broadcast
                        // below, but without the publishCode and publishSuccess extras.
                        MaBaasApiUtil.checkApiFailure(maBaasApiPublishCouponResult, maActivity, null)
                    }
                    LocalBroadcastManager.getInstance(maActivity)
                        .sendBroadcast(intent)
                }
            },
            { e -> e }
        )
    }

    /**
     * クーポン処理キャンセル
     */
    override fun cancel() {
        mPublishCouponSubscription?.let {
            it.unsubscribe()
            mPublishCouponSubscription = null
        }
    }

    /**
     * Stores each code at most once. It uses PreferencesManager.context rather than an activity,
     * so it does not depend on the calling screen.
     */
    fun savePublishCode(publishCode: String) {
        if (MemberInfo.getInstance(PreferencesManager.context).publishedCouponCodes.contains(publishCode)) {
            LogUtil.d("$publishCode is already save")
            return
        }

        MemberInfo.getInstance(PreferencesManager.context).apply {
            // Appends the new code to the stored list after the duplicate check above.
            this.publishedCouponCodes += publishCode
        }
    }
}
