/*
 * Fetches the server's current time and stores it as the last mile check date in KaoDataManager.
 * Each fetch builds a new Retrofit client on the ma_baas_url endpoint, runs the request on a new
 * thread and delivers on the main thread. updateLastKaoMileCheckDate subscribes to fetch and sets
 * now. That value starts as the local JST time at construction and takes the server value only
 * when it is 14 characters long.
 */
package com.lv.imanara.kao.api

import android.content.Context
import android.text.TextUtils

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.kao.mile.common.KaoDataManager
import com.dortalor.R

import retrofit.RestAdapter
import retrofit.http.GET

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** サーバーから現在時間を取得する
 */
class TimeCheckAct {

    private interface TimeCheckClient {
        @GET("/timecheck.php/")
        fun timecheck(): Observable<TimeCheckResponse>
    }

    fun fetch(context: Context): Observable<TimeCheckResponse> {
        val endpoint: String = context.getString(R.string.ma_baas_url)
        return RestAdapter.Builder().setEndpoint(endpoint).build().create(TimeCheckClient::class.java)
                .timecheck()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        const val TAG = "TimeCheckAct"
        private var instance: TimeCheckAct? = null

        /**
         * Creates the shared instance on the first call and returns that same one afterwards.
         */
        fun instance(): TimeCheckAct {
            if (instance == null) {
                instance = TimeCheckAct()
            }
            return instance!!
        }
    }

    var now: String = MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime())
        private set

    fun updateLastKaoMileCheckDate(context: Context) {
        // Calls fetch on the companion's shared instance, not on this object. If instance() was
        // never called, that field is null and no request is made.
        instance?.fetch(context = context)?.subscribe({ response ->
            now = if (!TextUtils.isEmpty(response.date) && response.date.length == 14) {
                response.date
            } else {
                LogUtil.e(TAG, "error can not get date, set local time")
                MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime())
            }
            LogUtil.d(TAG, "now = $now")
            // On a network error only a log is written, and now and the stored check date keep
            // their earlier values.
            KaoDataManager.lastKaoMileCheckDate = now
        }, { e ->
            LogUtil.e(TAG, "error can not get date: ${e.message}")
        })
    }

}
