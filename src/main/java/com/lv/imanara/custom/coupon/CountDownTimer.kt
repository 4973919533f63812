/*
 * Keeps a shared list of observers and builds Android countdown timers that pass the time left to
 * every registered observer on each tick. When a timer runs out, it asks the expiry manager to
 * delete the coupon if it has expired and removes the coupon from the selected coupons.
 */
package com.lv.imanara.custom.coupon

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

object CountDownTimer {

    //オブザーバーリスト
    @JvmField
    internal val observers = mutableListOf<Observer>()

    //オブザーバーの登録
    fun add(observer: Observer) {
        observers.add(observer)
    }

    //オブザーバーの解除
    fun remove(observer: Observer) {
        observers.remove(observer)
    }

    fun createCountDownTimer(
        fragment : MultiCouponFragment?,
        remainTimeMillis : Long,
        coupon: CommonCoupon
    ) : android.os.CountDownTimer {
        // Ticks every 500 ms, so 60000 ms remaining gives about 120 observer updates.
        return object : android.os.CountDownTimer(remainTimeMillis, 500) {
            override fun onTick(millisUntilFinished: Long) {
                //カウントダウンの時刻表示を更新する処理
                for (observer in observers) {
                    observer.onTick(fragment, millisUntilFinished)
                }
            }

            override fun onFinish() {
                //カウントダウン終了時時の処理
                CouponExpireManager.getInstance()
                    .deleteIfExpire(coupon)
                MultiCouponRepository
                    .deleteSelectedCoupon(coupon.commonCouponId)
            }
        }
    }

    //オブザーバーのインターフェース
    interface Observer {
        fun onTick(fragment: MultiCouponFragment?, millisUntilFinished: Long)
    }
}
