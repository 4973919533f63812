/*
 * Decides what a tap on a coupon does and sends the reservation change to the server. onClick
 * chooses by the coupon's status. Printed coupons are ignored and reserved ones are cancelled with
 * count 0. Others are reserved with count 1, either directly or after the listener shows a SKU
 * choice dialog whose answer comes back into updateReserve. updateReserve shows progress, replaces
 * the listener on its one executor and runs the request. On success it logs the change, sends an
 * Amplitude event, stores the new state in CustomReNUInfo and asks the listener to reload. On an
 * error message it shows a dialog.
 */
package com.lv.imanara.yume.coupon

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.yume.api.executor.ExecutorListener
import com.lv.imanara.yume.api.renu.executor.CouponUpdateReservedCouponExecutor
import com.lv.imanara.yume.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.yume.api.renu.result.CouponUpdateReservedCouponResult
import com.lv.imanara.yume.core.extension.hideProgress
import com.lv.imanara.yume.core.extension.showOkDialog
import com.lv.imanara.yume.core.extension.showProgress
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponConst
import com.lv.imanara.yume.coupon.common.CustomReservedCoupon
import com.lv.imanara.yume.info.CustomReNUInfo
import com.lv.imanara.yume.realm.OperationLogManager

import retrofit.client.Response

/**
 * クーポンの[予約]処理
 */
class CouponReserveManager(
    private val activity: MAActivity,
    private val listener: CouponReserveManagerListener)
    : CouponListAdapter.CouponListClickListener {

    /**
     * Implemented by the screen that holds the list. show displays the SKU choice dialog, and
     * reload refreshes the list after a successful change.
     */
    interface CouponReserveManagerListener {
        fun show(dialog: CouponSelectSkuDialog)
        fun reload(coupon: CustomCoupon)
    }

    /**
     * One executor per manager. updateReserve sets a new listener on it before each exec.
     */
    private val executor: CouponUpdateReservedCouponExecutor = CouponUpdateReservedCouponExecutor() // apiの実行

    /**
     * クーポンがクリックされた時の処理
     * 「予約」or「予約取消」 を分岐して処理する.
     */
    override fun onClick(coupon: CustomCoupon) {
        // The status is worked out with the activity as context.
        when (coupon.status(activity)) {
            CustomCouponConst.Status.Printed -> {
                // 印刷済みは処理無し
            }
            CustomCouponConst.Status.Reserved -> {
                // 予約状態なら 予約取消
                updateReserve(coupon, coupon.currentSkuCode(activity), 0)
            }
            else -> {
                // 通常クーポン
                coupon.couponSku.let { couponSku ->
                    if (couponSku.isNullOrEmpty()) {
                        // 選択肢が無い場合
                        updateReserve(coupon, null, 1)
                    } else {
                        // For example, three SKUs open the dialog, while one SKU reserves that
                        // SKU's code directly.
                        if (couponSku.size > 1) {
                            // Logs that a SKU choice was offered. The reservation itself is logged
                            // only after the server reports success.
                            OperationLogManager(activity).insertChoiceSku(coupon)
                            // 選択肢が2つ以上あるクーポンは、dialogで選択
                            listener.show(CouponSelectSkuDialog(coupon, couponSku))
                        } else {
                            // 選択肢が1つだけなら、これを自動でセットする
                            updateReserve(coupon, couponSku.first().skuCode, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * クーポンの[予約]処理
     */
    fun updateReserve(coupon: CustomCoupon, skuCode: String?, reservedCount: Int) {
        LogUtil.d("coupon:$coupon skuCode:$skuCode reservedCount:$reservedCount")

        // The progress indicator stays up until the result callback hides it or moves to the top
        // screen.
        activity.showProgress()
        executor.listener = object : ExecutorListener<CouponUpdateReservedCouponResult> {
            override fun onCompleted(results: CouponUpdateReservedCouponResult?, response: Response?) {
                // A null result falls back to Triple(null, false, -1). That takes the success
                // branch, which hides progress and then returns at the totalReservedCount check
                // without storing anything.
                val (displayMessage, displayLogin, resultStatusCode) = results?.displayMessageExt(activity, response)
                        ?: Triple(null, false, -1)

                // A non-null message is treated as an error; what follows depends on the dialog's
                // button.
                displayMessage?.let { message ->
                    if (resultStatusCode == 4) {
                        // 結果コード4の場合は情報をリセット
                        CustomReNUInfo.getInstance(activity).initialize()
                    }

                    // エラーダイアログ
                    activity.showOkDialog(message = message) { _, _ ->
                        if (displayLogin || resultStatusCode == 4) {
                            // Used when the result asks for login or has code 4; in the code 4
                            // case the info was already reset above.
                            Logic(activity).transTop(null)
                        } else {
                            // In all other error cases the user stays on the current screen.
                            activity.hideProgress()
                        }
                    }

                } ?: run {
                    // 成功（予約完了）
                    activity.hideProgress()
                    // When totalReservedCount is null, nothing is logged, stored or reloaded, even
                    // though progress is already hidden.
                    results?.totalReservedCount ?: return

                    // 予約ログ
                    val manager = OperationLogManager(activity)

                    // Amplitude送信
                    val properties = EventProperty().apply {
                        addEventProperty("Coupon_Name", coupon.couponName)
                        addEventProperty("Maker_Name", coupon.makerName)
                        addEventProperty("Coupon ID", coupon.couponId)
                        // 選択された商品
                        skuCode?.let { skuCode ->
                            val skuName = coupon.couponSku?.firstOrNull { it.skuCode == skuCode }?.skuName
                            // skuName is null when no SKU in the coupon matches the code.
                            addEventProperty("商品名", skuName)
                            addEventProperty("商品コード", skuCode)
                        }
                    }

                    // Count 0 is a cancellation, as sent by the Reserved branch of onClick. Any
                    // other count is recorded as a reservation.
                    if (reservedCount == 0) {
                        // 予約取消
                        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Cancel Yume Coupon", properties))
                        manager.insertCancelReservation(coupon)
                    } else {
                        // 予約
                        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Reserve Yume Coupon", properties))
                        manager.insertReservation(coupon, skuCode)
                    }

                    // 予約情報の更新
                    val info = CustomReservedCoupon(coupon.couponId, skuCode, reservedCount, coupon.couponName)
                    // Stores the new state before reload, so the refreshed list and badge read the
                    // updated reservation.
                    CustomReNUInfo.getInstance(activity).updateReservedCustomCoupon(info)

                    // 即時反映
                    listener.reload(coupon)
                }
            }
        }

        // Runs after the listener is set, so the result reaches this call's closure with its own
        // coupon, skuCode and count.
        executor.exec(
                activity,
                CouponUpdateReservedCouponRequest(activity, coupon.couponId, skuCode, reservedCount))
    }

    companion object {
        /**
         * Tag that CouponListFragment uses when showing the SKU choice dialog.
         */
        const val TAG_DIALOG = "CouponSelectSkuDialog"
    }
}
