/*
 * Screen where a member who is not in the NotLogin state changes their mail address. On each
 * resume it first sends an inquiry request through initialRegisterExecutor, and re-sends it until
 * one succeeds; only that success marks initialCondition Complete and hides the progress
 * indicator. The confirm button validates both address fields, then sends a change request whose
 * result comes back to this activity's own onCompleted. On both paths, a need-login result calls
 * autoLogin and, if that succeeds, resends the same request. Both executors are cancelled in
 * onPause, so an unfinished inquiry starts again on the next resume.
 */
package com.lv.imanara.custom.member.mail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.network.ApiConstant.Condition
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.request.ChangeLoginIdRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.dortalor.R
import com.dortalor.databinding.CustomActivityChangeMailBinding
import retrofit.client.Response

class ChangeMailActivity: CustomBaseActivity(), ExecutorListener<BaseResult> {
    companion object {
        /**
         * A member in NotLogin is sent to the login screen with MAIL as the next screen; otherwise
         * this screen opens, carrying the caller's tab bar order, with no transition animation.
         */
        fun start(activity: MAActivity) {
            val memberInfo = MemberInfo.getInstance(activity)
            if (memberInfo.loginStatus() == MemberInfo.LoginStatus.NotLogin) {
                LoginActivity.start(activity, LoginActivity.NextActivity.MAIL)
            } else {
                val intent = Intent(activity, ChangeMailActivity::class.java)
                intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    private lateinit var binding: CustomActivityChangeMailBinding
    private val memberInfo = MemberInfo.getInstance(this)
    /**
     * Condition for the change request that is handed to autoLogin; exec resets it to Initial and
     * each handled result sets it to Complete.
     */
    private var condition = Condition.Initial
    private val executor = BaseExecutor(this)

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_change_mail)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The layout's fields bind to this view model's LiveData, and setting lifecycleOwner lets
        // those bindings observe it.
        binding.model = ViewModelProviders.of(this).get(ChangeMailViewModel::class.java)
        binding.lifecycleOwner = this

        // Nothing is sent unless both fields pass; checkValidate also puts any error message on
        // the failing field.
        binding.customConfirmButton.setOnClickListener {
            if (!checkValidate()) return@setOnClickListener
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
        hideProgress(binding.customChangeMailProgress)

        // Until an inquiry has succeeded, every resume resets the condition to Initial and asks
        // again.
        if (initialCondition != Condition.Complete) {
            initialCondition = Condition.Initial
            execInitialRegister()
        }
    }

    override fun onPause() {
        // Cancels both requests that may be in flight; onResume re-sends the inquiry if it had not
        // completed.
        executor.cancel()
        initialRegisterExecutor.cancel()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK from a launched activity closes this screen, whatever
        // the request code.
        if (resultCode == Activity.RESULT_OK) return
        finish()
    }

    //region 初期登録チェック

    private var initialCondition = Condition.Initial
    /**
     * Shows progress and sends an inquiry with the stored auth token; the answer arrives in
     * initialRegisterExecutor's listener, which hides progress only on success.
     */
    fun execInitialRegister() {
        showProgress(binding.customChangeMailProgress)
        val request = InquiryMemberRequest()
        request.authToken = memberInfo.authToken
        initialRegisterExecutor.exec(this, request)
    }

    /**
     * Handles the inquiry result in order: null shows a no-network dialog that closes the screen,
     * need-login tries auto-login, any other failure shows the message and closes, and success
     * marks the check Complete.
     */
    private val initialRegisterExecutor = InitialRegisterExecutor(object : ExecutorListener<InitialRegisterResult> {
        override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
            if (result == null) {
                val dialog = CustomDialogUtil.createNoNetwork(this@ChangeMailActivity) { _, _ ->
                    finish()
                }
                dialog.show()
                return
            }

            if (result.needLogin()) {
                autoLogin(this@ChangeMailActivity, initialCondition, object : AutoLoginListener {
                    override fun onSuccess() {
                        // Marks the repeated inquiry as a retry, so a second need-login answer
                        // reaches autoLogin with Retry.
                        initialCondition = Condition.Retry
                        execInitialRegister()
                    }

                    override fun onFailure() {
                        val dialog = CustomDialogUtil.createNeedLogin(this@ChangeMailActivity, result.displayErrorMessage(this@ChangeMailActivity))
                        dialog.show()
                    }
                })
                return
            }

            if (!result.isSuccess()) {
                DialogUtil.showOKDialog(this@ChangeMailActivity, result.displayErrorMessage(this@ChangeMailActivity), DialogInterface.OnClickListener { _, _ ->
                    finish()
                })
                return
            }

            initialCondition = Condition.Complete
            hideProgress(binding.customChangeMailProgress)
            sendAmplitudeEditProfileEvent("メールアドレス")
        }
    })

    //endregion

    //region メールアドレス変更

    private fun exec() {
        condition = Condition.Initial
        showProgress(binding.customChangeMailProgress)
        val request = ChangeLoginIdRequest()
        request.authToken = memberInfo.authToken
        // Only the first address is sent; the confirmation field is used only in validation.
        request.mailAddress = binding.model?.mailAddress?.value
        executor.exec(this, request)
    }

    /**
     * Both checks run before returning, so each field shows its own error at once. The
     * confirmation is validated together with the first address. Returns true only when neither
     * field has an error.
     */
    private fun checkValidate(): Boolean {
        val validator = UserInputValidator(this)
        binding.customChangeMailMail.error = validator.mail(binding.model?.mailAddress?.value)
        binding.customChangeMailConfirm.error = validator.mail(binding.model?.mailAddressConfirm?.value, binding.model?.mailAddress?.value)

        return binding.customChangeMailMail.error == null && binding.customChangeMailConfirm.error == null
    }

    /**
     * Result of the change request. A null result is treated as a network failure and is recorded
     * as a change failure.
     */
    override fun onCompleted(result: BaseResult?, response: Response?) {
        LogUtil.d("response:" + response?.body)
        LogUtil.d("result:" + result?.toString())

        if (result == null) {
            GoogleAnalyticsUtil.send(this, "CHANGE_LOGINID_BTN_CHANGE_FAIL")

            condition = Condition.Complete
            hideProgress(binding.customChangeMailProgress)

            condition = Condition.Complete

            DialogUtil.showNoNetworkDialog(this)

            return
        }

        // Progress stays shown while autoLogin runs. A successful login calls exec again with the
        // same input; a failed one records a failure and shows the login-required dialog.
        if (result.needLogin()) {
            autoLogin(this@ChangeMailActivity, condition, object : AutoLoginListener {
                override fun onSuccess() {
                    condition = Condition.Retry
                    exec()
                }

                override fun onFailure() {
                    GoogleAnalyticsUtil.send(this@ChangeMailActivity, "CHANGE_LOGINID_BTN_CHANGE_FAIL")

                    val dialog = CustomDialogUtil.createNeedLogin(this@ChangeMailActivity, result.displayErrorMessage(this@ChangeMailActivity))
                    dialog.show()
                }

            })
            return;
        }

        // Past the need-login branch the request has finished either way, so progress is hidden
        // before checking for success.
        condition = Condition.Complete
        hideProgress(binding.customChangeMailProgress)

        if (!result.isSuccess()) {
            GoogleAnalyticsUtil.send(this, "CHANGE_LOGINID_BTN_CHANGE_FAIL")

            condition = Condition.Complete
            // On failure the screen stays open with the result's error message, so the address can
            // be corrected and sent again.
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        GoogleAnalyticsUtil.send(this, "CHANGE_LOGINID_BTN_CHANGE_SUCCESS")

        // Success records the event and shows the completion dialog with a null listener.
        val dialog = CustomDialogUtil.createConfirmComplete(this@ChangeMailActivity, null)
        dialog.show()
    }

    //endregion
}
