/*
 * Base for the request executors. It owns the subscription to the current call, an observer that
 * routes replies through convert to the listener, and a pass-through error handler. Subclasses
 * supply convert and start their calls with observer and errorHandler, storing the returned
 * subscription here.
 */
package com.lv.imanara.custom.member.network.executor

import android.os.Handler
import android.os.Looper
import com.lv.imanara.core.base.util.LogUtil
import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observer
import rx.Subscription

abstract class Executor<Result> {

    /*--------------------------------------------------*/
    /* variable                                         */
    /*--------------------------------------------------*/
    abstract val listener: ExecutorListener<Result>?

    /*--------------------------------------------------*/
    /* variable                                         */
    /*--------------------------------------------------*/
    var subscription: Subscription? = null

    /*--------------------------------------------------*/
    /* variable                                         */
    /*--------------------------------------------------*/
    var observer: Observer<Response> = object : Observer<Response> {
        override fun onCompleted() {
        }

        // Only a RetrofitError is forwarded, and its response may be null, in which case the
        // listener receives null for both arguments. Delivery is posted to the main thread,
        // whereas onNext calls the listener on whatever thread emits.
        override fun onError(e: Throwable) {
            if (e is RetrofitError) {
                MAIN_LOOPER_HANDLER.post {
                    onResponse(e.response)
                }
            }
        }

        override fun onNext(response: Response?) {
            onResponse(response)
        }

        private fun onResponse(response: Response?) {
            // debug
            LogUtil.d("response:" + response?.body)
            // A missing response or body skips convert, so the listener gets a null result with
            // the raw response still attached for checking its status.
            if (response?.body == null) {
                listener?.onCompleted(null, response)
                return
            }
            val result = convert(response)
            LogUtil.d("result:" + result?.toString())

            // result can still be null here when convert fails to parse the body.
            listener?.onCompleted(result, response)
        }
    }

    /*--------------------------------------------------*/
    /* variable                                         */
    /*--------------------------------------------------*/
    var errorHandler: ErrorHandler = ErrorHandler { throwable -> throwable }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    fun cancel() {
        subscription?.unsubscribe()
    }

    /*--------------------------------------------------*/
    /* public                                           */
    /*--------------------------------------------------*/
    abstract fun convert(response: Response?): Result?

    /*--------------------------------------------------*/
    /* companion                                        */
    /*--------------------------------------------------*/
    companion object {
        // One handler bound to the main looper, shared by every executor instance.
        private val MAIN_LOOPER_HANDLER = Handler(Looper.getMainLooper())
    }
}
