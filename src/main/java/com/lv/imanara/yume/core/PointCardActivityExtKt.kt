/*
 * Sends the stored operation and coupon display logs from the point card screen after a successful
 * ReNU top fetch. It needs an access token, and the sendLogs flag on CustomReNUInfo stops repeat
 * sends after the first success.
 */
@file:JvmName("PointCardActivityExtKt")

package com.lv.imanara.yume.core

import com.lv.imanara.custom.member.card.PointCardActivity
import com.lv.imanara.yume.api.renu.executor.LogStoreCouponDisplayLogExecutor
import com.lv.imanara.yume.api.renu.executor.LogStoreOperationLogExecutor
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import com.lv.imanara.yume.realm.CouponLogManager
import com.lv.imanara.yume.realm.OperationLogManager

fun PointCardActivity.update() {
    // Without a token, nothing is fetched or sent.
    if (CustomInfo.getInstance(this).accessToken.isNullOrEmpty()) {
        return
    }

    // The flag is set only after a successful fetch below, so any later call returns here.
    if (CustomReNUInfo.getInstance(this).sendLogs) {
        return
    }

    CustomReNUInfo.getInstance(this).fetchTop(object : CustomReNUInfo.UpdateListener {
        override fun onComplete(
            errorMessage: String?,
            needToTop: Boolean,
            reasonFailure: Int
        ) {
            // On a fetch error the logs stay unsent and the flag stays false, so the next call
            // tries again.
            if (!errorMessage.isNullOrEmpty()) {
                return
            }

            OperationLogManager(this@update)
                .sendLog(
                    this@update,
                    LogStoreOperationLogExecutor()
                )

            CouponLogManager(this@update).sendLog(
                this@update,
                LogStoreCouponDisplayLogExecutor()
            )

            // The flag is set after both sendLog calls return, whatever those calls do.
            CustomReNUInfo.getInstance(this@update).sendLogs = true
        }
    })
}
