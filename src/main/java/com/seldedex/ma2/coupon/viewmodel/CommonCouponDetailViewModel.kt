/*
 * Drives a coupon detail screen: it loads one coupon, adds or removes it as a favorite, marks it
 * used and logs views through NautilusCoupon, and publishes the outcome through three LiveData
 * fields. Each mutating flow first runs the server call, then calls updateCoupon to re-read the
 * coupon, which also pushes the refreshed coupon into the favorite user property. The shared
 * loading flag marks a flow in progress, and add, delete and use refuse to start while it reads
 * true. requestResult is cleared at the start and then receives one result per finished step,
 * tagged with a CouponRequestType so observers can tell the action from the refresh.
 */
package com.seldedex.ma2.coupon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.coupon.NautilusCoupon
import com.seldedex.ma2.coupon.util.CouponUserPropertyManager
import com.seldedex.ma2.coupon.view.CouponBrowseType
import com.seldedex.ma2.coupon.view.CouponForView
import com.seldedex.ma2.coupon.view.CouponRequestType
import com.seldedex.ma2.coupon.view.CouponType
import com.seldedex.ma2.coupon.view.CouponViewType
import com.seldedex.ma2.tools.livedata.RequestResult
import com.seldedex.ma2.tools.livedata.ResultStatus
import com.seldedex.ma2.tools.logging.Plank
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class CommonCouponDetailViewModel : ViewModel() {

    companion object {
        /**
         * Message attached to WARN results when a request is refused because another one is still
         * in progress.
         */
        private const val MESSAGE_LOADING = "処理中"
    }

    /**
     * Busy flag set at the start of each flow and reset either after the final success post or
     * inside a failure handler; because it is written with postValue, the guard checks only the
     * last value already applied on the main thread.
     */
    val loading = MutableLiveData<Boolean>(false)

    /**
     * Null while a flow runs; a successful flow then posts two results in order, first the
     * action's own type and then GET_COMMON_COUPON_LIST for the refresh.
     */
    val requestResult = MutableLiveData<RequestResult?>(null)

    /**
     * Starts empty and is filled only by updateCoupon; the favorite methods read couponId from it
     * and do nothing when it has no value.
     */
    val coupon = MutableLiveData<CouponForView>()

    /**
     * Adds the shown coupon to favorites, then refreshes it; on success requestResult receives
     * SET_FAVORITE_COUPON SUCCEEDED followed by GET_COMMON_COUPON_LIST SUCCEEDED.
     */
    fun sendAddFavoriteCouponRequest() {
        // 選択中のクーポンの存在確認
        val couponId = coupon.value?.couponId ?: return

        // リクエスト中の場合処理を中断
        if (loading.value == true) {
            Plank.w("process has shutdown")
            // Only a WARN result is posted; loading is left as is so the running flow still owns
            // it.
            requestResult.postValue(RequestResult(
                CouponRequestType.SET_FAVORITE_COUPON.typeValue,
                ResultStatus.WARN,
                MESSAGE_LOADING
            ))
            return
        }

        // Set before launching so later taps hit the guard above.
        loading.postValue(true)
        requestResult.postValue(null)

        // エラーハンドリング apiリクエストでのエラー
        val requestErrorHandler = CoroutineExceptionHandler { _, throwable ->
            Plank.w(throwable.message.toString())
            // Clearing loading here lets the next request start after a failed add call.
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.SET_FAVORITE_COUPON.typeValue,
                    ResultStatus.FAILED,
                    throwable.message
                )
            )
        }

        // エラーハンドリング 更新されたお気に入りの状態を取得するリクエストでのエラー
        val fetchFavoriteCouponHandler = CoroutineExceptionHandler { _, throwable ->
            Plank.w(throwable.message.toString())
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.FAILED
                )
            )
        }

        // The two steps run in order. The refresh starts
        // only after the add call finishes, so it reads the updated favorite state.
        viewModelScope.launch(requestErrorHandler) {
            Plank.i("add favorite coupon start")
            // If the add call throws, the failure propagates to the outer coroutine and cancels
            // it, so the success post below is skipped and the outer handler reports FAILED with
            // the exception message.
            launch(requestErrorHandler) {
                NautilusCoupon.addFavoriteCoupon(listOf(couponId))
            }.join()

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.SET_FAVORITE_COUPON.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("add favorite coupon end")

            Plank.i("update coupon")
            // Refresh errors are caught here so they are reported as a GET_COMMON_COUPON_LIST
            // failure, not as a failure of the add call that already succeeded.
            try {
                updateCoupon(couponId = couponId)
            } catch (e: CancellationException) {
                // Cancellation, for example when the ViewModel is cleared, is rethrown so it is
                // not reported as a refresh failure.
                throw e
            } catch (e: Exception) {
                // The handler is invoked by hand, then the coroutine returns, skipping the refresh
                // success post and leaving loading reset by the handler.
                fetchFavoriteCouponHandler.handleException(coroutineContext, e)
                return@launch
            }

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("update coupon completed")
            loading.postValue(false)
        }
    }

    /**
     * Same two-step flow as the add method, but removes the favorite and reports
     * DELETE_FAVORITE_COUPON for the first step.
     */
    fun sendDeleteFavoriteCouponRequest() {
        // 選択中のクーポンの存在確認
        val couponId = coupon.value?.couponId ?: return

        // リクエスト中の場合処理を中断
        if (loading.value == true) {
            Plank.w("process has shutdown")
            requestResult.postValue(RequestResult(
                CouponRequestType.DELETE_FAVORITE_COUPON.typeValue,
                ResultStatus.WARN,
                MESSAGE_LOADING
            ))
            return
        }

        loading.postValue(true)
        requestResult.postValue(null)

        // エラーハンドリング apiリクエストでのエラー
        val requestErrorHandler = CoroutineExceptionHandler { _, throwable ->
            Plank.w(throwable.message.toString())
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.DELETE_FAVORITE_COUPON.typeValue,
                    ResultStatus.FAILED,
                    throwable.message
                )
            )
        }

        // エラーハンドリング 更新されたお気に入りの状態を取得するリクエストでのエラー
        val fetchFavoriteCouponHandler = CoroutineExceptionHandler { _, throwable ->
            Plank.w(throwable.message.toString())
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.FAILED
                )
            )
        }

        viewModelScope.launch(requestErrorHandler) {
            Plank.i("delete favorite coupon start")
            launch(requestErrorHandler) {
                NautilusCoupon.deleteFavoriteCoupon(listOf(couponId))
            }.join()

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.DELETE_FAVORITE_COUPON.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("delete favorite coupon end")

            Plank.i("update coupon")
            try {
                updateCoupon(couponId = couponId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fetchFavoriteCouponHandler.handleException(coroutineContext, e)
                return@launch
            }

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("update coupon completed")
            loading.postValue(false)
        }
    }

    /**
     * Fire-and-forget view log: it does not touch loading or requestResult, and a failure is only
     * written to the log.
     */
    fun logCouponView(
        couponId: Int,
        couponBrowseType: CouponBrowseType,
        viewDatetime: String = DatetimeProvider.now()
    ) {
        val handler = CoroutineExceptionHandler { _, _ ->
            Plank.w("log coupon view failed. couponId: $couponId.")
        }
        viewModelScope.launch(handler) {
            NautilusCoupon.logCouponView(couponId, couponBrowseType, viewDatetime)
        }
    }

    /**
     * Marks a coupon as used and then refreshes it; unlike the favorite methods, the coupon id
     * comes from the caller, so it works even when coupon holds no value.
     */
    fun useCoupon(
        couponId: Int,
        couponType: CouponType,
        optionParams: Map<String, String>? = null
    ) {
        // リクエスト中は処理を中断
        if (loading.value == true) {
            Plank.w("process has shutdown")
            requestResult.postValue(RequestResult(
                CouponRequestType.USE_COUPON.typeValue,
                ResultStatus.WARN,
                MESSAGE_LOADING
            ))
            return
        }

        loading.postValue(true)
        requestResult.postValue(null)

        // エラーハンドリング クーポン利用リクエストでのエラー
        val requestErrorHandler = CoroutineExceptionHandler { _, throwable ->
            Plank.w(throwable.message.toString())
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.USE_COUPON.typeValue,
                    ResultStatus.FAILED,
                    throwable.message
                )
            )
        }

        // エラーハンドリング 更新されたクーポンの状態を取得するリクエストでのエラー
        val fetchCouponHandler = CoroutineExceptionHandler { _, _ ->
            Plank.e("get coupon from couponEngine failed.")
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.FAILED
                )
            )
        }

        viewModelScope.launch(requestErrorHandler) {
            Plank.i("use coupon start")
            // This child has no handler of its own; a failure from useCoupon still cancels the
            // parent, and the outer requestErrorHandler posts USE_COUPON FAILED.
            launch {
                NautilusCoupon.useCoupon(
                    couponId,
                    couponType,
                    optionParams
                )
            }.join()

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.USE_COUPON.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("use coupon end")

            Plank.i("update coupon")
            try {
                updateCoupon(couponId = couponId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fetchCouponHandler.handleException(coroutineContext, e)
                return@launch
            }

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("update coupon completed")
            loading.postValue(false)
        }
    }

    /**
     * Load entry point with no busy guard: it always sets loading and starts a request, even while
     * another flow is running.
     */
    fun fetchCoupon(couponId: Int) {
        loading.postValue(true)
        requestResult.postValue(null)

        val handler = CoroutineExceptionHandler { _, _ ->
            Plank.w("get coupon from couponEngine failed.")
            loading.postValue(false)
            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.FAILED
                )
            )
        }

        viewModelScope.launch(handler) {
            Plank.i("update coupon")
            // A failure inside updateCoupon cancels the outer coroutine, whose handler posts
            // GET_COMMON_COUPON_LIST FAILED and clears loading.
            launch {
                updateCoupon(couponId = couponId)
            }.join()

            requestResult.postValue(
                RequestResult(
                    CouponRequestType.GET_COMMON_COUPON_LIST.typeValue,
                    ResultStatus.SUCCEEDED
                )
            )
            Plank.i("update coupon completed. favoriteFlag:${coupon.value?.flagFavorite}")
            loading.postValue(false)
        }
    }

    /**
     * Fetches the list for one id, keeps the first entry whose view type is not INVALID, posts it
     * to coupon and passes it as a one-element list to the user property manager. For a result of
     * [INVALID entry, valid entry X], X is posted and listOf(X) is passed; when every entry is
     * INVALID or the list is empty, coupon keeps its old value and an empty list is passed.
     * Exceptions from either call propagate to the caller.
     */
    private suspend fun updateCoupon(couponId: Int) {

        CouponUserPropertyManager.setFavoriteCouponUserProperty(
            NautilusCoupon.getCommonCouponList(listOf(couponId))
                .firstOrNull { it.couponViewType != CouponViewType.INVALID }
                ?.also { coupon.postValue(it) }
                ?.let { listOf(it) }
                ?: emptyList()
        )
    }

}
