/*
 * Shows and submits the screen where a logged-in member edits their registration details. The
 * companion launchers decide which screen to open from the login state. In this activity, onResume
 * loads the saved profile through initialRegisterExecutor until initialCondition becomes Complete.
 * The register button validates the form, and the helper asks for confirmation, which calls
 * didConfirm to build and send the update. The result comes back through didComplete(result,
 * response). Both network paths share one recovery pattern: on needLogin they auto-login, set
 * their condition to Retry, and resend the same request.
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
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.address.GetAddressInfoExecutor
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.common.convertString
import com.lv.imanara.custom.member.common.transTsuruhaConfirmPostalCode
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.network.ApiConstant.Condition
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.result.ApiResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.lv.imanara.custom.member.register.CardRegisterHelper.RegisterStatus
import com.lv.imanara.custom.policy.PolicyUtil
import com.dortalor.R
import com.dortalor.databinding.CustomActivityUpdateMemberBinding
import retrofit.client.Response

class UpdateMemberActivity : CustomBaseActivity(), CardRegisterHelperListener {

    companion object {
        private const val INTENT_KEY_REGISTER_STATUS = "INTENT_KEY_REGISTER_STATUS"
        private const val INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN"

        /**
         * When nobody is logged in, this sends the user to LoginActivity with REGISTER as the next
         * screen. Otherwise it opens this activity with the stored auth token and the Registered
         * status, and starts it for result with request code 1000 and no transition animation. A
         * call with only the activity resolves to this overload, because Kotlin prefers the
         * candidate that needs no default arguments.
         */
        fun start(activity: MAActivity) {
            val info = MemberInfo.getInstance(activity)
            if (info.loginStatus() == MemberInfo.LoginStatus.NotLogin) {
                LoginActivity.start(activity, LoginActivity.NextActivity.REGISTER)
                return
            }
            val intent = Intent(activity, UpdateMemberActivity::class.java)
            intent.putExtra(INTENT_KEY_TOKEN, MemberInfo.getInstance(activity).authToken)
            intent.putExtra(INTENT_KEY_REGISTER_STATUS, RegisterStatus.Registered)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * This does nothing unless the login status is exactly NoCard. It launches
         * CardRegisterActivity, passing Possession when hasCard is true and Newcomer otherwise.
         * Because the one-argument overload above wins for start(activity), this one is reached
         * only when token or hasCard is given explicitly.
         */
        fun start(activity: MAActivity, token: String? = null, hasCard: Boolean = true) {
            val info = MemberInfo.getInstance(activity)
            if (info.loginStatus() != MemberInfo.LoginStatus.NoCard) {
                return
            }
            val intent = Intent(activity, CardRegisterActivity::class.java)
            intent.putExtra(INTENT_KEY_TOKEN, token)
            if (hasCard) {
                intent.putExtra(INTENT_KEY_REGISTER_STATUS, RegisterStatus.Possession)
            } else {
                intent.putExtra(INTENT_KEY_REGISTER_STATUS, RegisterStatus.Newcomer)
            }
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    @Suppress("LateinitUsage")
    lateinit var binding: CustomActivityUpdateMemberBinding

    @Suppress("LateinitUsage")
    private lateinit var helper: CardRegisterHelper

    /**
     * This tracks the initial profile fetch. Retry is set after a successful auto-login and
     * Complete after a successful load, which stops onResume from fetching again.
     */
    var initialCondition = Condition.Initial

    /**
     * This is the condition passed to autoLogin for the update request. It switches to Retry after
     * an auto-login succeeds, before didConfirm resends.
     */
    private var condition = Condition.Initial


    @Suppress("LongMethod")
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.custom_activity_update_member
        )
        setToolbarTitleTextColor()
        addTabBar()

        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The register status extra is force-cast, so launching this activity without it throws
        // here. Both launchers always put one of the RegisterStatus values.
        helper = CardRegisterHelper(
            this,
            intent.getSerializableExtra(INTENT_KEY_REGISTER_STATUS) as RegisterStatus,
            intent.getStringExtra(INTENT_KEY_TOKEN),
            this
        )
        binding.toolBar.title = getString(helper.title())
        binding.customRegisterButton.text = getString(helper.buttonTitle())

        val model = ViewModelProviders.of(this).get(CardRegisterViewModel::class.java)
        binding.model = model
        binding.lifecycleOwner = this

        // Each section's visibility comes from the helper. Later checks compare against these
        // helper values rather than the views, for example skipping password errors when
        // passwordVisibility() is GONE.
        binding.customRegisterCardNumberLayout.visibility = helper.cardNumberVisibility()
        binding.customRegisterMailLayout.visibility = helper.mailVisibility()
        binding.customRegisterPasswordLayout.visibility = helper.passwordVisibility()
        binding.customRegisterAutoLoginLayout.visibility = helper.autoLoginVisibility()

        binding.customRegisterCardNumberLayout.visibility = helper.cardNumberVisibility()
        binding.customRegisterMailLayout.visibility = helper.mailVisibility()
        binding.customRegisterPasswordLayout.visibility = helper.passwordVisibility()
        binding.customRegisterAutoLoginLayout.visibility = helper.autoLoginVisibility()

        // Invalid input stops here with the field errors already shown. Valid input goes to the
        // helper's confirmation dialog, which in turn calls didConfirm.
        binding.customRegisterButton.setOnClickListener {
            if (!checkValidate()) {
                return@setOnClickListener
            }

            helper.showConfirmDialog(this)
        }

        binding.customRegisterPostalForgot.setOnClickListener {
            helper.sendConfirmPostalCode()
            Logic(this).transTsuruhaConfirmPostalCode()
        }

        binding.customRegisterBirthdayText.isEnabled =  helper.isBirthdayEnabled()
        addressInput()

        setupSpinner()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendScreen(
            this,
            "CHANGE_MEMBER_INFO"
        )
    }

    /**
     * Every resume before a successful load fetches the profile again, for example after returning
     * from an auto-login or from another screen. The progress is hidden first so a previous
     * spinner is not left on screen.
     */
    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.customRegisterProgress)
        if (initialCondition != Condition.Complete) {
            execInitialRegister()
        }
    }

    /**
     * 会員情報登録の確認ダイアログで実行を選択した場合に呼ばれる
     */
    override fun didConfirm() {
        // APIの実行
        showProgress(binding.customRegisterProgress)
        // The helper builds the base request from the password; the form fields are then copied
        // in. Every text field has CR and LF removed, so "Taro\n" is sent as "Taro", while a null
        // field stays null. Gender goes through genderParameter rather than the displayed label.
        val request = helper.request(binding.model?.password?.value)
        request.nameSei = binding.model?.nameSei?.value
            ?.replace(Regex("[\n\r]"), "")
        request.nameMei = binding.model?.nameMei?.value
            ?.replace(Regex("[\n\r]"), "")
        request.kanaSei = binding.model?.kanaSei?.value
            ?.replace(Regex("[\n\r]"), "")
        request.kanaMei = binding.model?.kanaMei?.value
            ?.replace(Regex("[\n\r]"), "")
        request.gender = binding.model?.genderParameter()
        request.birthday = binding.model?.birthday?.value
            ?.replace(Regex("[\n\r]"), "")
        request.phoneNumber = binding.model?.phoneNumber?.value
            ?.replace(Regex("[\n\r]"), "")
        request.postNumber = binding.model?.postNumber?.value
            ?.replace(Regex("[\n\r]"), "")
        request.address1 = binding.model?.address1?.value
            ?.replace(Regex("[\n\r]"), "")
        request.address2 = binding.model?.address2?.value
            ?.replace(Regex("[\n\r]"), "")
        request.address3 = binding.model?.address3?.value
            ?.replace(Regex("[\n\r]"), "")
        request.address4 = binding.model?.address4?.value
            ?.replace(Regex("[\n\r]"), "")
        // The DM flags are sent as strings through convertString, and they stay null when the
        // model holds no value.
        request.dmFlag = binding.model?.checkedDmFlag?.value?.let { it.convertString() };
        request.medicineDmFlag = binding.model?.checkedMedicineDmFlag?.value?.let { it.convertString() };

        helper.exec(this, request)
    }

    /**
     * A null result is treated as no network. needLogin triggers auto-login and a resend, any
     * other failure shows the server message, and success records the temporary policy agreement,
     * reports analytics, optionally saves credentials and shows the completion dialog.
     */
    override fun didComplete(result: ApiResult?, response: Response?) {
        if (result == null) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }

        if (result.needLogin()) {
            // On the needLogin path the progress stays visible. The retry's own didComplete hides
            // it, or the need-login dialog replaces the flow.
            autoLogin(this, condition, object : AutoLoginListener {
                override fun onSuccess() {
                    // After a successful auto-login this resends the update with the current
                    // entered values.
                    condition = Condition.Retry
                    didConfirm()
                }
                override fun onFailure() {
                    helper.sendRegisterFailure()
                    val message = result.displayErrorMessage(this@UpdateMemberActivity)
                    CustomDialogUtil.createNeedLogin(this@UpdateMemberActivity, message).show()
                }
            })
            return
        }

        if (!result.isSuccess()) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        completePolicyAgreement()

        helper.sendRegisterSuccess(binding.model?.checkedAutoLogin?.value)

        //自動ログイン情報の保存
        if (helper.autoLoginVisibility() != View.GONE) {
            // Credentials are saved only when the auto-login row is shown and its checkbox value
            // is exactly true; a null checkbox value counts as unchecked.
            val isSaveLoginData = binding.model?.checkedAutoLogin?.value == true
            // ログイン情報を保存
            if (isSaveLoginData) {
                MemberInfo.getInstance(this).save(binding.model?.mailAddress?.value, binding.model?.password?.value)
            }
        }
        //会員登録が完了したので完了ダイアログを表示
        helper.showCompleteDialog(this)

        //Amplitude会員情報編集完了イベントの送信
        val eventLabel = "会員情報"
        sendAmplitudeEditProfileEvent(eventLabel)
    }

    /**
     * This is the helper-listener callback, as opposed to the API overload above. It ends the
     * screen with RESULT_OK so the caller that used request code 1000 sees success.
     */
    override fun didComplete() {
        //Activityを終了させる
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The executor is created when the activity is constructed, so its listener can rely on helper
     * and binding only because exec is called after onCreateCalled. A null result shows a
     * no-network dialog, and closing it finishes the activity.
     */
    private val initialRegisterExecutor = InitialRegisterExecutor(object : ExecutorListener<InitialRegisterResult> {
        override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
            if (result == null) {
                CustomDialogUtil.createNoNetwork(this@UpdateMemberActivity) { _, _ -> finish() }.show()
                return
            }

            if (result.needLogin()) {
                // This uses initialCondition, not condition, so the initial fetch and the update
                // keep separate retry states.
                this@UpdateMemberActivity.autoLogin(this@UpdateMemberActivity, initialCondition, object : AutoLoginListener {
                    override fun onSuccess() {
                        initialCondition = Condition.Retry
                        execInitialRegister()
                    }
                    override fun onFailure() {
                        val message = result.displayErrorMessage(this@UpdateMemberActivity)
                        CustomDialogUtil.createNeedLogin(this@UpdateMemberActivity, message).show()
                    }
                })
                return
            }

            // A server error shows its message in an OK dialog, and pressing OK closes the screen,
            // since there is no profile to edit.
            if (!result.isSuccess()) {
                val errorMessage = result.displayErrorMessage(this@UpdateMemberActivity)
                DialogUtil.showOKDialog(this@UpdateMemberActivity, errorMessage) { _, _ ->
                    finish()
                }
                return
            }

            // 取得成功
            if (helper.cardNumberVisibility() == View.VISIBLE) {
                binding.model?.pointCid?.value = result.pointCid
            }
            if (helper.mailVisibility() == View.VISIBLE) {
                binding.model?.mailAddress?.value = result.mailAddress
            }
            result.memberInformation?.let {
                binding.model?.nameSei?.value = it.nameSei
                binding.model?.nameMei?.value = it.nameMei
                binding.model?.kanaSei?.value = it.kanaSei
                binding.model?.kanaMei?.value = it.kanaMei
                // Gender is stored as its display label, which the spinner text and the validator
                // work with. didConfirm converts it back through genderParameter.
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
            hideProgress(binding.customRegisterProgress)
            initialCondition = Condition.Complete
        }
    })

    /**
     * This shows the progress and sends the helper's initial request. The result arrives in
     * initialRegisterExecutor's listener, which hides the progress on success.
     */
    internal fun execInitialRegister() {
        showProgress(binding.customRegisterProgress)
        initialRegisterExecutor.exec(this, helper.requestInitial())
    }

    /**
     * All validators run and set their errors before anything is checked, so every invalid field
     * is marked at once. The method then returns false at the first field with an error. Password
     * and confirmation errors are set even when hidden, but they block submission only if the
     * password section is not GONE.
     */
    private fun checkValidate(): Boolean {
        val validator = UserInputValidator(this)
        binding.customRegisterPassword.error = validator.newPassword(binding.model?.password?.value)
        binding.customRegisterPasswordConfirm.error =
            validator.newPassword(binding.model?.passwordConfirm?.value, binding.model?.password?.value)
        binding.customRegisterName.error = validator.name(binding.model?.nameSei?.value, binding.model?.nameMei?.value)
        binding.customRegisterKana.error = validator.nameKana(binding.model?.kanaSei?.value, binding.model?.kanaMei?.value)
        binding.customRegisterGender.error = validator.gender(binding.model?.gender?.value)
        binding.customRegisterPostal.error = validator.postal(binding.model?.postNumber?.value)
        binding.customRegisterBirthday.error = validator.birthday(binding.model?.birthday?.value)
        binding.customRegisterPrefectures.error = validator.address1(binding.model?.address1?.value)
        binding.customRegisterCity.error = validator.address2(binding.model?.address2?.value)
        binding.customRegisterAddress.error = validator.address3(binding.model?.address3?.value)
        binding.customRegisterPhoneNumber.error = validator.phoneNumber(binding.model?.phoneNumber?.value)
        if (binding.customRegisterPassword.error != null && helper.passwordVisibility() != View.GONE) {
            return false
        }
        if (binding.customRegisterPasswordConfirm.error != null && helper.passwordVisibility() != View.GONE) {
            return false
        }
        if (binding.customRegisterName.error != null) {
            return false
        }
        if (binding.customRegisterKana.error != null) {
            return false
        }
        if (binding.customRegisterGender.error != null) {
            return false
        }
        if (binding.customRegisterPostal.error != null) {
            return false
        }
        if (binding.customRegisterBirthday.error != null) {
            return false
        }
        if (binding.customRegisterPrefectures.error != null) {
            return false
        }
        if (binding.customRegisterCity.error != null) {
            return false
        }
        if (binding.customRegisterAddress.error != null) {
            return false
        }
        if (binding.customRegisterPhoneNumber.error != null) {
            return false
        }
        return true
    }

    /**
     * Each list starts with a hint string at index 0, followed by the master values read from
     * ModuleSettingManager. Gender master entries [A, B] give the list [hint, A, B].
     */
    private fun setupSpinner() {
        var datas = arrayListOf<String>(getString(R.string.custom_register_sex_hint))
        val dataList = ModuleSettingManager.getList("member_attribute_gender_master")

        dataList.forEach { data ->
            datas.add(data.value)
        }
        var spinner = binding.customRegisterSexSpinner
        var text = binding.customRegisterSexText
        setupSpinner(spinner, text, datas)

        datas = arrayListOf<String>(getString(R.string.custom_register_prefectures_hint))
        for (data in ModuleSettingManager.getList("member_attribute_prefecture")) {
            datas.add(data.value)
        }
        spinner = binding.customRegisterPrefecturesSpinner
        text = binding.customRegisterPrefecturesText
        setupSpinner(spinner, text, datas)
    }

    /**
     * The EditText serves only as the visible field: removing its key listener blocks typing, and
     * a click or gaining focus shows the spinner and opens its dropdown. Losing focus hides the
     * spinner again.
     */
    private fun setupSpinner(spinner: Spinner, editText: EditText, list: ArrayList<String>) {
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list)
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
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint, so choosing it clears the text. Any other position
                // writes the chosen label, for example position 1 writes the first master value.
                if (position == 0) {
                    editText.setText(null)
                    return
                }
                editText.setText(spinner.selectedItem.toString())
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Any result other than RESULT_OK closes this screen, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) return

        finish()
    }

    private fun addressInput () {
        // 郵便番号の入力欄からフォーカスが外れたら住所情報を取得
        val editText = binding.customRegisterPostal.getEditText()
        editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) return@setOnFocusChangeListener

            val postCode = binding.customRegisterPostal.getEditText()?.text.toString()
            // The lookup runs only when the field loses focus holding exactly seven characters.
            // "1234567" triggers it, but "123-4567" (eight characters) or an empty field does not.
            // If the EditText is missing, the text becomes "null", which has four characters and
            // is skipped.
            if (postCode.length != 7) return@setOnFocusChangeListener
            GetAddressInfoExecutor(this, object : GetAddressInfoExecutor.AddressCallback{
                // The returned prefecture, city and address overwrite address1 to address3, even
                // when they are null. Errors leave the fields untouched.
                override fun onComplete(prefectures: String?, city: String?, address: String?) {
                    binding.model?.address1?.value = prefectures
                    binding.model?.address2?.value = city
                    binding.model?.address3?.value = address
                }

                override fun onError() {

                }
            }).execute(postCode)
        }
    }

    /**
     * 規約への同意を一時的に記録する
     */
    private fun completePolicyAgreement() {
        PolicyUtil.setTempAgreement(true)
    }
}
