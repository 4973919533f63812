/*
 * Sends operation logs through CustomReNUApiUtil, reusing LogExecutor's reply parsing. Each exec
 * first cancels the previous subscription held by this executor.
 */
package com.lv.imanara.yume.api.renu.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.yume.api.renu.CustomReNUApiUtil
import com.lv.imanara.yume.api.renu.request.LogStoreRequest

class LogStoreOperationLogExecutor : LogExecutor() {
    override fun exec(activity: MAActivity, request: LogStoreRequest) {
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execLogOperationLog(activity, request, observer)
    }
}
