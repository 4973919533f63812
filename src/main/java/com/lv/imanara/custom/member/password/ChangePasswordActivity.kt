/*
 * Shows the password-change screen for a logged-in member. On each resume it first sends an
 * inquiry request through its own executor, and a network or business failure there closes the
 * screen. The confirm button checks the three fields bound to ChangePasswordViewModel, then sends
 * an update request whose reply arrives in onCompleted. Both flows handle replies the same way: a
 * null result means no network, needLogin calls autoLogin and repeats the request on success, and
 * a non-success result shows an error dialog. initialCondition and condition track each flow
 * separately, and onPause cancels both executors.
 */
package com.lv.imanara.custom.member.password

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.UpdateLoginPasswordRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.dortalor.R
import com.dortalor.databinding.CustomActivityChangePasswordBinding
import retrofit.client.Response

class ChangePasswordActivity : CustomBaseActivity() ,ExecutorListener<BaseResult>{
    private val memberInfo = MemberInfo.getInstance(this)
    private val executor = BaseExecutor(this)
    private lateinit var binding: CustomActivityChangePasswordBinding
    /**
     * State of the update flow, handed to autoLogin. exec resets it to Initial, a successful
     * autoLogin sets it to Retry, and the failure replies set it to Complete.
     */
    private var condition: ApiConstant.Condition = ApiConstant.Condition.Initial

    companion object {
        fun start(activity: MAActivity) {
            // A logged-out member goes to login first, with PASSWORD as the screen to open next.
            // Any other status opens this screen directly.
            if (MemberInfo.getInstance(activity).loginStatus() == MemberInfo.LoginStatus.NotLogin) {
                //非ログイン時はログイン画面を表示
                LoginActivity.start(activity, LoginActivity.NextActivity.PASSWORD)
            } else {
                //ログイン時は直接パスワード変更画面を表示
                val intent = Intent(activity, ChangePasswordActivity::class.java)
                // Passes the caller's current tab-bar order on under this key.
                intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.getCurrentOrderOfTabBar())
                activity.startActivity(intent)
                // Zero resource ids turn off the enter and exit animations.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_change_password)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.model = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        binding.customConfirmButton.setOnClickListener {
            // Invalid input stops here. The error messages are already set on the fields by
            // checkValidate.
            if ( !checkValidate() ) return@setOnClickListener
            exec()
        }
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.customChangePasswordProgress)
        // Only the inquiry's success branch sets Complete. So every resume reruns the inquiry
        // until it has succeeded once, for example after onPause cancelled it mid-flight.
        if (initialCondition!=ApiConstant.Condition.Complete) {
            initialCondition = ApiConstant.Condition.Initial
            execInitialRegister()
        }
    }

    override fun onPause() {
        executor.cancel()
        // Cancelling here is paired with onResume, which restarts an inquiry that has not
        // completed.
        initialRegisterExecutor.cancel()
        super.onPause()
    }

    /**
     * State of the inquiry flow, passed to autoLogin in the same way that condition is for the
     * update flow.
     */
    var initialCondition: ApiConstant.Condition = ApiConstant.Condition.Initial
    private val initialRegisterExecutor =
        InitialRegisterExecutor( object : ExecutorListener<InitialRegisterResult> {
            override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
                when {
                    // 通信失敗
                    result == null -> CustomDialogUtil.createNoNetwork(this@ChangePasswordActivity) { _, _ -> finish() }.show()
                    // ログイン切れ
                    result.needLogin() -> autoLogin(this@ChangePasswordActivity, initialCondition, object : AutoLoginListener{
                        override fun onSuccess() {
                            // ログイン後のリトライ
                            initialCondition = ApiConstant.Condition.Retry
                            execInitialRegister()
                        }

                        override fun onFailure() {
                            // エラーダイアログ
                            CustomDialogUtil.createNeedLogin(this@ChangePasswordActivity, result.displayErrorMessage(this@ChangePasswordActivity)).show()
                        }
                    } )
                    // 業務エラーダイアログ&画面閉じる
                    !result.isSuccess() -> {
                        // A business error on the inquiry closes the screen once the user taps OK.
                        DialogUtil.showOKDialog(this@ChangePasswordActivity, result.displayErrorMessage(this@ChangePasswordActivity),  DialogInterface.OnClickListener { _, _ -> finish() })
                    }
                    // 成功
                    else -> {
                        initialCondition = ApiConstant.Condition.Complete
                        hideProgress(binding.customChangePasswordProgress)
                    }
                }
            }
        })

    /**
     * Shows the progress view before sending. Only the success branch of the inquiry hides it.
     */
    fun execInitialRegister() {
        showProgress(binding.customChangePasswordProgress)
        // The inquiry carries only the stored auth token.
        initialRegisterExecutor.exec(this, InquiryMemberRequest().apply {
            authToken = memberInfo.authToken
        } )
    }

    private fun exec() {
        condition = ApiConstant.Condition.Initial
        showProgress(binding.customChangePasswordProgress)
        // The reply goes to this activity's onCompleted, because the activity is the executor's
        // listener.
        executor.exec(this,UpdateLoginPasswordRequest().apply {
            authToken = memberInfo.authToken
            // These values come from the view model. They have already passed checkValidate,
            // unless this call is an autoLogin retry.
            newLoginPassword = binding.model?.newPassword?.value
            loginPassword = binding.model?.password?.value
        })
    }

    private fun checkValidate(): Boolean {
        val checker = UserInputValidator(this)
        // Each validator returns an error message or null. Setting the field's error shows or
        // clears that message.
        binding.customChangePasswordNew.error =  checker.newPassword(binding.model?.newPassword?.value)
        // The confirmation is checked together with the new password.
        binding.customChangePasswordConfirm .error =  checker.newPassword(binding.model?.passwordConfirm?.value , binding.model?.newPassword?.value)
        binding.customChangePasswordPassword .error = checker.oldPassword(binding.model?.password?.value )

        // All three validators run before this test, so every invalid field shows its message at
        // the same time.
        return binding.customChangePasswordNew.error == null &&
                binding.customChangePasswordConfirm .error == null &&
                binding.customChangePasswordPassword.error== null
    }

    override fun onCompleted(result: BaseResult?, response: Response?) {
        when {
            // 通信失敗
            result == null -> {
                GoogleAnalyticsUtil.send(this, "CHANGE_LOGINPW_BTN_CHANGE_FAIL")
                // Complete marks a finished attempt that will not be retried. The next button
                // press starts again from Initial in exec.
                condition = ApiConstant.Condition.Complete
                hideProgress(binding.customChangePasswordProgress)
                DialogUtil.showNoNetworkDialog(this)
            }
            // ログイン切れ
            result.needLogin() -> autoLogin(this, condition, object : AutoLoginListener{
                override fun onSuccess() {
                    // ログイン後のリトライ
                    condition = ApiConstant.Condition.Retry
                    // Repeats the update with the same field values and the refreshed
                    // memberInfo.authToken.
                    exec()
                }

                override fun onFailure() {
                    // エラーダイアログ
                    GoogleAnalyticsUtil.send(this@ChangePasswordActivity, "CHANGE_LOGINPW_BTN_CHANGE_FAIL")
                    CustomDialogUtil.createNeedLogin(this@ChangePasswordActivity, result.displayErrorMessage(this@ChangePasswordActivity)).show()
                }
            } )
            // 業務エラーダイアログ
            !result.isSuccess() -> {
                GoogleAnalyticsUtil.send(this@ChangePasswordActivity, "CHANGE_LOGINPW_BTN_CHANGE_FAIL")
                condition = ApiConstant.Condition.Complete
                hideProgress(binding.customChangePasswordProgress)
                // With a null listener, the dialog only closes, and the screen stays open so the
                // user can edit and try again.
                DialogUtil.showOKDialog(this@ChangePasswordActivity, result.displayErrorMessage(this@ChangePasswordActivity),  null)
            }
            // 成功
            else -> {
                // The new password is saved to memberInfo, RESULT_OK is set and the screen closes
                // only when the user confirms this dialog.
                CustomDialogUtil.createChangePasswordComplete(this@ChangePasswordActivity,  DialogInterface.OnClickListener { _, _ ->
                    GoogleAnalyticsUtil.send(this@ChangePasswordActivity, "CHANGE_LOGINPW_BTN_CHANGE_SUCCESS")
                    sendAmplitudeEditProfileEvent("パスワード")
                    memberInfo.loginPassword = binding.model?.newPassword?.value
                    setResult(RESULT_OK)
                    finish()
                }).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK from an activity started here also closes this screen.
        if (resultCode == Activity.RESULT_OK) return
        finish()
    }

}
