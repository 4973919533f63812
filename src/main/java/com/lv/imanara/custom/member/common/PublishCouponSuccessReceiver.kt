/*
 * Unpacks a coupon-publish broadcast into three values and hands them to the listener. Missing
 * string extras arrive as null. publishSuccess falls back to false both when the extra is absent
 * and when the intent itself is null.
 */
package com.lv.imanara.custom.member.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * クーポン発行成功通知 受取
 */
class PublishCouponSuccessReceiver(private var listener: Listener?) : BroadcastReceiver() {
    companion object {
        const val ACTION = "ACTION_PUBLISH_COUPON_SUCCESS"
        const val KEY_STAT = "stat"
        const val KEY_PUBLISH_CODE = "publishCode"
        const val KEY_PUBLISH_SUCCESS = "publishSuccess"
    }

    interface Listener {
        fun onPublishCouponSuccess(stat: String?, publishCode: String?, publishSuccess: Boolean)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val stat = intent?.getStringExtra(KEY_STAT)
        val publishCode = intent?.getStringExtra(KEY_PUBLISH_CODE)
        val publishSuccess = intent?.getBooleanExtra(KEY_PUBLISH_SUCCESS, false) ?: false
        listener?.onPublishCouponSuccess(stat, publishCode, publishSuccess)
    }
}
