/*
 * Handles the auto-login result on first access. On success, initialCondition is set to Retry and
 * initial registration runs again. On failure, initialCondition is set to Complete and the
 * progress indicator is hidden; no message is shown.
 */
package com.lv.imanara.custom.member.card

import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.network.ApiConstant

/**
 * 初回アクセス時のAutoLoginExecutorからのコールバック
 */
internal class PointCardInitialRegisterLoginListener(
    private val activity: PointCardActivity
) : AutoLoginListener {

    override fun onSuccess() {
        activity.initialCondition = ApiConstant.Condition.Retry
        activity.execInitialRegister()
    }

    override fun onFailure() {
        activity.initialCondition = ApiConstant.Condition.Complete
        activity.hideProgress(activity.binding.customPointCardProgress)
    }
}
