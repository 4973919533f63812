/*
 * Turns an Rx stream of Retrofit responses into one listener callback. Subclasses supply convert
 * and the listener, start a call with observer and errorHandler, and store its subscription so
 * cancel can stop it.
 */
package com.lv.imanara.yume.api.executor

import android.os.Handler
import android.os.Looper
import com.lv.imanara.core.base.util.LogUtil
import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observer
import rx.Subscription

abstract class Executor<Result> {
    companion object {
        private val MAIN_LOOPER_HANDLER = Handler(Looper.getMainLooper())
    }

    var subscription: Subscription? = null

    abstract var listener: ExecutorListener<Result>?

    fun cancel() {
        subscription?.unsubscribe()
    }

    /**
     * Passes the RetrofitError through unchanged, so onError can still read the HTTP response from
     * it.
     */
    var errorHandler = ErrorHandler {
        it
    }

    var observer = object : Observer<Response> {
        override fun onCompleted() {
            // 全データの受信完了
        }

        // Both error paths post to the main thread. A RetrofitError's response, which may be null,
        // is handled like a normal response, and any other throwable gives the listener two nulls.
        override fun onError(e: Throwable?) {
            if (e is RetrofitError) {
                MAIN_LOOPER_HANDLER.post {
                    onResponse(e.response)
                }
            } else {
                MAIN_LOOPER_HANDLER.post {
                    listener?.onCompleted(null, null)
                }
            }
        }

        override fun onNext(response: Response?) {
            onResponse(response)
        }

        // A missing response or body skips convert and reports a null result; otherwise convert
        // may still return null.
        private fun onResponse(response: Response?) {
            LogUtil.d("response:${response?.body}")
            if (response?.body == null) {
                listener?.onCompleted(null, response)
            } else {
                val result = convert(response)
                LogUtil.d("result:${result?.toString()}")
                listener?.onCompleted(result, response)
            }
        }
    }

    abstract fun convert(response: Response?): Result?
}
