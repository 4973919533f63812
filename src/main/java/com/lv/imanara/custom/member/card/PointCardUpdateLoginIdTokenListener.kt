/*
 * Handles the auto-login result after a login ID token check. On success, updateLoginCondition is
 * set to Retry and updateLoginId runs again. On failure, a need-login dialog shows the error
 * message from the stored token-check result.
 */
package com.lv.imanara.custom.member.card

import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.result.CheckLoginIdTokenResult

/**
 * UpdateLoginIdTokenからのコールバックを処理する
 */
internal class PointCardUpdateLoginIdTokenListener(
    private val activity: PointCardActivity,
    private val result: CheckLoginIdTokenResult
) : AutoLoginListener {

    override fun onSuccess() {
        activity.updateLoginCondition = ApiConstant.Condition.Retry
        activity.updateLoginId()
    }

    /**
     * Unlike the other failure handlers here, this one changes no condition and hides no progress
     * indicator.
     */
    override fun onFailure() {
        val message = result.displayErrorMessage(activity)
        val dialog = CustomDialogUtil.createNeedLogin(activity, message)
        dialog.show()
    }
}
