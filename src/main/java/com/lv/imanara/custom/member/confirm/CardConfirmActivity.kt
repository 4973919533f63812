/*
 * Collects a point card number, name, birthday, mail address and consent on a data-bound screen,
 * validates them, and sends them as a ConfirmCardHolderRequest through a BaseExecutor whose result
 * arrives in onCompleted. The view model is built from the code passed in the launching intent,
 * and the click handler reads its current values at tap time. Validation writes error text onto
 * each input field, then moves the domain notice depending on the mail confirmation error. A
 * pending request is cancelled in onPause, and the progress indicator is hidden both in onResume
 * and when a result arrives. Success clears every input and shows a completion dialog, while
 * failure shows a network or error dialog.
 */
package com.lv.imanara.custom.member.confirm

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.convertString
import com.lv.imanara.custom.member.common.transTsuruhaConfirmCardHolderCheckError
import com.lv.imanara.custom.member.common.transTsuruhaPointCardMembershipRule
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.ConfirmCardHolderRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCardConfirmBinding
import retrofit.client.Response

class CardConfirmActivity : CustomBaseActivity(), ExecutorListener<BaseResult>
{
    private lateinit var binding: CustomActivityCardConfirmBinding
    /**
     * Shared by the confirm button, which starts requests, and onPause, which cancels them.
     */
    private val executor = BaseExecutor(this)

    companion object {
        private const val INTENT_KEY_CODE = "INTENT_KEY_CODE"

        /**
         * カード引き継ぎ画面
         */
        fun start(
            activity: MAActivity,
            code: String?
        ) {
            // Opens this screen for a result with request code 1000 and no transition animation;
            // the code may be null and is read back in onCreateCalled.
            val intent = Intent(activity, CardConfirmActivity::class.java)
            intent.putExtra(INTENT_KEY_CODE, code)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.getCurrentOrderOfTabBar())
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.custom_activity_card_confirm)

        // ツールバーの色反映
        setToolbarTitleTextColor()
        // タブを表示する
        addTabBar()
        setSupportActionBar(binding.toolBar)

        // ツールバーのUPボタン有効
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // the factory's code only matters when the model is first created.
        binding.model = ViewModelProviders.of(this, ViewModelFactory(intent.getStringExtra(INTENT_KEY_CODE)))
            .get(CardConfirmViewModel::class.java)

        // バインド設定
        binding.lifecycleOwner = this

        // 確認ボタン
        binding.customConfirmButton.setOnClickListener {
            // Nothing is sent and no progress is shown while any field has an error; checkValidate
            // has already put the messages on the fields.
            if (!checkValidate()) {
                return@setOnClickListener
            }
            showProgress(binding.customConfirmProgress)
            // A null model or field leaves that request field null. The mail confirmation value is
            // only validated and is not sent.
            val request = ConfirmCardHolderRequest().apply {
                this.pointCid = binding.model?.pointCid?.value
                this.nameSei = binding.model?.nameSei?.value
                this.nameMei = binding.model?.nameMei?.value
                this.birthday = binding.model?.birthday?.value
                this.mailAddress = binding.model?.mailAddress?.value
                this.consentFlag = binding.model?.consentFlag?.value?.convertString()
            }
            executor.exec(this@CardConfirmActivity, request)
        }

        // お問い合わせ
        binding.customConfirmForgot.setOnClickListener {
            // タップログ
            GoogleAnalyticsUtil.send(this@CardConfirmActivity, "CONFIRM_CARDHOLDER_BTN_INQUIRY")
            // The inquiry button goes to the card holder check error flow, and the tap is logged
            // first.
            Logic(this@CardConfirmActivity).transTsuruhaConfirmCardHolderCheckError(
                this@CardConfirmActivity
            )
        }

        // 会員規約
        binding.customConfirmTermsButton.setOnClickListener {
            // タップログ
            GoogleAnalyticsUtil.send(this@CardConfirmActivity, "CONFIRM_CARDHOLDER_BTN_MEMBER_TERMS")
            Logic(this@CardConfirmActivity).transTsuruhaPointCardMembershipRule()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another screen is reported again.
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        // Hides the indicator on return, so a request cancelled in onPause does not leave it
        // spinning.
        hideProgress(binding.customConfirmProgress)
    }

    override fun onPause() {
        super.onPause()
        // Stops the request when the screen leaves the foreground, so no result is handled while
        // paused.
        executor.cancel()
    }

    override fun onCompleted(result: BaseResult?, response: Response?) {
        hideProgress(binding.customConfirmProgress)
        // A null result is treated as a network failure and gets the no-network dialog.
        if (result == null) {
            GoogleAnalyticsUtil.send(this, "CONFIRM_CARDHOLDER_BTN_CONFIRM_FAIL")
            DialogUtil.showNoNetworkDialog(this)
            return
        }
        // A result that is not a success shows its own error message in an OK dialog.
        if (!result.isSuccess()) {
            GoogleAnalyticsUtil.send(this, "CONFIRM_CARDHOLDER_BTN_CONFIRM_FAIL")
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        // 成功時のログ
        GoogleAnalyticsUtil.send(this, "CONFIRM_CARDHOLDER_BTN_CONFIRM_SUCCESS")

        // Amplitude
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Source", "card")
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Sign Up Complete E-mail", eventProperty))

        // 完了ダイアログ
        CustomDialogUtil.createConfirmComplete(this, null).show()

        // 成功時は入力項目をクリア
        binding.customConfirmPointCid.editText?.setText("")
        // The name fields are cleared directly, while the other inputs are cleared through their
        // inner editText, which may be null.
        binding.customConfirmNameSei.setText("")
        binding.customConfirmNameMei.setText("")
        binding.customConfirmBirthday.editText?.setText("")
        binding.customConfirmMail.editText?.setText("")
        binding.customConfirmMailConfirm.editText?.setText("")
        binding.customConfirmSwitch.isChecked = false
    }

    /**
     * 入力チェック
     */
    private fun checkValidate(): Boolean {
        // All five checks run even after one fails, so every field shows its error at once.
        val validator = UserInputValidator(this)
        binding.apply {
            customConfirmPointCid.error = validator.pointCid(model?.pointCid?.value)
            customConfirmName.error = validator.name(model?.nameSei?.value, model?.nameMei?.value)
            customConfirmBirthday.error = validator.birthday(model?.birthday?.value)
            customConfirmMail.error = validator.mail(model?.mailAddress?.value)
            // The confirmation address is checked against the entered mail address.
            customConfirmMailConfirm.error = validator.mail(model?.mailAddressConfirm?.value, model?.mailAddress?.value)
        }
        // Runs before returning, so the notice margin matches the latest confirmation error.
        updateLayout()
        // The input is valid only when all five fields have no error.
        return binding.customConfirmPointCid.error == null
                && binding.customConfirmName.error == null
                && binding.customConfirmBirthday.error == null
                && binding.customConfirmMail.error == null
                && binding.customConfirmMailConfirm.error == null
    }

    /**
     * レイアウト調整
     */
    private fun updateLayout()
    {
        // ドメイン案内文の上マージン
        val domainMessage = findViewById<TextView>(R.id.custom_confirm_domain_message)
        val layoutParams = domainMessage.layoutParams as ViewGroup.MarginLayoutParams
        // While the confirmation error text is shown, the notice keeps a zero top margin so it
        // sits below that text.
        if (binding.customConfirmMailConfirm.error != null)
        {
            layoutParams.setMargins(layoutParams.leftMargin, 0,
                layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        else
        {
            // Pulls the notice up by 12 dp. For example, at density 2.0 this gives −24 + 0.5 =
            // −23.5, and toInt truncates that to −23 px.
            val topMargin = -12 * resources.displayMetrics.density + 0.5f
            layoutParams.setMargins(layoutParams.leftMargin, topMargin.toInt(),
                layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        // Assigning the params back makes the view apply the new margin.
        domainMessage.layoutParams = layoutParams
    }
}
