/*
 * Sends coupon display logs. exec cancels any earlier subscription, then starts
 * CustomReNUApiUtil's coupon display log call with the inherited observer, and LogExecutor.convert
 * parses the reply.
 */
package com.lv.imanara.yume.api.renu.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.request.LogStoreRequest

class LogStoreCouponDisplayLogExecutor : LogExecutor() {
    override fun exec(activity: MAActivity, request: LogStoreRequest) {
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execLogCouponDisplayLog(activity, request, observer)
    }
}
