/*
 * Fetches up to 10 coupons of the recommended category for the current user, stores issued and
 * used ones in the local coupon database, and passes the coupons to show to a listener. The
 * instance and the request subscription are both held in the companion, so a new request cancels
 * the previous one before it starts. filterDisplayCoupons runs inside the result callback, so the
 * listener gets coupons already tagged with status 0, 1 or 2.
 */
package com.lv.imanara.custom.coupon

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.common.DateTimeUtil
import rx.Observer
import rx.Subscription

/**
 * Category Coupon Repository
 */

class CategoryCouponRepository {

    companion object {
        private var instance: CategoryCouponRepository? = null
        private var categoryCouponSubscription: Subscription? = null

        /**
         * Lazily creates the shared instance; the synchronized block checks again so that two
         * first callers get the same object.
         */
        fun getInstance(): CategoryCouponRepository {
            if (instance != null) {
                return instance as CategoryCouponRepository
            } else {
                synchronized(this) {
                    return instance ?: CategoryCouponRepository()
                        .also { instance = it }
                }
            }
        }
    }


    interface OnFinishListener {
        fun onFinished (couponList: List<CommonCoupon>)
    }

    /**
     * おすすめクーポン情報取得処理
     *
     * @param listener Listener
     */

    fun executeGetReccomendCoupon(activity: MAActivity, listener: OnFinishListener) {
        val list = ArrayList<CommonCoupon>()
        // Cancels any earlier request still running so only the latest one's callbacks reach a
        // listener; because the subscription is shared, this applies across all callers.
        categoryCouponSubscription?.unsubscribe()
        categoryCouponSubscription = MaBaasApiUtil.execGetUserIndividualCategoryCoupon(
            null,
            CouponCategoryUtil.CATEGORY_ID_RECOMMEND,
            10,
            activity.windowId,
            activity.getUserAgent(),
            object : Observer<MaBaasApiGetUserIndividualCouponResult> {

                override fun onCompleted() {
                    LogUtil.d("${activity.javaClass.name} onCompleted")
                }

                // On failure the listener still gets the list, which holds whatever an earlier
                // onNext added and is otherwise empty.
                override fun onError(e: Throwable) {
                    LogUtil.d("${activity.javaClass.name} onCompleted")
                    listener.onFinished(list)
                }

                override fun onNext(result: MaBaasApiGetUserIndividualCouponResult?) {
                    LogUtil.d("${activity.javaClass.name} onNext")
                    result?.let {
                        // A null result, or one whose stat is not "ok", adds nothing and does not
                        // call the listener here.
                        if ("ok" == it.stat) {
                            if (it.commonCouponList != null) {
                                list.addAll(filterDisplayCoupons(activity, it.commonCouponList))
                            }
                            listener.onFinished(list)
                        }
                    }
                }
            },
            {
                it as Throwable
            }
        )
    }

    /**
     * 取得したクーポン情報から表示するクーポンを抽出する。
     * 併せてDB内にクーポン情報を保持する。
     */
    fun filterDisplayCoupons(
        activity: MAActivity,
        couponList: List<CommonCoupon>
    ): List<CommonCoupon> {
        val filteredList: ArrayList<CommonCoupon> = ArrayList()

        for (coupon in couponList) {
            // Each coupon's stored row is deleted first, so an unissued coupon ends with no row,
            // while issued and used ones are inserted again with their new status.
            val dao = CommonCouponDao(activity)

            // 一度削除してから insertするDB仕様
            dao.deleteDLCommonCoupon(coupon.commonCouponId, coupon.couponType, coupon.exchangeId)

            // ステータスをセットする。
            val downloadId = coupon.downloadId

            // Status comes from the first branch that matches: an exchange id means used (2),
            // otherwise a download id means issued (1), otherwise unissued (0). A coupon with both
            // ids is stored as 2.
            if (coupon.commonCouponExchangeId != null) {
                // 使用済みクーポン
                coupon.status = 2
                dao.insertDLCommonCoupon(coupon)
            } else if (null != downloadId) {
                // 発行済みクーポン
                coupon.status = 1
                dao.insertDLCommonCoupon(coupon)
            } else {
                // 未発行クーポン
                coupon.status = 0
            }

            // 使用済みクーポンは期限内の場合、使用不可クーポンはそのまま表示対象とする
            if (coupon.isExchangeHidden()) {
                // A hidden coupon is kept only if it is exchanged and still in time by the current
                // JST clock, or if it is not exchanged but sold. For example, an exchanged coupon
                // whose expiry has passed is dropped, while a sold coupon that was not exchanged
                // stays.
                if (coupon.isExchanged()) {
                    val now = DateTimeUtil.getNowJSTDateTime()
                    if (CouponExpireManager.getInstance().inTime(coupon, now)) {
                        filteredList.add(coupon)
                    }
                }
                else {
                    if (coupon.isSold()) {
                        filteredList.add(coupon)
                    }
                }
            } else {
                // Coupons that are neither exchanged nor sold are always shown.
                filteredList.add(coupon)
            }
        }

        return filteredList
    }
}
