/*
 * Handles the auto-login result that follows a point-rank request. On success, pointRankCondition
 * is set to Retry and the activity reloads. On failure, the token update executor is cancelled, a
 * login guidance dialog may be shown, the condition becomes Complete and the progress indicator is
 * hidden.
 */
package com.lv.imanara.custom.member.card

import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.result.PointRankResult

/**
 * ポイントランク取得時のAutoLoginExecutorからのコールバック
 */
internal class PointCardExecutorCompletedLoginListener(
    private val activity: PointCardActivity,
    private val result: PointRankResult
) : AutoLoginListener {

    override fun onSuccess() {
        activity.pointRankCondition = ApiConstant.Condition.Retry
        activity.reload()
    }

    /**
     * The message is taken from the failed PointRankResult given in the constructor, not from the
     * login attempt itself.
     */
    override fun onFailure() {
        val message = result.displayErrorMessage(activity)
        activity.updateLoginIdTokenExecutor.cancel()
        // isShowLoginGuidance is a shared static flag. Clearing it after the dialog is shown means
        // later failures skip the dialog while the flag stays false.
        if (CustomDialogUtil.isShowLoginGuidance) {
            CustomDialogUtil.showLoginGuidance(activity, message).show()
            CustomDialogUtil.isShowLoginGuidance = false
        }
        activity.pointRankCondition = ApiConstant.Condition.Complete
        activity.hideProgress(activity.binding.customPointCardProgress)
    }
}
