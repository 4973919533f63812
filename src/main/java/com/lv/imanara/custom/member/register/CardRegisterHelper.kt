/*
 * Builds the member-registration requests, screen texts, field visibility, dialogs and analytics
 * for one of three cases picked by RegisterStatus: editing an existing member, registering a card
 * holder, or registering a new member. A screen first sends requestInitial() to check the one-time
 * token or load the member, then builds the submission with request(password) and passes it to
 * exec(). exec() hands it to one of two executors, and both report back through
 * listener.didComplete(result, response). A successful registration also stores the authentication
 * result in the shared MemberInfo, and the dialogs call didConfirm() and didComplete() on the same
 * listener.
 */
package com.lv.imanara.custom.member.register

import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.UserProperty
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.network.executor.AuthenticationExecutor
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.BaseMemberRequest
import com.lv.imanara.custom.member.network.request.CheckCardHolderTokenRequest
import com.lv.imanara.custom.member.network.request.CheckMailAddressHolderTokenRequest
import com.lv.imanara.custom.member.network.request.InquiryMemberRequest
import com.lv.imanara.custom.member.network.request.RegisterCardMemberRequest
import com.lv.imanara.custom.member.network.request.RegisterMemberRequest
import com.lv.imanara.custom.member.network.request.TokenRequest
import com.lv.imanara.custom.member.network.request.UpdateMemberRequest
import com.lv.imanara.custom.member.network.result.AuthenticationResult
import com.lv.imanara.custom.member.network.result.BaseResult
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import com.dortalor.R

import org.joda.time.DateTime

import retrofit.client.Response

/**
 * カード会員登録時に複数のフォームからリクエストを生成するロジック
 */

class CardRegisterHelper(
        val context: Context,
        val status: RegisterStatus,
        private val oneTimeToken: String?,
        val listener: CardRegisterHelperListener) {

    /**
     * バーコード会員か新規登録か既に登録しているか
     */

    enum class RegisterStatus {
        Possession, Newcomer, Registered
    }

    /**
     * Used only for profile updates, and it passes the result to the listener unchanged.
     */
    private val baseExecutor: BaseExecutor = BaseExecutor(object : ExecutorListener<BaseResult> {
        override fun onCompleted(result: BaseResult?, response: Response?) {
            listener.didComplete(result, response)
        }
    })

    /**
     * Used for both registration requests. Only a non-null, successful result is saved to
     * MemberInfo and marks the senior flow, but the listener is called in every case, including
     * failure or a null result.
     */
    private val authenticationExecutor: AuthenticationExecutor = AuthenticationExecutor(object : ExecutorListener<AuthenticationResult> {
        override fun onCompleted(result: AuthenticationResult?, response: Response?) {
            if (result != null && result.isSuccess()) {
                memberInfo.save(result)
                memberInfo.isNeedSeniorFlow = true
            }
            listener.didComplete(result, response)
        }
    })


    /**
     * Declared after the executors, so it is set only after they are built. That works because the
     * callbacks read it only when a response arrives, never during construction.
     */
    private val memberInfo: MemberInfo = MemberInfo.getInstance(context)

    /**
     * Any request type other than the three matched ones is ignored, so neither executor runs and
     * the listener is never called.
     */
    fun exec(activity: MAActivity, requestBase: BaseMemberRequest) {
        when (requestBase) {
            is UpdateMemberRequest -> baseExecutor.exec(activity, requestBase)
            is RegisterCardMemberRequest -> authenticationExecutor.exec(activity, requestBase)
            is RegisterMemberRequest -> authenticationExecutor.exec(activity, requestBase)
        }
    }

    /**
     * The password is ignored when editing, because the update request carries only the saved auth
     * token. For the two registration cases, a null one-time token or password is passed through
     * as is.
     */
    fun request(loginPassword: String?): BaseMemberRequest {
        return when (status) {
            RegisterStatus.Registered -> {
                UpdateMemberRequest().apply {
                    authToken = memberInfo.authToken
                }
            }
            RegisterStatus.Possession -> {
                RegisterCardMemberRequest().apply {
                    oneTimeToken = this@CardRegisterHelper.oneTimeToken
                    this.loginPassword = loginPassword
                }
            }
            RegisterStatus.Newcomer -> {
                RegisterMemberRequest().apply {
                    oneTimeToken = this@CardRegisterHelper.oneTimeToken
                    this.loginPassword = loginPassword
                }
            }
        }
    }

    /**
     * Builds the first request for the screen: editing loads the member with the saved auth token,
     * while the two registration cases check the one-time token with a request matching their
     * case.
     */
    fun requestInitial(): TokenRequest {
        return when (status) {
            RegisterStatus.Registered -> {
                InquiryMemberRequest().apply {
                    authToken = memberInfo.authToken
                }
            }
            RegisterStatus.Possession -> {
                CheckCardHolderTokenRequest().apply {
                    oneTimeToken = this@CardRegisterHelper.oneTimeToken
                }
            }
            RegisterStatus.Newcomer -> {
                CheckMailAddressHolderTokenRequest().apply {
                    oneTimeToken = this@CardRegisterHelper.oneTimeToken
                }
            }
        }
    }

    /**
     * Editing shows the change wording, and both registration cases share the register wording.
     */
    fun title(): Int {
        return when (status) {
            RegisterStatus.Registered -> R.string.custom_change_title
            else -> R.string.custom_register_title
        }
    }

    fun buttonTitle(): Int {
        return when (status) {
            RegisterStatus.Registered -> R.string.custom_change_button
            else -> R.string.custom_register_confirm_button
        }
    }

    /**
     * Mail, password and auto-login are hidden only when editing, so a registered member's mail
     * address, password and auto-login are not changed on this screen.
     */
    fun mailVisibility(): Int {
        return when (status) {
            RegisterStatus.Registered -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun passwordVisibility(): Int {
        return when (status) {
            RegisterStatus.Registered -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * The card number is shown only for a card holder, who registers an existing card.
     */
    fun cardNumberVisibility(): Int {
        return when (status) {
            RegisterStatus.Possession -> View.VISIBLE
            else -> View.GONE
        }
    }


    /**
     * The birthday can be entered at registration but stays locked when editing.
     */
    fun isBirthdayEnabled(): Boolean {
        return when (status) {
            RegisterStatus.Registered -> false
            else -> true
        }
    }

    fun autoLoginVisibility(): Int {
        return when (status) {
            RegisterStatus.Registered -> View.GONE
            else -> View.VISIBLE
        }
    }


    /**
     * Whichever dialog is shown, its button calls listener.didConfirm(), and the caller is
     * expected to send the request from there.
     */
    fun showConfirmDialog(activity: MAActivity) {
        when (status) {
            RegisterStatus.Registered -> {
                CustomDialogUtil.createChangeConfirm(activity, DialogInterface.OnClickListener { dialog, which ->
                    listener.didConfirm()
                }).show()
            }
            else -> {
                CustomDialogUtil.createRegisterConfirm(activity, DialogInterface.OnClickListener { dialog, which ->
                    listener.didConfirm()
                }).show()
            }
        }
    }

    /**
     * Editing finishes as soon as the dialog button is pressed.
     */
    fun showCompleteDialog(activity: MAActivity) {
        when (status) {
            RegisterStatus.Registered -> {
                CustomDialogUtil.createChangeComplete(activity, DialogInterface.OnClickListener { dialogInterface, i ->
                    listener.didComplete()
                }).show()
            }
            else -> {
                // After registration, benefits are fetched again, and didComplete() runs only in
                // that fetch's callback, so the next screen sees the new member's benefits.
                CustomDialogUtil.createRegisterComplete(activity, DialogInterface.OnClickListener { dialog, which ->
                    BenefitRepositoryImpl.getInstance(activity).fetchAll({
                        listener.didComplete()
                    }, activity)
                }).show()
            }
        }
    }

    /**
     * Sends one analytics event for the postal-code confirm button, named for the current case.
     */
    fun sendConfirmPostalCode() {
        when (status) {
            RegisterStatus.Registered -> {
                GoogleAnalyticsUtil.send(context, "CHANGE_MEMBER_INFO_BTN_CONFIRM_POSTCODE")
            }
            RegisterStatus.Possession -> {
                GoogleAnalyticsUtil.send(context, "CARD_REG_MEMBER_BTN_CONFIRM_POSTCODE")
            }
            RegisterStatus.Newcomer -> {
                GoogleAnalyticsUtil.send(context, "REG_MEMBER_BTN_CONFIRM_POSTCODE")
            }
        }
    }

    fun sendRegisterSuccess(autoLogin: Boolean?) {
        // A null flag sends nothing at all, including the sign-up event and user property.
        autoLogin ?: return

        // Editing hides auto-login, so its event carries a null value. For example, a new member
        // with autoLogin = true sends AUTO_LOGIN_ON, and with false sends AUTO_LOGIN_OFF.
        val value: String? = when {
            autoLoginVisibility() == View.GONE -> null
            autoLogin -> "AUTO_LOGIN_ON"
            else -> "AUTO_LOGIN_OFF"
        }

        // Only the two registration cases also log the sign-up completion to Amplitude. A profile
        // change does not.
        when (status) {
            RegisterStatus.Registered -> {
                GoogleAnalyticsUtil.send(context, "CHANGE_MEMBER_INFO_BTN_CHANGE_SUCCESS", value)
            }
            RegisterStatus.Possession -> {
                GoogleAnalyticsUtil.send(context, "CARD_REG_MEMBER_BTN_REG_MEMBER_SUCCESS", value)
                this.sendSignUpCompleteEvent()
                this.setSignUpCompleteUserProperty()
            }
            RegisterStatus.Newcomer -> {
                GoogleAnalyticsUtil.send(context, "REG_MEMBER_BTN_REG_MEMBER_SUCCESS", value)
                this.sendSignUpCompleteEvent()
                this.setSignUpCompleteUserProperty()
            }
        }
    }

    /**
     * Mirrors sendRegisterSuccess with failure event names, but it sends no value and no Amplitude
     * calls.
     */
    fun sendRegisterFailure() {
        when (status) {
            RegisterStatus.Registered -> {
                GoogleAnalyticsUtil.send(context, "CHANGE_MEMBER_INFO_BTN_CHANGE_FAIL")
            }
            RegisterStatus.Possession -> {
                GoogleAnalyticsUtil.send(context, "CARD_REG_MEMBER_BTN_REG_MEMBER_FAIL")
            }
            RegisterStatus.Newcomer -> {
                GoogleAnalyticsUtil.send(context, "REG_MEMBER_BTN_REG_MEMBER_FAIL")
            }
        }
    }

    /**
     * Sends a sign-up completion event with no extra properties.
     */
    private fun sendSignUpCompleteEvent() {
        val event = AmplitudeEventData("Complete Sign Up")
        AmplitudeManager.getInstance().sendEvent(event)
    }

    /**
     * Stores the current time, formatted by MADateTimeUtil, as the user's registration date
     * property.
     */
    private fun setSignUpCompleteUserProperty() {
        val now = DateTime.now()
        val userProperty = UserProperty()
        userProperty.addUserProperty("アプリ会員登録日時", MADateTimeUtil.convertToJSTyyyy_slash_MM_slash_dd(now))
        AmplitudeManager.getInstance().setUserProperty(userProperty)
    }

}
