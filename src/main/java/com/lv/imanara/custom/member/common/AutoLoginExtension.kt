/*
 * Re-authenticates the member with the login ID and password saved in MemberInfo and reports the
 * outcome through an AutoLoginListener. The current login is always marked expired first, so even
 * the early failure paths leave the member logged out until a login succeeds. A Retry condition or
 * a missing login ID ends at once with onFailure. Otherwise a LoginRequest is built, the SFMC
 * profile is updated, and the request is sent. The executor callback then either saves the result
 * and calls onSuccess, or calls onFailure.
 */
package com.lv.imanara.custom.member.common

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.AuthenticationExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.LoginRequest
import com.lv.imanara.custom.member.network.result.AuthenticationResult
import com.lv.imanara.custom.sfmc.SFMCUtil
import retrofit.client.Response

/**
 * 自動ログイン
 */
fun MAActivity.autoLogin(
        activity: MAActivity,
        condition: ApiConstant.Condition,
        listener: AutoLoginListener
) {
    // ログインの有効期限を切れにしておく
    MemberInfo.getInstance(activity).expire()

    // すでに自動ログインを実施している場合は処理しない
    if (condition == ApiConstant.Condition.Retry) {
        // Retry means an automatic login was already tried, so this stops here to avoid looping;
        // expire() above has already run.
        listener.onFailure()
        return
    }

    // ログインIDが保存されていない場合は処理しない
    val memberInfo = MemberInfo.getInstance(this)
    if (memberInfo.loginId.isNullOrEmpty()) {
        listener.onFailure()
        return
    }

    // Each branch of the callback calls exactly one listener method, and the listener is only
    // called after the request has finished.
    val executor = AuthenticationExecutor(object : ExecutorListener<AuthenticationResult> {

        override fun onCompleted(result: AuthenticationResult?, response: Response?) {
            // A null result, such as when no result was produced, fails without calling logout, so
            // the saved credentials stay for a later attempt.
            if (result == null) {
                listener.onFailure()
                return
            }

            if (!result.isSuccess()) {
                // 失敗した場合は、ログイン情報を削除
                memberInfo.logout()
                listener.onFailure()
                return
            }

            // ログイン処理に成功した場合は、ログイン情報を保存
            memberInfo.save(result)

            listener.onSuccess()
        }

    })

    // Both values come from the same MemberInfo instance checked above; only the ID was checked
    // for emptiness, not the password.
    val request = LoginRequest().apply {
        loginId = memberInfo.loginId
        loginPassword = memberInfo.loginPassword
    }

    // SFMCへユーザー情報を送信
    SFMCUtil.updateProfile(this)

    // ログイン
    executor.exec(this, request)
}
