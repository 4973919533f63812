package com.lv.imanara.custom.benefits

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import rx.Observer
import rx.Subscription

/**
 * Category Benefits Repository
 */
class CategoryBenefitsRepository {

    companion object {
        private const val TOPICS_LIMIT = 10
        private var instance: CategoryBenefitsRepository? = null

        /**
         * One shared instance, so a newer request for a category cancels an older one started from
         * any screen.
         */
        fun getInstance(): CategoryBenefitsRepository {
            return instance ?: synchronized(this) {
                instance ?: CategoryBenefitsRepository().also { instance = it }
            }
        }
    }

    interface OnFinishListener {
        fun onFinished(benefitId: String, benefitList: List<BenefitData>)
    }

    // カテゴリごとに直前の通信だけを残す
    private val subscriptions = HashMap<String, Subscription?>()

    /**
     * 話題の特集（新着カテゴリ）
     */
    fun executeGetTopics(activity: MAActivity, listener: OnFinishListener) {
        // Topics fetch up to 10 items; the other categories fetch 1.
        execute(activity, BenefitCategoryUtil.CATEGORY_ID_NEW, TOPICS_LIMIT, listener)
    }

    /**
     * アスリートch（先頭の1件を表示）
     */
    fun executeGetAthleteCh(activity: MAActivity, listener: OnFinishListener) {
        execute(activity, BenefitCategoryUtil.CATEGORY_ID_ATHLETE_CH, 1, listener)
    }

    /**
     * 健康ナビ（先頭の1件を表示）
     */
    fun executeGetHealthNavi(activity: MAActivity, listener: OnFinishListener) {
        execute(activity, BenefitCategoryUtil.CATEGORY_ID_HEALTH_NAVI, 1, listener)
    }

    private fun execute(activity: MAActivity, categoryId: String, limit: Int, listener: OnFinishListener) {
        // エラー時も空のリストを通知する
        val list = ArrayList<BenefitData>()
        // Only the newest request per category reports back; different categories run side by
        // side.
        subscriptions[categoryId]?.unsubscribe()
        // 引数は通信項目の順（n_limit, n_benefit_type, n_category_id, window id, user agent）
        subscriptions[categoryId] = MaBaasApiUtil.execGetUserIndividualCategoryBenefit(
            limit,
            null,
            categoryId,
            activity.windowId,
            activity.getUserAgent(),
            object : Observer<MaBaasApiGetUserIndividualBenefitResult> {

                override fun onCompleted() {
                    // Only logs; the listener is called from onNext or onError.
                    LogUtil.d("${activity.javaClass.name} onCompleted")
                }

                override fun onError(e: Throwable) {
                    LogUtil.d("${activity.javaClass.name} onError")
                    // Errors also report, so a failed request still reaches the listener.
                    listener.onFinished(categoryId, list)
                }

                override fun onNext(result: MaBaasApiGetUserIndividualBenefitResult?) {
                    // A null result or a stat other than "ok" still reports, with an empty list.
                    if ("ok" == result?.stat) {
                        result.benefitDataList?.let { list.addAll(it) }
                    }
                    listener.onFinished(categoryId, list)
                }
            },
            {
                it as Throwable
            }
        )
    }
}
