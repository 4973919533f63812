/*
 * Shows a login form, checks the ID and password locally, and sends them through an
 * AuthenticationExecutor; on success it stores the member data in MemberInfo, closes, and may open
 * a follow-up screen. Callers use start or startAndYearly, which put a NextActivity value (plus a
 * campaign ID for the yearly entry) into the intent. onCreateCalled reads that value back into
 * nextActivity, and onCompleted acts on it. The login button runs checkValidate, then
 * showProgress, then executor.exec, whose result comes back through onCompleted as the
 * ExecutorListener. After a successful login, benefits are fetched before the result is set and
 * any navigation happens.
 */
package com.lv.imanara.custom.member.login

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.UserInputValidator
import com.lv.imanara.custom.member.common.transTsuruhaConfirmLoginId
import com.lv.imanara.custom.member.common.transTsuruhaConfirmLoginPassword
import com.lv.imanara.custom.member.history.PointHistoryActivity
import com.lv.imanara.custom.member.mail.ChangeMailActivity
import com.lv.imanara.custom.member.network.executor.AuthenticationExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.LoginRequest
import com.lv.imanara.custom.member.network.result.AuthenticationResult
import com.lv.imanara.custom.member.password.ChangePasswordActivity
import com.lv.imanara.custom.member.register.CardRegisterActivity
import com.lv.imanara.custom.sfmc.SFMCUtil
import com.lv.imanara.kao.mile.confirm.MileConfirmActivity
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import com.dortalor.R
import com.dortalor.databinding.CustomActivityLoginBinding
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileEntryStatusYearly
import com.lv.imanara.custom.kaomile.view.KaoMileEntryYearlyActivity
import retrofit.client.Response
import rx.Observer

/**
 * ログイン画面
 */
class LoginActivity : CustomBaseActivity(), ExecutorListener<AuthenticationResult> {

    /**
     * Stays NONE when the intent carries no destination; login then only closes the screen with
     * RESULT_OK.
     */
    private var nextActivity = NextActivity.NONE

    private lateinit var binding: CustomActivityLoginBinding
    private val memberInfo = MemberInfo.getInstance(this)
    private val executor = AuthenticationExecutor(this)

    companion object {
        //--------------------
        // 引数・戻り値関連
        //--------------------
        private const val INTENT_KEY_NEXT_ACTIVITY = "INTENT_KEY_NEXT_ACTIVITY"
        // Read only in the ENTRY_YEARLY branch after login, where a missing value becomes an empty
        // string.
        private const val INTENT_KEY_KAO_MILE_CAMPAIGN_ID = "INTENT_KEY_KAO_MILE_CAMPAIGN_ID"

        /**
         * ログイン画面起動
         *
         * @param next ログイン後の遷移先
         */
        fun start(activity: MAActivity, next: NextActivity) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(INTENT_KEY_NEXT_ACTIVITY, next)
            // Forwards the caller's current tab bar order under a literal key rather than one of
            // the constants above.
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            // Request code 1000 is fixed; the caller gets RESULT_OK only after a successful login
            // and a completed benefit fetch.
            activity.startActivityForResult(intent, 1000)
            // Zero enter and exit animations make the switch to the login screen immediate.
            activity.overridePendingTransition(0, 0)
        }

        /**
         * ログイン画面起動
         *
         * @param campaignId キャンペーンID
         */
        fun startAndYearly(activity: MAActivity, campaignId: String) {
            val intent = Intent(activity, LoginActivity::class.java)
            // Same as start, but the destination is fixed to ENTRY_YEARLY and the campaign ID is
            // added for use after login.
            intent.putExtra(INTENT_KEY_NEXT_ACTIVITY, NextActivity.ENTRY_YEARLY)
            intent.putExtra(INTENT_KEY_KAO_MILE_CAMPAIGN_ID, campaignId)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * ログイン後の遷移先
     */
    enum class NextActivity {
        NONE,
        REGISTER,   // クレジットカード登録
        HISTORY,    // ポイントチェック／交換
        MAIL,       // メールアドレス変更
        PASSWORD,   // パスワード変更
        INITIAL,    // 初期表示画面
        MILE,           // マイル確認
        ENTRY_YEARLY    // 年次エントリー画面表示
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView<CustomActivityLoginBinding>(this, R.layout.custom_activity_login)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.model = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // When the extra is absent, nextActivity keeps its NONE default.
        if (intent.getSerializableExtra(INTENT_KEY_NEXT_ACTIVITY) != null) {
            nextActivity = intent.getSerializableExtra(INTENT_KEY_NEXT_ACTIVITY) as NextActivity
        }

        // 初期表示画面としての起動以外の場合に説明文を表示する
        binding.model?.showExplain?.value = when (nextActivity) {
            // Every enum value is listed, so this when is exhaustive and a new NextActivity
            // constant will not compile until it gets a branch here.
            NextActivity.INITIAL -> false
            NextActivity.NONE -> true
            NextActivity.REGISTER -> true
            NextActivity.HISTORY -> true
            NextActivity.MAIL -> true
            NextActivity.PASSWORD -> true
            NextActivity.MILE -> true
            NextActivity.ENTRY_YEARLY -> true
        }

        // ログインボタン
        binding.customLoginLoginButton.setOnClickListener {
            // checkValidate sets the field errors itself; on failure no progress is shown and no
            // request is sent.
            if (!checkValidate()) {
                return@setOnClickListener
            }
            showProgress(binding.customLoginProgress)

            val request = LoginRequest()
            // The LiveData values start as null, so an untouched field sends null.
            request.loginId = binding.model?.loginId?.value
            request.loginPassword = binding.model?.password?.value
            //SFMC User情報更新
            SFMCUtil.updateProfile(this)

            // The result arrives in onCompleted, and the progress indicator stays visible until
            // then.
            executor.exec(this, request)
        }

        // IDを忘れたボタン
        binding.customLoginLoginForgotButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_INQUIRY_LOGINID")// GAイベント送信
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Forgot ID"))
            Logic(this).transTsuruhaConfirmLoginId(this)
        }

        // パスワードを忘れたボタン
        binding.customLoginPasswordForgotButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_INQUIRY_LOGINPW")// GAイベント送信
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Forgot Password"))
            Logic(this).transTsuruhaConfirmLoginPassword(this)
        }
    }

    override fun onStart() {
        super.onStart()

        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        // Hides the progress indicator on every resume, including after onPause cancelled a
        // pending login.
        hideProgress(binding.customLoginProgress)
    }

    override fun onPause() {
        super.onPause()
        // Stops any pending login request each time the screen leaves the foreground.
        executor.cancel()
    }

    /**
     * バリデートし、NGだったエラーを表示する
     * @return 問題ないならtrue
     */
    private fun checkValidate(): Boolean {
        val validator = UserInputValidator(this)

        // 入力チェック
        binding.customLoginLoginId.error = validator.loginId(binding.model?.loginId?.value)
        // Both fields are checked before the errors are tested, so both messages can show at once
        // instead of stopping at the first.
        binding.customLoginPassword.error = validator.password(binding.model?.password?.value)

        if (binding.customLoginLoginId.error == null && binding.customLoginPassword.error == null) {
            return true
        }

        return false
    }

    override fun onCompleted(result: AuthenticationResult?, response: Response?) {
        LogUtil.d("response:" + response?.body)
        LogUtil.d("result:" + result?.toString())

        // A null result is handled as a network failure: it is logged to analytics as a failed
        // login and the no-network dialog is shown.
        if (result == null) {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_LOGIN_FAIL")// GAイベント送信
            hideProgress(binding.customLoginProgress)

            DialogUtil.showNoNetworkDialog(this)
            return
        }

        // A failure reported by the server shows the result's own error message in an OK dialog
        // and leaves the form open for another try.
        if (!result.isSuccess()) {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_LOGIN_FAIL")// GAイベント送信
            hideProgress(binding.customLoginProgress)

            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        // The authentication result is saved first, then the senior flow flag is set, then the
        // credentials are saved if auto-login is checked.
        memberInfo.save(result)
        // ログインしたら、シニア向けフローを必要とする
        memberInfo.isNeedSeniorFlow = true
        // 自動ログインOnの場合、ログイン情報を保存する
        if (binding.customLoginAutoLogin.isChecked) {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_LOGIN_SUCCESS", "AUTO_LOGIN_ON") // GAイベント送信
            // The entered ID and password are stored only when the auto-login box is checked.
            memberInfo.save(binding.model?.loginId?.value, binding.model?.password?.value)
        } else {
            GoogleAnalyticsUtil.send(this, "LOGIN_BTN_LOGIN_SUCCESS", "AUTO_LOGIN_OFF") // GAイベント送信
        }
        // ログイン時にキャッシュ消去
        PreferencesManager.clearDataCallingAPI()

        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Complete Login"))

        // 特典情報を更新してから遷移
        BenefitRepositoryImpl.getInstance(this).fetchAll(
            {
                // Runs inside the fetchAll callback, so the result and navigation wait for the
                // benefit fetch; finish comes before the next screen is started.
                setResult(RESULT_OK)
                finish()

                // NONE and INITIAL fall through to the empty else branch and only close the
                // screen.
                when (nextActivity) {
                    NextActivity.REGISTER -> CardRegisterActivity.start(this)
                    NextActivity.HISTORY -> PointHistoryActivity.start(this)
                    NextActivity.MAIL -> ChangeMailActivity.start(this)
                    NextActivity.PASSWORD -> ChangePasswordActivity.start(this)
                    NextActivity.MILE -> {
                        MileConfirmActivity.start(this)
                    }
                    NextActivity.ENTRY_YEARLY -> {
                        // Shows the progress indicator again on this finishing activity while the
                        // yearly entry status is fetched.
                        showProgress(binding.customLoginProgress)
                        MaBaasApiUtil.execGetKaoMileEntryStatusYearly(KaoMileUtils.getManageCode(), windowId, userAgent,
                            object : Observer<MaBaasApiGetKaoMileEntryStatusYearly> {
                                override fun onNext(result: MaBaasApiGetKaoMileEntryStatusYearly) {
                                    hideProgress(binding.customLoginProgress)
                                    // If the status equals ALREADY_ENTRY, the campaign detail
                                    // opens with the intent's campaign ID; any other status opens
                                    // the yearly entry screen.
                                    if (KaoMileUtils.EntryStatus.ALREADY_ENTRY.value == result.entry_status) {//応募済みの場合、キャンペーンページ（web）を開く
                                        KaoMileUtils.transCampaignDetail(this@LoginActivity, intent.getStringExtra(INTENT_KEY_KAO_MILE_CAMPAIGN_ID) ?: "")
                                    } else {
                                        KaoMileEntryYearlyActivity.start(this@LoginActivity)
                                    }
                                }

                                // A failed status request hides the progress indicator and shows
                                // the no-network dialog, with no navigation.
                                override fun onError(e: Throwable?) {
                                    hideProgress(binding.customLoginProgress)
                                    DialogUtil.showNoNetworkDialog(this@LoginActivity)
                                }

                                // Left empty because onNext and onError already do all the work.
                                override fun onCompleted() {
                                }
                            }, { e -> e })
                    }
                    else -> {
                    }
                }
            }, this)
    }
}
