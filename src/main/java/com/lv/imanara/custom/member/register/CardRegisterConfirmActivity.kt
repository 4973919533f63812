/*
 * Shows a confirmation screen for card member registration and sends the registration request once
 * the user confirms. start() packs the input model, token and register status into the Intent.
 * onCreateCalled() unpacks them into a CardRegisterHelper and a CardRegisterViewModel bound to the
 * layout. The register button opens the helper's confirm dialog, whose didConfirm() callback runs
 * executeRegistration(), and the helper returns the API result to didComplete(result, response). A
 * second path, execInitialRegister(), fetches card data and writes it into the same view model.
 * Each path keeps its own Condition, so an auto-login retry on one path does not affect the other.
 */
package com.lv.imanara.custom.member.register

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.common.convertString
import com.lv.imanara.custom.member.common.transTsuruhaConfirmPostalCode
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InitialRegisterExecutor
import com.lv.imanara.custom.member.network.request.BaseMemberRequest
import com.lv.imanara.custom.member.network.result.ApiResult
import com.lv.imanara.custom.member.network.result.InitialRegisterResult
import com.lv.imanara.custom.policy.PolicyUtil
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCardRegisterConfirmBinding
import java.io.Serializable
import retrofit.client.Response

class CardRegisterConfirmActivity : CustomBaseActivity(), CardRegisterHelperListener {
    /** ViewDataBinding が自動生成するカード登録確認のレイアウト用クラス */
    private lateinit var binding: CustomActivityCardRegisterConfirmBinding
    /**
     * Built in onCreateCalled() from the Intent extras. It builds both requests, owns the confirm
     * and complete dialogs, and reports success or failure, so it must be set before any button or
     * callback runs.
     */
    private lateinit var helper: CardRegisterHelper
    /** カード登録のカード情報取得のステップの状態。 */
    var initialCondition: ApiConstant.Condition = ApiConstant.Condition.Initial
    /** カード登録完了のステップの状態。 */
    private var condition: ApiConstant.Condition = ApiConstant.Condition.Initial
    /**
     * カード登録にてカード情報の取得を行う Executor
     */
    private val initialRegisterExecutor = InitialRegisterExecutor(
        object : ExecutorListener<InitialRegisterResult> {
            // The checks run in order: no result, login needed, then failure. Only a successful
            // result reaches the code that fills the view model and marks initialCondition as
            // Complete.
            override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
                if (result == null) {
                    // A null result is treated as a network failure, and closing the dialog
                    // finishes the screen.
                    CustomDialogUtil.createNoNetwork(this@CardRegisterConfirmActivity) { _, _ ->
                        finish()
                    }.show()
                    return
                }
                // initialCondition is passed to autoLogin. On success it becomes Retry before the
                // same request is sent again. On failure the login-required dialog is shown and
                // the progress stays visible.
                if (result.needLogin()) {
                    this@CardRegisterConfirmActivity.autoLogin(this@CardRegisterConfirmActivity, initialCondition, object : AutoLoginListener {
                        override fun onSuccess() {
                            initialCondition = ApiConstant.Condition.Retry
                            execInitialRegister()
                        }

                        override fun onFailure() {
                            CustomDialogUtil.createNeedLogin(
                                this@CardRegisterConfirmActivity,
                                result.displayErrorMessage(this@CardRegisterConfirmActivity))
                                .show()
                        }
                    })
                    return
                }
                // An API error is shown with its message, and pressing OK finishes the screen.
                if (!result.isSuccess()) {
                    DialogUtil.showOKDialog(this@CardRegisterConfirmActivity,
                        result.displayErrorMessage(this@CardRegisterConfirmActivity),
                        DialogInterface.OnClickListener { _, _ ->
                            finish()
                        })
                    return
                }
                // Only rows the helper currently shows are overwritten, so a hidden card number or
                // mail row keeps the value copied from the Intent model.
                if (helper.cardNumberVisibility() == View.VISIBLE) {
                    binding.model?.pointCid?.value = result.pointCid
                }
                if (helper.mailVisibility() == View.VISIBLE) {
                    binding.model?.mailAddress?.value = result.mailAddress
                }
                // Without memberInformation, the name, address and flag fields keep the values
                // entered on the input screen.
                if (result.memberInformation != null) {
                    binding.model?.nameSei?.value = result.memberInformation.nameSei
                    binding.model?.nameMei?.value = result.memberInformation.nameMei
                    binding.model?.kanaSei?.value = result.memberInformation.kanaSei
                    binding.model?.kanaMei?.value = result.memberInformation.kanaMei
                    binding.model?.gender?.value = result.memberInformation.genderDisplay()
                    binding.model?.birthday?.value = result.memberInformation.birthday
                    binding.model?.phoneNumber?.value = result.memberInformation.phoneNumber
                    binding.model?.postNumber?.value = result.memberInformation.postNumber
                    binding.model?.address1?.value = result.memberInformation.address1
                    binding.model?.address2?.value = result.memberInformation.address2
                    binding.model?.address3?.value = result.memberInformation.address3
                    binding.model?.address4?.value = result.memberInformation.address4
                    binding.model?.checkedDmFlag?.value = result.memberInformation.isCheckedDmFlag
                    binding.model?.checkedMedicineDmFlag?.value = result.memberInformation.isCheckedMedicineDmFlag
                }
                // This path hides the progress only on success. The error paths above leave it to
                // the dialog or to finish().
                hideProgress(binding.customRegisterProgress)
                initialCondition = ApiConstant.Condition.Complete
            }
        }
    )

    /**
     * '[CardRegisterViewModel]' のモデルをセットする。
     * @param model アクティビティ間のデータ受け渡しようのデータ。
     */
    private fun populateModel(model: CardDataModel) {
        // binding.model must already be assigned. Otherwise every ?. chain here is skipped and
        // nothing is copied, with no error.
        binding.model?.pointCid?.value = model.pointCid
        binding.model?.mailAddress?.value = model.mailAddress
        binding.model?.password?.value = model.password
        binding.model?.passwordConfirm?.value = model.passwordConfirm
        binding.model?.nameSei?.value = model.nameSei
        binding.model?.nameMei?.value = model.nameMei
        binding.model?.kanaSei?.value = model.kanaSei
        binding.model?.kanaMei?.value = model.kanaMei
        binding.model?.gender?.value = model.gender
        binding.model?.birthday?.value = model.birthday
        binding.model?.postNumber?.value = model.postNumber
        binding.model?.phoneNumber?.value = model.phoneNumber
        binding.model?.address1?.value = model.address1
        binding.model?.address2?.value = model.address2
        binding.model?.address3?.value = model.address3
        binding.model?.address4?.value = model.address4
        binding.model?.checkedAutoLogin?.value = model.checkedAutoLogin
        binding.model?.checkedDmFlag?.value = model.checkedDmFlag
        binding.model?.checkedMedicineDmFlag?.value = model.checkedMedicineDmFlag
    }

    /**
     * UIの共通部品・外観をセット。Bindingとの紐付け
     * @param savedInstanceState このアクティビティで以前フリーズされた状態です。 ない場合は null。
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // The base class runs its setup first, and the layout is inflated here.
        super.onCreateCalled(savedInstanceState)
        // DataBindingを生成
        // 呼び出し元のクラスとレイアウトを指定するだけで、対応するバインディングクラスが自動生成される
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_card_register_confirm)

        // ------------------------共通部品------------------------------
        setToolbarTitleTextColor() // タイトルの色を変更
        addTabBar() // タブバー
        // ------------------------部品------------------------------
        setSupportActionBar(binding.toolBar) // ToolBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // 戻るボタンを表示

        // The helper gets the input screen's status and token; both requests built later come
        // from it.
        helper = CardRegisterHelper(
            this@CardRegisterConfirmActivity,
            intent.getSerializableExtra(INTENT_KEY_REGISTER_STATUS) as CardRegisterHelper.RegisterStatus,
            intent.getStringExtra(INTENT_KEY_TOKEN),
            this@CardRegisterConfirmActivity
        )
        // model
        binding.model = ViewModelProviders.of(this).get(CardRegisterViewModel::class.java)
        // With a lifecycle owner set, the layout observes the view model's LiveData values and
        // refreshes as populateModel() and the API callbacks change them.
        binding.setLifecycleOwner(this)
        // カード登録のユーザー入力値保持のモデルを Serializable で取得
        val model: CardDataModel = intent.getSerializableExtra(INTENT_KEY_CARD_MODEL) as CardDataModel
        // The copy runs after binding.model is assigned so that the ?. chains reach a real model.
        populateModel(model)
        // 内部関数で画面の入力サポート・リスナー関連の共通処理
        initViews()
    }

    /**
     * 画面の入力サポート・リスナー関連の共通処理をまとめる。
     */
    private fun initViews() {
        // Each screen hides at most one row. The mail row is checked only when a card number is
        // present. For example, with pointCid empty and mailAddress empty, only the card number
        // row is hidden.
        val model = binding.model
        if (model != null) {
            if (model.pointCid.value.isNullOrEmpty()) {
                binding.customRegisterCardNumberLayout.visibility = View.GONE
            } else if (model.mailAddress.value.isNullOrEmpty()) {
                binding.customRegisterMailLayout.visibility = View.GONE
            }
        }

        // Registration does not start here. The helper's dialog calls back didConfirm(), which
        // sends the request.
        binding.customRegisterButton.setOnClickListener {
            helper.showConfirmDialog(this@CardRegisterConfirmActivity)
        }

        // Closing this screen returns to the activity below it, so the user can correct the input
        // there.
        binding.customEditButton.setOnClickListener {
            finish()
        }

        // Opens the postal code lookup. onResume() hides the progress again when the user comes
        // back.
        binding.customRegisterPostalForgot.setOnClickListener {
            Logic(this@CardRegisterConfirmActivity).transTsuruhaConfirmPostalCode()
        }
    }

    /**
     * このアクティビティが再開された場合。
     * プログレスを非表示にする。
     */
    override fun onResume() {
        super.onResume()
        // Showing the Up button and hiding the progress on every resume keeps the screen from
        // staying locked by a progress left over from an earlier call.
        enableToolbarUpButton(true)
        hideProgress(binding.customRegisterProgress)
    }

    /**
     * カード登録の実行(実際のAPI通信)
     */
    private fun executeRegistration() {
        // Each call builds a fresh request from the helper, using the current password. So an
        // auto-login retry resends the latest view model values.
        showProgress(binding.customRegisterProgress)

        val request: BaseMemberRequest =
            helper.request(binding.model?.password?.value)
        // Line breaks are removed from each text field before sending. For example, "山田\r\n"
        // becomes "山田". A null value stays null because of the ?. chain.
        request.nameSei = binding.model?.nameSei?.value?.replace("[\n\r]".toRegex(), "")
        request.nameMei = binding.model?.nameMei?.value?.replace("[\n\r]".toRegex(), "")
        request.kanaSei = binding.model?.kanaSei?.value?.replace("[\n\r]".toRegex(), "")
        request.kanaMei = binding.model?.kanaMei?.value?.replace("[\n\r]".toRegex(), "")
        // gender is sent in the form returned by genderParameter(), not as the displayed text held
        // in gender.value.
        request.gender = binding.model?.genderParameter()
        request.birthday = binding.model?.birthday?.value?.replace("[\n\r]".toRegex(), "")
        request.phoneNumber = binding.model?.phoneNumber?.value?.replace("[\n\r]".toRegex(), "")
        request.postNumber = binding.model?.postNumber?.value?.replace("[\n\r]".toRegex(), "")
        request.address1 = binding.model?.address1?.value?.replace("[\n\r]".toRegex(), "")
        request.address2 = binding.model?.address2?.value?.replace("[\n\r]".toRegex(), "")
        request.address3 = binding.model?.address3?.value?.replace("[\n\r]".toRegex(), "")
        request.address4 = binding.model?.address4?.value?.replace("[\n\r]".toRegex(), "")
        // The two Boolean flags are converted to strings with convertString(). A null flag is sent
        // as null.
        request.dmFlag = binding.model?.checkedDmFlag?.value?.convertString()
        request.medicineDmFlag = binding.model?.checkedMedicineDmFlag?.value?.convertString()

        // The result comes back through didComplete(result, response) below.
        helper.exec(this@CardRegisterConfirmActivity, request)
    }

    /**
     * カード登録時のダイアログ操作(登録ボタン押下)コールバック
     */
    override fun didConfirm() {
        // The helper's confirm dialog calls this when the user agrees to register.
        executeRegistration()
    }

    /**
     * カード登録完了ボタン操作コールバック
     */
    override fun didComplete() {
        // Called from the completion dialog. It clears the back stack and opens the top screen, so
        // the input and confirm screens cannot be reached with Back.
        Logic(this@CardRegisterConfirmActivity).transTopAndClearStack(null)
    }

    /**
     * カード登録完了コールバック
     * @param result レスポンスの処理結果を含むオブジェクト
     * @param response Retrofitのネットワークリクエストの結果を含むオブジェクト
     */
    override fun didComplete(result: ApiResult?, response: Response?) {
        // Every failure branch reports sendRegisterFailure() before showing its dialog. Unlike the
        // initial fetch, these dialogs keep the screen open.
        if (result == null) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showNoNetworkDialog(this@CardRegisterConfirmActivity)
            return
        }
        if (result.needLogin()) {
            // This uses condition, not initialCondition, so each API path tracks its own retry. On
            // success condition becomes Retry and executeRegistration() sends a newly built
            // request.
            this@CardRegisterConfirmActivity.autoLogin(this@CardRegisterConfirmActivity, condition, object : AutoLoginListener {
                override fun onSuccess() {
                    condition = ApiConstant.Condition.Retry
                    executeRegistration()
                }

                override fun onFailure() {
                    helper.sendRegisterFailure()
                    CustomDialogUtil.createNeedLogin(
                        this@CardRegisterConfirmActivity,
                        result.displayErrorMessage(this@CardRegisterConfirmActivity)
                    ).show()
                }
            })
            return
        }
        // The OK dialog has no listener, so the user stays on the confirm screen and can try
        // again.
        if (!result.isSuccess()) {
            helper.sendRegisterFailure()
            hideProgress(binding.customRegisterProgress)
            DialogUtil.showOKDialog(this@CardRegisterConfirmActivity, result.displayErrorMessage(this@CardRegisterConfirmActivity), null)
            return
        }
        // The policy agreement is set only after a successful registration, and only as a
        // temporary agreement.
        completePolicyAgreement()
        helper.sendRegisterSuccess(binding.model?.checkedAutoLogin?.value)
        // The mail address and password are saved through MemberInfo only when the auto-login
        // option is not GONE and its box is checked. If either condition fails, nothing is stored.
        if (helper.autoLoginVisibility() != View.GONE) {
            if (binding.model?.checkedAutoLogin?.value == true) {
                val info: MemberInfo = MemberInfo.getInstance(this@CardRegisterConfirmActivity)
                info.save(binding.model?.mailAddress?.value, binding.model?.password?.value)
            }
        }
        // The complete dialog's button leads to didComplete() without arguments.
        helper.showCompleteDialog(this@CardRegisterConfirmActivity)
        sendAmplitudeEditProfileEvent("会員情報")
    }

    /**
     * カード情報取得の API を実行する。
     */
    fun execInitialRegister() {
        // The progress shown here is hidden by the executor's listener on success.
        showProgress(binding.customRegisterProgress)
        initialRegisterExecutor.exec(this@CardRegisterConfirmActivity, helper.requestInitial())
    }

    /**
     * カード情報登録完了後、ポリシーの同意を「一旦」行う。
     */
    private fun completePolicyAgreement() {
        PolicyUtil.setTempAgreement(true)
    }

    companion object {
        /** （内部識別用）アプリ内の共有するとき用のキー "INTENT_KEY_CARD_MODEL" */
        private const val INTENT_KEY_CARD_MODEL = "INTENT_KEY_CARD_MODEL"
        /** （内部識別用）アプリ内の共有するとき用のキー */
        private const val INTENT_KEY_TOKEN = "INTENT_KEY_TOKEN"
        /** （内部識別用）登録状態 */
        private const val INTENT_KEY_REGISTER_STATUS = "INTENT_KEY_REGISTER_STATUS"
        /**
         *  当Activityを起動する
         * @param activity 画面の基盤となるアクティビティ
         * @param model アクティビティにおける値
         * @param token トークン文字列
         * @param status 登録状態（入力画面と同じ）
         */
        fun start(activity: MAActivity, model: CardDataModel, token: String, status: CardRegisterHelper.RegisterStatus) {
            val intent = Intent(activity, CardRegisterConfirmActivity::class.java)
            // The tab bar order key is written as a literal string, separate from the keys in this
            // companion.
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            // onCreateCalled() casts these three extras back to non-null types. An Intent that is
            // not built by start() and lacks the model or status throws there.
            intent.putExtra(INTENT_KEY_CARD_MODEL, model as Serializable)
            intent.putExtra(INTENT_KEY_TOKEN, token)
            intent.putExtra(INTENT_KEY_REGISTER_STATUS, status)
            activity.startActivity(intent)
        }
    }
}
