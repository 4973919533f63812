/*
 * Asks the server for the current member's campaign count and reduces it to a yes/no for the
 * callback, true when the count is above zero. The request is keyed by the last check date in
 * KaoDataManager, the value TimeCheckAct writes. Every failure path, whether observer error, null
 * result or the extra failure lambda, ends in the callback's onError.
 */
package com.lv.imanara.kao.api

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignCount
import com.lv.imanara.kao.mile.common.KaoDataManager

import rx.Observer
import rx.Subscription

class GetKaoMileCampaignCountExecutor(private val activity: MAActivity, private val callback: GetCampaignCountCallback?) {

    /**
     * Keeps the running request so the next execute call can cancel it.
     */
    private var subscription: Subscription? = null

    fun execute() {
        // Cancels an earlier request still in flight, so it no longer reports to the callback.
        subscription?.unsubscribe()
        subscription = MaBaasApiUtil.execGetKaoMileCampaignCount(
                KaoDataManager.lastKaoMileCheckDate,
                MemberAttributeManager.getValue("attribute_manage_code"),
                activity.windowId,
                activity.getUserAgent(),
                object : Observer<MaBaasApiGetKaoMileCampaignCount?> {
                    override fun onError(e: Throwable) {
                        error()
                    }

                    override fun onNext(result: MaBaasApiGetKaoMileCampaignCount?) {
                        // A null payload counts as an error. For example, a count of 3 gives
                        // onComplete(true) and a count of 0 gives onComplete(false).
                        result?.let {
                            callback?.onComplete(result.count > 0)
                        } ?: error()
                    }

                    override fun onCompleted() {}
                },
                { error(); null })
    }

    /**
     * Every callback call uses ?., so with a null callback all results are dropped.
     */
    private fun error() {
        callback?.onError()
    }

    interface GetCampaignCountCallback {
        fun onComplete(result: Boolean)
        fun onError()
    }
}
