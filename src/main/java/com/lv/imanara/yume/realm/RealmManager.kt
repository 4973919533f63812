package com.lv.imanara.yume.realm

import android.content.Context
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.LogExecutor
import com.lv.imanara.yume.api.renu.request.LogStoreRequest
import com.lv.imanara.yume.api.renu.result.LogStoreResult
import io.realm.Realm
import retrofit.client.Response

/**
 * Realmに溜めたログの読み出し・削除と送信
 */
interface RealmManager<T : ReNULog> {

    companion object {
        /** 1回の送信で送るログの最大件数 */
        const val SEND_LOG_LIMIT_SIZE = 100L

        fun initialize(context: Context) {
            // Must run once before any manager is created, because managers open Realm on
            // construction.
            Realm.init(context)
        }
    }

    fun logs(): List<T>?

    fun delete(logs: List<T>?)

    /**
     * 溜まっているログを送信し、送信できたものを削除する
     */
    fun sendLog(activity: MAActivity, executor: LogExecutor) {
        val logs = logs()
        // With nothing stored, no request is made and the executor's listener is left unchanged.
        if (logs.isNullOrEmpty()) {
            return
        }
        // This replaces any listener already set on the executor.
        executor.listener = object : ExecutorListener<LogStoreResult> {
            override fun onCompleted(result: LogStoreResult?, response: Response?) {
                // 失敗したログは残して次回送る
                if (result == null || !result.displayMessage(activity, response).first.isNullOrEmpty()) {
                    LogUtil.d("RealmManager:sendLog failed")
                    return
                }
                // Deletes only the logs that were sent, not any inserted while the request ran.
                delete(logs)
            }
        }
        executor.exec(activity, LogStoreRequest(logs.map { it.record() }))
    }
}
