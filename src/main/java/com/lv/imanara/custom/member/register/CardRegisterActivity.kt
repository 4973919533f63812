/*
 * Runs the card registration screen for three cases: a member without a card who holds one, a
 * newcomer, and an already registered member. The register status travels in the launching intent,
 * and CardRegisterHelper turns it into titles, field visibility, tracking calls and the request
 * URL. On each resume, until the first load has finished, InitialRegisterExecutor fetches the
 * member's current data and its listener fills the data-bound CardRegisterViewModel. The submit
 * button validates the fields, copies the view model into a CardDataModel and opens
 * CardRegisterConfirmActivity, while didComplete handles a registration result. Two condition
 * fields carry the auto-login retry state, one for loading and one for submitting.
 */
package com.lv.imanara.custom.member.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.address.GetAddressInfoExecutor
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.common.transTsuruhaConfirmPostalCode
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.result.ApiResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.lv.imanara.custom.policy.PolicyUtil
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCardRegisterBinding
import retrofit.client.Response

class CardRegisterActivity : CustomBaseActivity(), CardRegisterHelperListener {

    companion object {
        private const val INTENT_KEY_REGISTER_STATUS = "INTENT_KEY_REGISTER_STATUS"
        private const val INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN"

        /**
         * Returns without starting anything unless the member's login status is NoCard. hasCard
         * picks the status: true gives Possession and false gives Newcomer. The screen is started
         * for request code 1000 with no transition animation.
         */
        fun start(activity: MAActivity, token: String? = null, hasCard: Boolean = true) {
            if (MemberInfo.getInstance(activity).loginStatus() != MemberInfo.LoginStatus.NoCard) {
                return
            }

            val intent = Intent(activity, CardRegisterActivity::class.java)
            intent.putExtra(INTENT_KEY_TOKEN, token)
            if (hasCard) {
                intent.putExtra(INTENT_KEY_REGISTER_STATUS, CardRegisterHelper.RegisterStatus.Possession)
            } else {
                intent.putExtra(INTENT_KEY_REGISTER_STATUS, CardRegisterHelper.RegisterStatus.Newcomer)
            }
            // Forwards the caller's current tab bar order under a literal key that is not among
            // this class's constants.
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.getCurrentOrderOfTabBar())
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Kotlin resolves a one-argument call start(activity) to this overload rather than the one
         * with defaults. A NotLogin member is sent to login with REGISTER as the next screen. Any
         * other status opens the Registered flow with the stored auth token.
         */
        fun start(activity: MAActivity) {
            if (MemberInfo.getInstance(activity).loginStatus() == MemberInfo.LoginStatus.NotLogin) {
                LoginActivity.start(activity, LoginActivity.NextActivity.REGISTER)
                return
            }

            val intent = Intent(activity, CardRegisterActivity::class.java)
            intent.putExtra(INTENT_KEY_TOKEN, MemberInfo.getInstance(activity).authToken)
            intent.putExtra(INTENT_KEY_REGISTER_STATUS, CardRegisterHelper.RegisterStatus.Registered)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.getCurrentOrderOfTabBar())
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    lateinit var binding: CustomActivityCardRegisterBinding
    private lateinit var helper: CardRegisterHelper
    /**
     * Holds Initial until the first load and Retry after an auto-login succeeds during loading. It
     * becomes Complete once the fields are filled, and from then on onResume stops reloading.
     */
    var initialCondition = ApiConstant.Condition.Initial

    private val initialRegisterExecutor: InitialRegisterExecutor =
        InitialRegisterExecutor(object : ExecutorListener<InitialRegisterResult> {
            override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
                // A null result is treated as a network failure, and dismissing the dialog closes
                // the screen.
                if (result == null) {
                    CustomDialogUtil.createNoNetwork(this@CardRegisterActivity) { _, _ -> finish() }.show()
                    return
                }

                // autoLogin gets the current condition, and on success the request is sent again
                // with the condition set to Retry.
                if (result.needLogin()) {
                    autoLogin(this@CardRegisterActivity, initialCondition, object : AutoLoginListener {
                        override fun onSuccess() {
                            initialCondition = ApiConstant.Condition.Retry
                            execInitialRegister()
                        }

                        override fun onFailure() {
                            CustomDialogUtil.createNeedLogin(
                                this@CardRegisterActivity, result.displayErrorMessage(this@CardRegisterActivity)).show()
                        }
                    })
                    return
                }

                // An error reply shows the server message, and pressing OK finishes the activity,
                // so the form is never shown half-loaded.
                if (!result.isSuccess()) {
                    DialogUtil.showOKDialog(this@CardRegisterActivity, result.displayErrorMessage(this@CardRegisterActivity))
                    {_, _ -> finish()}
                    return
                }

                // The card number and mail are copied only when their sections are visible for
                // this register status.
                if (helper.cardNumberVisibility() == View.VISIBLE) {
                    binding.model?.pointCid?.value = result.pointCid
                }

                if (helper.mailVisibility() == View.VISIBLE) {
                    binding.model?.mailAddress?.value = result.mailAddress
                }

                // When memberInformation is null, the personal fields keep whatever values the
                // view model already holds. Gender is converted with genderDisplay so that it uses
                // the form of the spinner text.
                result.memberInformation?.let {
                    binding.model?.nameSei?.value = it.nameSei
                    binding.model?.nameMei?.value = it.nameMei
                    binding.model?.kanaSei?.value = it.kanaSei
                    binding.model?.kanaMei?.value = it.kanaMei
                    binding.model?.gender?.value = it.genderDisplay()
                    binding.model?.birthday?.value = it.birthday
                    binding.model?.phoneNumber?.value = it.phoneNumber
                    binding.model?.postNumber?.value = it.postNumber
                    binding.model?.address1?.value = it.address1
                    binding.model?.address2?.value = it.address2
                    binding.model?.address3?.value = it.address3
                    binding.model?.address4?.value = it.address4
                    binding.model?.checkedDmFlag?.value = it.isCheckedDmFlag
                    binding.model?.checkedMedicineDmFlag?.value = it.isCheckedMedicineDmFlag
                }

                // Hiding the progress and marking Complete happen only here, after a successful
                // load.
                hideProgress(binding.customRegisterProgress)
                initialCondition = ApiConstant.Condition.Complete
            }
        })

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_card_register)
        super.setToolbarTitleTextColor()
        super.addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both start functions always put this extra, and launching without it makes this non-null
        // cast throw.
        val registerStatus = intent.getSerializableExtra(INTENT_KEY_REGISTER_STATUS) as CardRegisterHelper.RegisterStatus
        val token = intent.getStringExtra(INTENT_KEY_TOKEN)
        helper = CardRegisterHelper(this, registerStatus, token, this)

        // The binding must exist and the helper must be built before any of these view settings,
        // because each one reads from the helper.
        binding.toolBar.title = getString(helper.title())
        binding.customRegisterButton.text = getString(helper.buttonTitle())
        // The model comes from the activity's ViewModelProvider, so the same instance survives
        // configuration changes. Setting lifecycleOwner lets its LiveData values reach the layout.
        binding.model = ViewModelProviders.of(this).get(CardRegisterViewModel::class.java)
        binding.lifecycleOwner = this

        binding.customRegisterCardNumberLayout.visibility = helper.cardNumberVisibility()
        binding.customRegisterMailLayout.visibility = helper.mailVisibility()
        binding.customRegisterPasswordLayout.visibility = helper.passwordVisibility()
        binding.customRegisterAutoLoginLayout.visibility = helper.autoLoginVisibility()
        binding.customRegisterButton.setOnClickListener {
            if (!checkValidate()) return@setOnClickListener
            didConfirm()
        }
        // The helper's tracking call runs first, then the app navigates to the postal code lookup.
        binding.customRegisterPostalForgot.setOnClickListener {
            helper.sendConfirmPostalCode()
            Logic(this).transTsuruhaConfirmPostalCode()
        }
        binding.customRegisterBirthdayText.isEnabled = helper.isBirthdayEnabled()
        addressInput()
        setupSpinner()
    }

    override fun onStart() {
        super.onStart()
        sendScreen(helper)
    }

    /**
     * Because the load runs on every resume until initialCondition is Complete, an interrupted or
     * failed load is tried again. After a completed load, returning to this screen keeps the
     * user's edits.
     */
    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.customRegisterProgress)

        if (initialCondition != ApiConstant.Condition.Complete) {
            execInitialRegister()
        }
    }

    /**
     * Takes a snapshot of every view model field, including hidden ones such as the password, and
     * passes the token from the intent. The token falls back to an empty string when the intent
     * has none.
     */
    override fun didConfirm() {
        val cardDataModel = CardDataModel()
        cardDataModel.pointCid = binding.model?.pointCid?.value
        cardDataModel.mailAddress = binding.model?.mailAddress?.value
        cardDataModel.password = binding.model?.password?.value
        cardDataModel.passwordConfirm = binding.model?.passwordConfirm?.value
        cardDataModel.nameSei = binding.model?.nameSei?.value
        cardDataModel.nameMei = binding.model?.nameMei?.value
        cardDataModel.kanaSei = binding.model?.kanaSei?.value
        cardDataModel.kanaMei = binding.model?.kanaMei?.value
        cardDataModel.gender = binding.model?.gender?.value
        cardDataModel.birthday = binding.model?.birthday?.value
        cardDataModel.phoneNumber = binding.model?.phoneNumber?.value
        cardDataModel.postNumber = binding.model?.postNumber?.value
        cardDataModel.address1 = binding.model?.address1?.value
        cardDataModel.address2 = binding.model?.address2?.value
        cardDataModel.address3 = binding.model?.address3?.value
        cardDataModel.address4 = binding.model?.address4?.value
        cardDataModel.checkedAutoLogin = binding.model?.checkedAutoLogin?.value
        cardDataModel.checkedDmFlag = binding.model?.checkedDmFlag?.value
        cardDataModel.checkedMedicineDmFlag = binding.model?.checkedMedicineDmFlag?.value

        CardRegisterConfirmActivity.start(this, cardDataModel, intent.getStringExtra(INTENT_KEY_TOKEN) ?: "", helper.status)
    }

    /**
     * Auto-login state for the submit flow, kept apart from initialCondition so that loading and
     * submitting each track their own retry.
     */
    private var condition = ApiConstant.Condition.Initial
    /**
     * Registration result handler. Each failure path records a failure through the helper before
     * it shows a dialog.
     */
    override fun didComplete(result: ApiResult?, response: Response?) {
        if (result == null) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }

        // After a successful auto-login the entered values are confirmed again, not reloaded.
        if (result.needLogin()) {
            autoLogin(this, condition, object : AutoLoginListener {
                override fun onSuccess() {
                    condition = ApiConstant.Condition.Retry
                    didConfirm()
                }

                override fun onFailure() {
                    helper.sendRegisterFailure()
                    CustomDialogUtil.createNeedLogin(this@CardRegisterActivity, result.displayErrorMessage(this@CardRegisterActivity)).show()
                }
            })
            return
        }

        // An error reply leaves the form as it is, with the entered values intact, and shows the
        // message with no action on OK.
        if (!result.isSuccess()) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        // Success order: set the temporary policy agreement, record the success, optionally save
        // credentials, show the complete dialog, then send an analytics event with a literal
        // label.
        completePolicyAgreement()
        helper.sendRegisterSuccess(binding.model?.checkedAutoLogin?.value)
        // Mail and password are saved only when the auto-login option is on screen and its
        // checkbox is ticked.
        if (helper.autoLoginVisibility() != View.GONE) {
            if (binding.model?.checkedAutoLogin?.value == true) {
                MemberInfo.getInstance(this).save(binding.model?.mailAddress?.value ,binding.model?.password?.value)
            }
        }
        helper.showCompleteDialog(this)
        sendAmplitudeEditProfileEvent("会員情報")
    }

    /**
     * Reports RESULT_OK to the caller that started this screen with request code 1000, then closes
     * it.
     */
    override fun didComplete() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows the progress, asks the helper for the status-specific URL and runs the load. It is
     * public because the auto-login success callback calls it again.
     */
    fun execInitialRegister() {
        showProgress(binding.customRegisterProgress)
        val url = helper.requestInitial()
        initialRegisterExecutor.exec(this, url)
    }

    /**
     * Every validator runs before any check, so all field errors appear at once rather than one by
     * one. Card number and mail address are not validated here.
     */
    private fun checkValidate(): Boolean {
        val userInputValidator = UserInputValidator(this)

        binding.customRegisterPassword.error = userInputValidator.newPassword(binding.model?.password?.value)
        binding.customRegisterPasswordConfirm.error = userInputValidator.newPassword(binding.model?.passwordConfirm?.value, binding.model?.password?.value)
        binding.customRegisterName.error = userInputValidator.name(binding.model?.nameSei?.value, binding.model?.nameMei?.value)
        binding.customRegisterKana.error = userInputValidator.nameKana(binding.model?.kanaSei?.value, binding.model?.kanaMei?.value)
        binding.customRegisterGender.error = userInputValidator.gender(binding.model?.gender?.value)
        binding.customRegisterPostal.error = userInputValidator.postal(binding.model?.postNumber?.value)
        binding.customRegisterBirthday.error = userInputValidator.birthday(binding.model?.birthday?.value)
        binding.customRegisterPrefectures.error = userInputValidator.address1(binding.model?.address1?.value)
        binding.customRegisterCity.error = userInputValidator.address2(binding.model?.address2?.value)
        binding.customRegisterAddress.error = userInputValidator.address3(binding.model?.address3?.value)
        binding.customRegisterPhoneNumber.error = userInputValidator.phoneNumber(binding.model?.phoneNumber?.value)

        // Password errors still get set on hidden fields, but they block submission only when the
        // password section is visible. For example, an empty password in the Registered flow with
        // the password section hidden would not stop the form.
        if (binding.customRegisterPassword.error != null && helper.passwordVisibility() != View.GONE) return false
        if (binding.customRegisterPasswordConfirm.error != null && helper.passwordVisibility() != View.GONE) return false
        if (binding.customRegisterName.error != null) return false
        if (binding.customRegisterKana.error != null) return false
        if (binding.customRegisterGender.error != null) return false
        if (binding.customRegisterPostal.error != null) return false
        if (binding.customRegisterBirthday.error != null) return false
        if (binding.customRegisterPrefectures.error != null) return false
        if (binding.customRegisterCity.error != null) return false
        if (binding.customRegisterAddress.error != null) return false
        if (binding.customRegisterPhoneNumber.error != null) return false

        return true
    }

    /**
     * Each list starts with a hint string at position 0, followed by the master values in the
     * order ModuleSettingManager returns them. With two genders, positions 1 and 2 are real
     * choices.
     */
    private fun setupSpinner() {
        val sexList = arrayListOf<String>(getString(R.string.custom_register_sex_hint)).apply {
            ModuleSettingManager.getList("member_attribute_gender_master")
                .forEach { this.add(it.value) }
        }
        setupSpinner(binding.customRegisterSexSpinner, binding.customRegisterSexText, sexList)

        val prefecturesList = arrayListOf<String>(getString(R.string.custom_register_prefectures_hint)).apply {
            ModuleSettingManager.getList("member_attribute_prefecture")
                .forEach { this.add(it.value) }
        }
        setupSpinner(binding.customRegisterPrefecturesSpinner, binding.customRegisterPrefecturesText, prefecturesList)
    }

    /**
     * The edit text becomes read-only because its key listener is removed. It acts as a trigger
     * that shows the spinner and opens its drop-down on click or focus, and hides the spinner
     * again when focus is lost.
     */
    private fun setupSpinner(spinner: Spinner, editText: EditText, list: ArrayList<String>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        editText.keyListener = null
        editText.setOnClickListener {
            spinner.visibility = View.VISIBLE
            spinner.performClick()
        }
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                spinner.visibility = View.VISIBLE
                spinner.performClick()
            } else {
                spinner.visibility = View.GONE
            }
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // Choosing the hint clears the text, so the validator then sees an empty value. Any
            // other choice copies the item's label into the text.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint entry
                if (position == 0) {
                    editText.setText(null)
                } else {
                    editText.setText(spinner.selectedItem.toString())
                }
            }
        }
    }

    /**
     * The request code is not checked. Any result other than RESULT_OK, such as backing out of the
     * confirmation screen, closes this screen too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            return
        } else {
            finish()
        }
    }

    // Fills in the address from a 7-digit postal code once the postal field loses focus
    private fun addressInput() {
        // This replaces any earlier focus listener on the postal edit text.
        binding.customRegisterPostal.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) return@setOnFocusChangeListener
            v as EditText
            val zipcode = v.text.toString()
            // The code must be exactly 7 characters. A hyphenated "123-4567" has 8 characters and
            // is skipped, so no lookup runs.
            if (zipcode.length != 7) return@setOnFocusChangeListener
            GetAddressInfoExecutor(this, object : GetAddressInfoExecutor.AddressCallback {
                override fun onComplete(prefecture: String?, municipality: String?, townName: String?) {
                    // Only the first three address fields are overwritten, and address4 keeps its
                    // value. A lookup error changes nothing.
                    binding.model?.let {
                        it.address1?.value = prefecture
                        it.address2?.value = municipality
                        it.address3?.value = townName
                    }
                }

                override fun onError() { }
            }).execute(zipcode)
        }
    }

    /**
     * Sets a temporary agreement flag in PolicyUtil. It is called only after a registration result
     * that reports success.
     */
    private fun completePolicyAgreement() {
        PolicyUtil.setTempAgreement(true)
    }
}
