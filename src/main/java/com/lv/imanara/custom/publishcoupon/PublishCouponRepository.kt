/*
 * Declares the coupon-issuing contract: start an issue request for a code, and cancel the one in
 * progress.
 */
package com.lv.imanara.custom.publishcoupon

import com.lv.imanara.core.base.logic.MAActivity

interface PublishCouponRepository {
    /**
     * クーポン発行API
     */
    fun executePublishCoupon(publishCode: String, maActivity: MAActivity)

    /**
     * クーポン処理キャンセル
     */
    fun cancel()
}
