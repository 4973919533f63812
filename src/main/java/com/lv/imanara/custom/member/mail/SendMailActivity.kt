/*
 * Collects a mail address, its confirmation and a consent flag, checks them locally, and sends a
 * ConfirmMailAddressHolderRequest through BaseExecutor, passing the activity itself as the
 * ExecutorListener so the outcome reaches onCompleted. The bound view model holds the typed
 * values, and the confirm button reads them from there. A progress view is shown before each
 * request and hidden on completion and on resume, while onPause cancels the executor.
 */
package com.lv.imanara.custom.member.mail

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
import com.lv.imanara.custom.member.common.transMailNotReceive
import com.lv.imanara.custom.member.common.transTsuruhaPointCardMembershipRule
import com.lv.imanara.custom.member.common.transTsuruhaPrivacyPolicy
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.ConfirmMailAddressHolderRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import com.dortalor.R
import com.dortalor.databinding.CustomActivitySendMailBinding
import retrofit.client.Response

class SendMailActivity : CustomBaseActivity(), ExecutorListener<BaseResult> {

    private lateinit var binding: CustomActivitySendMailBinding
    /**
     * Created once per activity with this as context; onPause calls cancel on it.
     */
    private val executor = BaseExecutor(this)

    /**
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then
     * this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     * <b>Note: Otherwise it is null</b>
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_send_mail)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // ViewModelProviders returns the same SendMailViewModel across configuration changes, so
        // typed values survive rotation; lifecycleOwner lets the layout observe its LiveData.
        binding.model = ViewModelProviders.of(this).get(SendMailViewModel::class.java)
        binding.lifecycleOwner = this
        binding.customConfirmButton.setOnClickListener {
            // Validation runs before the spinner appears, so invalid input only sets field errors
            // and sends nothing.
            if (!checkValidate()) {
                return@setOnClickListener
            }
            showProgress(binding.customConfirmProgress)
            executor.exec(this, ConfirmMailAddressHolderRequest().also {
                it.mailAddress = binding.model?.mailAddress?.value
                it.consentFlag = binding.model?.consentFlag?.value?.convertString()
            })
        }
        binding.customConfirmTermsButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "CONFIRM_MAILADDR_BTN_MEMBER_TERMS")
            Logic(this).transTsuruhaPointCardMembershipRule()
        }
        binding.customConfirmPolicyButton.setOnClickListener {
            Logic(this).transTsuruhaPrivacyPolicy()
        }
        binding.textMailNotReceive.setOnClickListener {
            Logic(this).transMailNotReceive(applicationContext)
        }
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        // Hides any spinner still showing when the screen returns, such as one left after onPause
        // cancelled a request.
        hideProgress(binding.customConfirmProgress)
    }

    override fun onPause() {
        super.onPause()
        executor.cancel()
    }

    companion object {
        fun start(activity: MAActivity) {
            val intent = Intent(activity, SendMailActivity::class.java)

            // The caller's tab bar order goes along as an extra, request code 1000 marks the
            // result for the caller, and zero animations make the switch immediate.
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.getCurrentOrderOfTabBar())
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * A null result is handled as a network failure, and a non-success result shows its own error
     * message; only success logs analytics and an Amplitude event, shows the completion dialog and
     * clears the form.
     */
    override fun onCompleted(result: BaseResult?, response: Response?) {

        hideProgress(binding.customConfirmProgress)
        if (result == null) { // Network fail
            GoogleAnalyticsUtil.send(this, "CONFIRM_MAILADDR_BTN_CONFIRM_FAIL")
            DialogUtil.showNoNetworkDialog(this)
            return
        }
        if (!result.isSuccess()) {
            GoogleAnalyticsUtil.send(this, "CONFIRM_MAILADDR_BTN_CONFIRM_FAIL")
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        GoogleAnalyticsUtil.send(this, "CONFIRM_MAILADDR_BTN_CONFIRM_SUCCESS")
        AmplitudeManager.getInstance().sendEvent(
            AmplitudeEventData("Sign Up Complete E-mail", EventProperty().apply {
                addEventProperty("Source", "no card")
            })
        )
        CustomDialogUtil.createConfirmComplete(
            this,null
        ).show()

        // cleanup screen data
        binding.customConfirmMail.editText?.setText("")
        binding.customConfirmMailConfirm.editText?.setText("")
        binding.customConfirmCheckbox.isChecked = false
        binding.customPolicyConfirmCheckbox.isChecked = false
    }

    /**
     * Each field gets its error set, null when valid; the confirm check also receives the main
     * address so the two can be compared. updateLayout must run after both are set because it
     * reads the confirm field's error.
     */
    private fun checkValidate(): Boolean {
        val validator = UserInputValidator(this)
        binding.customConfirmMail.setError(validator.mail(binding.model?.mailAddress?.value))
        binding.customConfirmMailConfirm.setError(validator.mail(binding.model?.mailAddressConfirm?.value,
            binding.model?.mailAddress?.value))
        updateLayout()
        return binding.customConfirmMail.getError() == null && binding.customConfirmMailConfirm.getError() == null
    }

    /**
     * Uses a negative top margin on the domain message while the confirm field has no error, and
     * resets the margin to 0 once that field shows an error. With density 2.0, marginTop is -14 +
     * 0.5 = -13.5, and toInt() truncates toward zero to -13 px.
     */
    private fun updateLayout() {
        val domainMessage = findViewById<TextView>(R.id.custom_confirm_domain_message)
        val layoutParams = domainMessage.layoutParams as ViewGroup.MarginLayoutParams
        if (binding.customConfirmMailConfirm.getError() != null) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                0,
                layoutParams.rightMargin,
                layoutParams.bottomMargin)
        } else {
            // -7dp converted to pixels
            val marginTop = -7 * resources.displayMetrics.density + 0.5f
            layoutParams.setMargins(
                layoutParams.leftMargin,
                marginTop.toInt(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin)
        }
        // Assigning layoutParams back makes the view request a new layout; changing the margins in
        // place does not.
        domainMessage.layoutParams = layoutParams
    }
}
