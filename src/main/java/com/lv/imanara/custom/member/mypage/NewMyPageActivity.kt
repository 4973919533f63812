/*
 * Shows a member's my page, with point and rank data, member information and a barcode. A resume
 * with data missing starts a chain: reload sends the point inquiry, and a successful result calls
 * execInitialRegister for member information, both written into MyPageViewModel. Each of the three
 * executors keeps its own Condition: Initial while it runs, Retry after a successful auto-login,
 * and Complete when finished. The overridden hideProgress removes the overlay only when all three
 * are Complete. Local broadcasts either clear the view model or start a login-ID change that uses
 * a one-time token stored in the view model.
 */
package com.lv.imanara.custom.member.mypage

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.MemberInfoInitializeReceiver
import com.lv.imanara.custom.member.common.UpdateLoginIdReceiver
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.history.PointHistoryActivity
import com.lv.imanara.custom.member.network.ApiConstant.Condition
import com.lv.imanara.custom.member.network.executor.CheckLoginIdTokenExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.executor.PointExecutor
import com.lv.imanara.custom.member.network.request.CheckLoginIdTokenRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.InquiryPointRequest
import com.lv.imanara.custom.member.network.result.CheckLoginIdTokenResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.lv.imanara.custom.member.network.result.PointRankResult
import com.dortalor.R
import com.dortalor.databinding.CustomActivityMyPageNewBinding

import retrofit.client.Response

class NewMyPageActivity : CustomBaseActivity(),
    MemberInfoInitializeReceiver.Listener,
    UpdateLoginIdReceiver.Listener {
    companion object {
        /**
         * Puts the tab bar order for "B04" in the intent. FLAG_ACTIVITY_CLEAR_TOP closes any
         * activities above an existing instance in the task, and overridePendingTransition(0, 0)
         * turns off the switch animation.
         */
        fun start(activity: MAActivity) {
            val intent = Intent(activity, NewMyPageActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_TAB_BAR_ORDER",
                CustomBaseActivity.getOrderOfTabBar("B04")
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    lateinit var binding: CustomActivityMyPageNewBinding
    private val memberInfo = MemberInfo.getInstance(this)
    var pointRankCondition = Condition.Complete
    /**
     * The listener checks in this order: no result, need-login, expired token, failure, success.
     * Only the success path goes on to the member-info request.
     */
    private val pointRankExecutor: PointExecutor = PointExecutor(object : ExecutorListener<PointRankResult> {
        override fun onCompleted(model: PointRankResult?, response: Response?) {
            // A null model is treated as no network. The condition must be set to Complete before
            // hideProgress, because hideProgress checks it.
            if (model == null) {
                pointRankCondition = Condition.Complete
                hideProgress(binding.customMyPageProgress)
                CustomDialogUtil.createNoNetwork(this@NewMyPageActivity, null).show()
                return
            }

            // Clears the stored member info and cancels any pending login-ID check. The OK button
            // then sends the user to the top screen.
            if (model.needLogin(this@NewMyPageActivity)) {
                val message = model.displayErrorMessage(
                    this@NewMyPageActivity)
                MemberInfo.getInstance(this@NewMyPageActivity).initialize()
                updateLoginIdTokenExecutor.cancel()
                DialogUtil.showOKDialog(
                    this@NewMyPageActivity, message,
                    DialogInterface.OnClickListener { _, _ ->
                        Logic(this@NewMyPageActivity).transTop(null)
                    })
                return
            }

            if (model.authTokenExpired()) {
                // The current pointRankCondition is passed in. On success the whole point inquiry
                // runs again through reload, which sets the condition back to Initial.
                this@NewMyPageActivity.autoLogin(
                    this@NewMyPageActivity, pointRankCondition,
                    object : AutoLoginListener {
                        override fun onSuccess() {
                            pointRankCondition = Condition.Retry
                            reload()
                        }

                        override fun onFailure() {
                            val message = model.displayErrorMessage(this@NewMyPageActivity)
                            updateLoginIdTokenExecutor.cancel()
                            // The flag is cleared after the guidance is shown, so later failures
                            // show no guidance while it stays false.
                            if (CustomDialogUtil.isShowLoginGuidance) {
                                CustomDialogUtil.showLoginGuidance(this@NewMyPageActivity, message).show()
                                CustomDialogUtil.isShowLoginGuidance = false
                            }
                            pointRankCondition = Condition.Complete
                            hideProgress(binding.customMyPageProgress)
                        }
                    }
                )
                return
            }

            pointRankCondition = Condition.Complete
            hideProgress(binding.customMyPageProgress)

            if (!model.isSuccess()) {
                DialogUtil.showOKDialog(
                    this@NewMyPageActivity,
                    model.displayErrorMessage(this@NewMyPageActivity),
                    null
                )
                return
            }

            // The view model gets the stored card number first and then the result.
            // execInitialRegister follows, so the member info request is made only after a
            // successful point inquiry.
            binding.model?.update(memberInfo.cardNumber)
            binding.model?.update(model)

            execInitialRegister()
        }
    })

    var initialCondition = Condition.Complete

    private val initialRegisterExecutor = InitialRegisterExecutor(object : ExecutorListener<InitialRegisterResult> {
        override fun onCompleted(model: InitialRegisterResult?, response: Response?) {
            // Unlike the other two listeners, a null result here only ends the request and shows
            // no dialog.
            if (model == null) {
                initialCondition = Condition.Complete
                hideProgress(binding.customMyPageProgress)
                return
            }

            if (model.needLogin()) {
                // Retries are handled only through autoLogin. On success, execInitialRegister
                // sends the request again with the condition reset to Initial.
                this@NewMyPageActivity.autoLogin(
                    this@NewMyPageActivity, initialCondition,
                    object : AutoLoginListener {
                        override fun onSuccess() {
                            initialCondition = Condition.Retry
                            execInitialRegister()
                        }

                        override fun onFailure() {
                            initialCondition = Condition.Complete
                            hideProgress(binding.customMyPageProgress)
                        }
                    }
                )
                return
            }

            initialCondition = Condition.Complete
            hideProgress(binding.customMyPageProgress)

            if (!model.isSuccess()) {
                DialogUtil.showOKDialog(
                    this@NewMyPageActivity,
                    model.displayErrorMessage(this@NewMyPageActivity),
                    null
                )
                return
            }

            binding.model?.updateMemberInfo(model.memberInformation)
        }
    })

    private val updateLoginIdReceiver = UpdateLoginIdReceiver(this)

    var updateLoginCondition = Condition.Complete

    /**
     * Public so the point/rank listener can cancel it on need-login or a failed auto-login.
     */
    val updateLoginIdTokenExecutor = CheckLoginIdTokenExecutor(object : ExecutorListener<CheckLoginIdTokenResult> {
        override fun onCompleted(model: CheckLoginIdTokenResult?, response: Response?) {
            if (model == null) {
                updateLoginCondition = Condition.Complete
                hideProgress(binding.customMyPageProgress)
                CustomDialogUtil.createNoNetwork(this@NewMyPageActivity, null).show()
                return
            }

            if (model.needLogin()) {
                this@NewMyPageActivity.autoLogin(
                    this@NewMyPageActivity, updateLoginCondition,
                    object : AutoLoginListener {
                        override fun onSuccess() {
                            updateLoginCondition = Condition.Retry
                            // updateLoginId does not change the condition, so the retried request
                            // runs with the condition still Retry.
                            updateLoginId()
                        }

                        // On failed auto-login the condition is set to Complete, the spinner is
                        // hidden and the need-login dialog is shown.
                        override fun onFailure() {
                            updateLoginCondition = Condition.Complete
                            hideProgress(binding.customMyPageProgress)
                            CustomDialogUtil.createNeedLogin(
                                this@NewMyPageActivity,
                                model.displayErrorMessage(this@NewMyPageActivity)
                            ).show()
                        }
                    }
                )
                return
            }

            updateLoginCondition = Condition.Complete
            hideProgress(binding.customMyPageProgress)

            if (!model.isSuccess()) {
                DialogUtil.showOKDialog(
                    this@NewMyPageActivity,
                    model.displayErrorMessage(this@NewMyPageActivity),
                    null
                )
                return
            }

            // The analytics event is sent as soon as the call succeeds. The stored member info is
            // saved from the result only when the completion dialog's button is pressed.
            GoogleAnalyticsUtil.send(this@NewMyPageActivity, "CHANGE_LOGINID_API_REQ_SUCCESS")

            CustomDialogUtil.createChangeMailComplete(
                this@NewMyPageActivity,
                DialogInterface.OnClickListener { _, _ ->
                    // Update the member information on the device
                    MemberInfo.getInstance(this@NewMyPageActivity).save(model)
                }).show()
        }
    })

    private val initialReceiver = MemberInfoInitializeReceiver(this)

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_my_page_new)
        binding.lifecycleOwner = this
        // The view model starts with the stored card number and null results for point/rank and
        // member info. onResume uses the view model's flags to decide whether to reload.
        binding.model = ViewModelProviders.of(this).get(MyPageViewModel::class.java)
        binding.model?.update(memberInfo.cardNumber)
        // The cast chooses the PointRankResult overload of update. A bare null would not tell it
        // apart from the card-number overload.
        binding.model?.update(null as PointRankResult?)
        binding.model?.updateMemberInfo(null)

        setToolbarTitleTextColor()

        addTabBar()

        setSupportActionBar(binding.toolBar)

        val filter = IntentFilter("ACTION_MEMBER_INFO_INITIALIZE")
        // Both receivers are registered here and unregistered in onDestroy, so they live as long
        // as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.initialReceiver, filter)

        val updateLoginFilter = IntentFilter("ACTION_UPDATE_LOGIN_ID")
        LocalBroadcastManager.getInstance(this).registerReceiver(
            this.updateLoginIdReceiver, updateLoginFilter)

        // A tap on the barcode raises the screen brightness. onPause restores the user's own
        // setting.
        binding.customMyPageBarcodeImage.setOnClickListener { _ ->
            CoreUtil.brightnessIncrease(this)
        }

        binding.customMyPagePointHistoryLink.setOnClickListener { _ ->
            PointHistoryActivity.start(this)
        }
    }

    override fun onResume() {
        super.onResume()
        hideProgress(binding.customMyPageProgress)
        // A member with no card cannot use this page, so the activity finishes and moves to the
        // top screen.
        if (memberInfo.loginStatus() == MemberInfo.LoginStatus.NoCard) {
            finish()
            Logic(this@NewMyPageActivity).transTop(null)
            return
        }

        // A missing view model or null LiveData value counts as false. For example, hasPointRank
        // true and hasMemberInfo null still leads to reload.
        val hasPointRank = binding.model?.hasPointRank?.value == true
        val hasMemberInfo = binding.model?.hasMemberInfo?.value == true

        // Reload only when point/rank or member information is missing
        if (hasPointRank && hasMemberInfo) {
            return
        }
        reload()
    }

    override fun onPause() {
        // Cancels the point and member-info requests, and resets the member-info condition so it
        // does not keep the overlay up.
        this.pointRankExecutor.cancel()
        this.initialRegisterExecutor.cancel()
        this.initialCondition = Condition.Complete
        CoreUtil.backToUserSetBrightness()
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.initialReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateLoginIdReceiver)
        super.onDestroy()
    }

    /**
     * The overlay stays up until every request has finished. For example, with pointRankCondition
     * Complete and initialCondition Initial, nothing is hidden. It hides when the member-info
     * listener sets Complete and calls this again.
     */
    override fun hideProgress(progressLayout: View) {
        if (pointRankCondition == Condition.Complete &&
            initialCondition == Condition.Complete &&
            updateLoginCondition == Condition.Complete) {
            super.hideProgress(progressLayout)
        }
    }

    /**
     * The overlay is shown before the condition is set to Initial. The request carries the stored
     * card number, PIN and auth token.
     */
    fun reload() {
        showProgress(binding.customMyPageProgress)
        this.pointRankCondition = Condition.Initial
        this.pointRankExecutor.exec(this,
            InquiryPointRequest().apply {
                cardNumber = memberInfo.cardNumber
                pin = memberInfo.pinNumber
                authToken = memberInfo.authToken
            })
    }

    /**
     * Sends only the auth token. It is reached only from a successful point result or a successful
     * auto-login retry.
     */
    fun execInitialRegister() {
        showProgress(binding.customMyPageProgress)
        this.initialCondition = Condition.Initial
        this.initialRegisterExecutor.exec(this,
            InquiryMemberRequest().apply {
                authToken = memberInfo.authToken
            })
    }

    fun updateLoginId() {
        this.updateLoginIdTokenExecutor.exec(this,
            CheckLoginIdTokenRequest().apply {
                // The token comes from the view model, where onUpdateLoginId stores it first. The
                // auth token is read from MemberInfo when each request is built.
                oneTimeToken = binding.model?.oneTimeToken?.value
                authToken = MemberInfo.getInstance(this@NewMyPageActivity).authToken
            })
    }

    /**
     * Nothing is fetched here. The view model is left without point and member data, which the
     * next onResume reload check looks at.
     */
    override fun onInitialize() {
        // Clear the old information
        binding.model?.update(null as PointRankResult?)
        binding.model?.updateMemberInfo(null)
    }

    override fun onUpdateLoginId(oneTimeToken: String?) {
        // The token must be stored before updateLoginId, which reads it from the view model.
        // Setting Initial keeps the overlay up while other requests finish.
        binding.model?.oneTimeToken?.value = oneTimeToken
        updateLoginCondition = Condition.Initial
        showProgress(binding.customMyPageProgress)
        updateLoginId()
    }
}
