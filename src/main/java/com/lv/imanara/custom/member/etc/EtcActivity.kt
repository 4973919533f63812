/*
 * Builds the "other" menu screen, a list of rows that each get a label, an icon and a click
 * handler that usually logs an analytics event and then opens another screen through a `Logic`
 * extension or an activity's `start`. Which rows are shown depends on the member login status, the
 * senior member type and the external SDK's login state. `updateVisible` recomputes that
 * visibility in `onCreateCalled`, in `onResume` and after the logout, SDK logout and initialize
 * dialogs finish. Member logout goes from a confirm dialog to `BaseExecutor` and comes back in
 * `onCompleted`, and `onPause` cancels a pending request.
 */
package com.lv.imanara.custom.member.etc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.card.SeniorBenefitsActivity
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.transHappayInfo
import com.lv.imanara.custom.member.common.transTsuruhaCustomerSupport
import com.lv.imanara.custom.member.common.transTsuruhaFacebook
import com.lv.imanara.custom.member.common.transTsuruhaFaq
import com.lv.imanara.custom.member.common.transTsuruhaGroupEShop
import com.lv.imanara.custom.member.common.transTsuruhaGroupLiquorEShop
import com.lv.imanara.custom.member.common.transTsuruhaHowTo
import com.lv.imanara.custom.member.common.transTsuruhaInstagram
import com.lv.imanara.custom.member.common.transTsuruhaKurashiRhythm
import com.lv.imanara.custom.member.common.transTsuruhaLine
import com.lv.imanara.custom.member.common.transTsuruhaOfficialHp
import com.lv.imanara.custom.member.common.transTsuruhaPointCardMembershipRule
import com.lv.imanara.custom.member.common.transTsuruhaPrivacyPolicy
import com.lv.imanara.custom.member.common.transTsuruhaRakutenPointCardHelp
import com.lv.imanara.custom.member.common.transTsuruhaRule
import com.lv.imanara.custom.member.common.transTsuruhaTwitter
import com.lv.imanara.custom.member.common.transTsuruhaYumeCouponHelp
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.mypage.MyPageActivity
import com.lv.imanara.custom.member.network.executor.BaseExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.request.LogoutRequest
import com.lv.imanara.custom.member.network.result.BaseResult
import com.lv.imanara.custom.policy.PolicyUtil
import com.lv.imanara.custom.rakuten.RakutenSdkManager
import com.lv.imanara.module.benefits.BenefitRepositoryImpl
import com.dortalor.R
import com.dortalor.databinding.CustomActivityEtcBinding
import retrofit.client.Response

/**
 * Implements `ExecutorListener<BaseResult>` so that the logout request sent by `executor` reports
 * back to `onCompleted` in this activity.
 */
class EtcActivity : CustomBaseActivity(), ExecutorListener<BaseResult> {
    companion object {
        /**
         * Starts the screen for result with request code 1000 and the tab bar position looked up
         * for "B03". The transition is then set to (0, 0), so no enter or exit animation plays
         * when moving between tabs.
         */
        fun start(activity: Activity) {
            Intent(activity, EtcActivity::class.java).apply {
                putExtra("INTENT_KEY_TAB_BAR_ORDER", CustomBaseActivity.getOrderOfTabBar("B03"))
                // With `FLAG_ACTIVITY_CLEAR_TOP`, an instance already in the task is brought
                // forward and the activities above it are closed, so repeated tab taps do not
                // stack copies of this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivityForResult(this, 1000)
            }
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Assigned in `onCreateCalled`. Every later callback (`onResume`, dialogs, `onCompleted`)
     * depends on that having run first, because reading a `lateinit` before assignment throws.
     */
    private lateinit var binding: CustomActivityEtcBinding
    /**
     * Created with this activity as listener. `logout` uses it to send requests and `onPause` uses
     * it to cancel them.
     */
    private val executor = BaseExecutor(this)
    /**
     * Shared member state: `updateVisible` reads the login status and senior type from it,
     * `logout` reads the auth token, and `onCompleted` and `initialize` change it.
     */
    private val memberInfo = MemberInfo.getInstance(this)

    /**
     * The layout is inflated and set as content before the toolbar, the tab bar and the rows are
     * configured, because each of those steps reads views from `binding`.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = CustomActivityEtcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()

        addTabBar()

        setSupportActionBar(binding.toolBar)
        // Shows the up arrow in the action bar that was just attached from the layout's toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The version label is the resource string with the literal "5.2.5" appended. It is not
        // read from the package info, so it only changes when this literal is edited.
        binding.customEtcVersionText.text = getString(R.string.custom_etc_version) + "5.2.5"
        /* ログイン */
        binding.customEtcLogin.customMenuCellText.text = getString(R.string.custom_etc_login)
        binding.customEtcLogin.customMenuCellIcon.setImageResource(R.drawable.custom_ico_login)
        // Opens login with `NextActivity.INITIAL` as the destination to go to after login. The row
        // only shows while the status is `NotLogin`.
        binding.customEtcLogin.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_LOGIN")
            LoginActivity.start(this, LoginActivity.NextActivity.INITIAL)
        }
        /* マイページ */
        binding.customEtcMyPage.customMenuCellText.text = getString(R.string.custom_etc_my_page)
        binding.customEtcMyPage.customMenuCellIcon.setImageResource(R.drawable.custom_ico_mypage)
        binding.customEtcMyPage.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_MYPAGE")
            MyPageActivity.start(this)
        }
        /* 公式サイトアプリ */
        binding.customEtcOfficialHp.customMenuCellText.text = getString(R.string.custom_etc_official_hp)
        binding.customEtcOfficialHp.customMenuCellIcon.setImageResource(R.drawable.custom_ico_official_hp)
        binding.customEtcOfficialHp.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_OFFICIAL_HP")
            // A new `Logic` is built for each tap and is used only for the navigation call on that
            // line.
            Logic(this).transTsuruhaOfficialHp()
        }
        /* Happay */
        binding.customEtcOfficialHappay.customMenuCellText.text = getString(R.string.custom_etc_official_happay)
        binding.customEtcOfficialHappay.customMenuCellIcon.setImageResource(R.drawable.custom_ico_happay)
        // Unlike most rows, this one sends no Google Analytics event before navigating.
        binding.customEtcOfficialHappay.root.setOnClickListener {
            Logic(this).transHappayInfo()
        }
        /* くらしのリズム */
        binding.customEtcKurashiRhythm.customMenuCellText.text = getString(R.string.custom_etc_kurashi_rhythm)
        binding.customEtcKurashiRhythm.customMenuCellIcon.setImageResource(R.drawable.custom_ico_kurashi)
        binding.customEtcKurashiRhythm.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_KURASHI_RHYTHM")
            Logic(this).transTsuruhaKurashiRhythm()
        }
        /* E-Shop */
        binding.customEtcEShop.customMenuCellText.text = getString(R.string.custom_etc_e_shop)
        binding.customEtcEShop.customMenuCellIcon.setImageResource(R.drawable.custom_ico_e_shop)
        // This row logs to Google Analytics and also sends an Amplitude event, "View E-shop",
        // before it navigates.
        binding.customEtcEShop.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_GROUP_ESHOP")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View E-shop"))
            Logic(this).transTsuruhaGroupEShop()
        }
        /* お酒ネットショップ */
        binding.customEtcNetShop.customMenuCellText.text = getString(R.string.custom_etc_net_shop)
        binding.customEtcNetShop.customMenuCellIcon.setImageResource(R.drawable.custom_ico_sakeshop)
        binding.customEtcNetShop.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_LIQUOR_ESHOP")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Sake-shop"))
            Logic(this).transTsuruhaGroupLiquorEShop()
        }
        /* Facebook */
        binding.customEtcFacebook.customMenuCellText.text = getString(R.string.custom_etc_facebook)
        binding.customEtcFacebook.customMenuCellIcon.setImageResource(R.drawable.custom_ico_facebook)
        // Each SNS row sends the same `"View SNS"` Amplitude event and differs only in the
        // platform value. That value is lower case for three rows and "Instagram" for this one, so
        // the values differ in case.
        binding.customEtcFacebook.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_FACEBOOK")
            sendSnsEvent("facebook")
            Logic(this).transTsuruhaFacebook()
        }
        /* Twitter */
        binding.customEtcTwitter.customMenuCellText.text = getString(R.string.custom_etc_twitter)
        binding.customEtcTwitter.customMenuCellIcon.setImageResource(R.drawable.custom_ico_twitter)
        binding.customEtcTwitter.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_TWITTER")
            sendSnsEvent("twitter")
            Logic(this).transTsuruhaTwitter()
        }
        /* Line */
        binding.customEtcLine.customMenuCellText.text = getString(R.string.custom_etc_line)
        binding.customEtcLine.customMenuCellIcon.setImageResource(R.drawable.custom_ico_line)
        binding.customEtcLine.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_LINE")
            sendSnsEvent("line")
            Logic(this).transTsuruhaLine()
        }
        /* Instagram */
        binding.customEtcInstagram.customMenuCellText.text = getString(R.string.custom_etc_instagram)
        binding.customEtcInstagram.customMenuCellIcon.setImageResource(R.drawable.custom_ico_instagram)
        binding.customEtcInstagram.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_INSTGRAM")
            sendSnsEvent("Instagram")
            Logic(this).transTsuruhaInstagram()
        }
        /* アプリ一覧 */
        binding.customEtcApp.customMenuCellText.text = getString(R.string.custom_etc_app)
        binding.customEtcApp.customMenuCellIcon.setImageResource(R.drawable.custom_ico_applist)
        binding.customEtcApp.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_GROUP_APP_LIST")
            // The app list row passes null to `transMultipurpose1`; no argument is built here.
            Logic(this).transMultipurpose1(null)
        }
        /* アプリの特徴 */
        binding.customEtcIntroduction.customMenuCellText.text = getString(R.string.custom_etc_introduction)
        binding.customEtcIntroduction.customMenuCellIcon.setImageResource(R.drawable.custom_ico_feature)
        binding.customEtcIntroduction.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_INTRO")
            // `sendInquireEvent` tags the Amplitude "Inquire" event with this label as its
            // `Content` property.
            sendInquireEvent("アプリの特徴")
            Logic(this).transIntroduction(null)
        }
        /* 使い方 */
        binding.customEtcHowToUse.customMenuCellText.text = getString(R.string.custom_etc_how_to_use)
        binding.customEtcHowToUse.customMenuCellIcon.setImageResource(R.drawable.custom_ico_manual)
        binding.customEtcHowToUse.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_HOWTOUSE")
            sendInquireEvent("使い方")
            Logic(this).transTsuruhaHowTo()
        }
        /* よくある質問 */
        binding.customEtcFaq.customMenuCellText.text = getString(R.string.custom_etc_faq)
        binding.customEtcFaq.customMenuCellIcon.setImageResource(R.drawable.custom_ico_question)
        binding.customEtcFaq.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_FAQ")
            // The FAQ row also passes the route label "その他" along with its content label.
            sendInquireEventWithRoute("よくある質問", "その他")
            Logic(this).transTsuruhaFaq()
        }
        /* お問い合わせ */
        binding.customEtcContact.customMenuCellText.text = getString(R.string.custom_etc_contact)
        binding.customEtcContact.customMenuCellIcon.setImageResource(R.drawable.custom_ico_contact_us)
        binding.customEtcContact.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_INQUIRY")
            sendInquireEvent("お問合せ")
            Logic(this).transTsuruhaCustomerSupport()
        }
        /* 利用規約 */
        binding.customEtcTermsOfService.customMenuCellText.text = getString(R.string.custom_etc_terms_of_service)
        binding.customEtcTermsOfService.customMenuCellIcon.setImageResource(R.drawable.custom_ico_agreement)
        // Two rows share the agreement icon: this one and the membership terms row below, whose
        // cell line is shown only when logged in.
        binding.customEtcTermsOfService.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_APP_TERMS")
            Logic(this).transTsuruhaRule()
        }
        /* 会員規約 */
        binding.customEtcMembershipsTerms.customMenuCellText.text = getString(R.string.custom_etc_memberships_terms)
        binding.customEtcMembershipsTerms.customMenuCellIcon.setImageResource(R.drawable.custom_ico_agreement)
        binding.customEtcMembershipsTerms.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_MEMBER_TERMS")
            Logic(this).transTsuruhaPointCardMembershipRule()
        }
        /* プライバシーポリシー */
        binding.customEtcPrivacy.customMenuCellText.text = getString(R.string.custom_etc_privacy)
        binding.customEtcPrivacy.customMenuCellIcon.setImageResource(R.drawable.custom_ico_privacy_policy)
        binding.customEtcPrivacy.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_PRIVACY_POLICY")
            Logic(this).transTsuruhaPrivacyPolicy()
        }

        /* 楽天ポイントカードヘルプ */
        binding.customEtcRakutenHelp.customMenuCellText.text = getString(R.string.custom_etc_rakuten_help)
        binding.customEtcRakutenHelp.customMenuCellIcon.setImageResource(R.drawable.custom_ico_help)
        // Two help rows share the help icon: this one and the coupon help row below.
        binding.customEtcRakutenHelp.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_R_POINTCARD_HELP")
            Logic(this).transTsuruhaRakutenPointCardHelp()
        }

        /* ユメクーポンヘルプ */
        binding.customEtcYumeCoupon.customMenuCellText.text = getString(R.string.custom_yume_coupon_help)
        binding.customEtcYumeCoupon.customMenuCellIcon.setImageResource(R.drawable.custom_ico_help)
        binding.customEtcYumeCoupon.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_YUME_COUPON_HELP")

            val amplitudeEventData = AmplitudeEventData("View Yume Coupon Description")
            AmplitudeManager.getInstance().sendEvent(amplitudeEventData)

            Logic(this).transTsuruhaYumeCouponHelp()
        }

        /* Senior Benefits */
        binding.customEtcSeniorBenefits.customMenuCellText.text = getString(R.string.custom_etc_senior_benefits)
        binding.customEtcSeniorBenefits.customMenuCellIcon.setImageResource(R.drawable.custom_ico_senior_benefits)
        // `updateVisible` shows this row only when `seniorMemberType` is `ON`.
        binding.customEtcSeniorBenefits.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_SENIOR_BENEFITS")
            SeniorBenefitsActivity.start(this)
        }

        /* ログアウト */
        binding.customEtcLogout.customMenuCellText.text = getString(R.string.custom_etc_logout)
        binding.customEtcLogout.customMenuCellIcon.setImageResource(R.drawable.custom_ico_logout)
        binding.customEtcLogout.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_LOGOUT")
            // `logout` only shows a confirm dialog; the request is sent only if the user confirms.
            logout()
        }

        /* 楽天会員ログアウト */
        binding.customEtcRakutenLogout.customMenuCellText.text = getString(R.string.custom_etc_rakuten_logout)
        binding.customEtcRakutenLogout.customMenuCellIcon.setImageResource(R.drawable.custom_ico_logout)
        // `rakutenLogout` only shows a dialog and returns, so `clearDataCallingAPI` on the next
        // line runs as soon as the row is tapped, whether or not the user then confirms.
        binding.customEtcRakutenLogout.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_R_POINTCARD_LOGOUT")

            val amplitudeEventData = AmplitudeEventData("Logout Rakuten")
            AmplitudeManager.getInstance().sendEvent(amplitudeEventData)

            rakutenLogout()
            PreferencesManager.clearDataCallingAPI()
        }

        /* 初期化 */
        binding.customEtcInitialize.customMenuCellText.text = getString(R.string.custom_etc_logout)
        binding.customEtcInitialize.customMenuCellIcon.setImageResource(R.drawable.custom_ico_logout)
        // The same order as the row above: `initialize` only shows a dialog, so
        // `clearDataCallingAPI` runs straight after the tap, before the user confirms.
        binding.customEtcInitialize.root.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "OTHER_LIST_BTN_APP_INIT")

            val amplitudeEventData = AmplitudeEventData("Initialize")
            AmplitudeManager.getInstance().sendEvent(amplitudeEventData)

            initialize()
            PreferencesManager.clearDataCallingAPI()
        }

        /* 会員登録 */
        binding.customEtcRegisterMemberLine.setOnClickListener {
            Logic(this).transCustomCardScan()
        }

        // Runs once at the end of setup so that the rows match the current member state before the
        // screen is first drawn.
        updateVisible()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every `onStart`, so the screen view is reported again each time the user comes
        // back from another screen.
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress indicator in case a logout request was cancelled in `onPause` while
        // it was showing.
        hideProgress(binding.customEtcProgress)
        // Recomputes the rows on each resume so that login or card changes made on other screens,
        // such as login or My Page, are reflected.
        updateVisible()
    }

    override fun onPause() {
        // Stops an in-flight logout request when the screen leaves the foreground, before the base
        // class pauses.
        executor.cancel()
        super.onPause()
    }

    /**
     * The back key goes to the top screen through `Logic.transTop` and returns without calling
     * super for that key. All other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                Logic(this).transTop(null)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Sets the rows from the login status. `NoCard` hides login, My Page, initialize and
     * membership terms and shows member registration. `NotLogin` shows login, My Page, initialize
     * and registration. `Login` shows My Page, initialize and membership terms and hides login and
     * registration. The logout cell is set to `GONE` in each branch.
     */
    private fun updateVisible() {
        when (memberInfo.loginStatus()) {
            MemberInfo.LoginStatus.NoCard -> {
                binding.customEtcLoginLayout.visibility = View.GONE
                binding.customEtcMyPageLayout.visibility = View.GONE
                binding.customEtcLogoutLayout.visibility = View.GONE
                binding.customEtcInitializeLayout.visibility = View.GONE
                binding.customEtcMembershipsTermsLine.visibility = View.GONE
                binding.customEtcRegisterMemberLine.visibility = View.VISIBLE
            }

            MemberInfo.LoginStatus.NotLogin -> {
                binding.customEtcLoginLayout.visibility = View.VISIBLE
                binding.customEtcMyPageLayout.visibility = View.VISIBLE
                binding.customEtcLogoutLayout.visibility = View.GONE
                binding.customEtcInitializeLayout.visibility = View.VISIBLE
                binding.customEtcMembershipsTermsLine.visibility = View.GONE
                binding.customEtcRegisterMemberLine.visibility = View.VISIBLE
            }

            MemberInfo.LoginStatus.Login -> {
                binding.customEtcLoginLayout.visibility = View.GONE
                binding.customEtcMyPageLayout.visibility = View.VISIBLE
                binding.customEtcLogoutLayout.visibility = View.GONE
                binding.customEtcInitializeLayout.visibility = View.VISIBLE
                binding.customEtcMembershipsTermsLine.visibility = View.VISIBLE
                binding.customEtcRegisterMemberLine.visibility = View.GONE
            }
        }

        // シニアメンバーのベネフィット設定
        when (memberInfo.seniorMemberType) {
            // Any other senior type falls to the empty `else` branch, which leaves the benefits
            // row in whatever state it had before, from the layout or an earlier call.
            MemberInfo.SeniorNemberType.OFF -> {
                // シニア会員でないのでベネフィットは表示しない
                binding.customEtcSeniorBenefitsLayout.visibility = View.GONE
            }
            MemberInfo.SeniorNemberType.ON -> {
                // シニア会員なのでベネフィット表示
                binding.customEtcSeniorBenefitsLayout.visibility = View.VISIBLE
            }
            else -> {}
        }

        // 楽天会員ログアウトの設定
        binding.customEtcRakutenLogoutLayout.setHidden(!RakutenSdkManager.getInstance(this).isLoggedIn)

        // The coupon help row is set visible on every call, whatever the member state is.
        binding.customEtcYumeCouponLayout.visibility = View.VISIBLE
    }

    /**
     * On confirm, the progress indicator is shown and a `LogoutRequest` carrying the current auth
     * token is executed. The outcome arrives in `onCompleted`, which hides the progress again.
     */
    private fun logout() {
        val activity = this
        CustomDialogUtil.createLogoutConfirm(this, { _, _ ->
            showProgress(binding.customEtcProgress)
            executor.exec(activity, LogoutRequest().apply { authToken = memberInfo.authToken })
        }).show()
    }

    /**
     * On confirm, the SDK logs out and a completion dialog follows. The rows are recomputed only
     * when that completion dialog's button is pressed, so the SDK logout row disappears after the
     * user acknowledges it.
     */
    private fun rakutenLogout() {
        val activity = this
        CustomDialogUtil.createRakutenLogoutConfirm(activity) { _, _ ->
            RakutenSdkManager.getInstance(activity).logout()
            CustomDialogUtil.createRakutenLogoutComplete(activity) { _, _ -> updateVisible() }.show()
        }.show()
    }

    /**
     * Two dialogs in a row: confirming opens a completion dialog, and the reset runs only from
     * that dialog's button. The reset clears the policy agreement, resets `memberInfo`, refreshes
     * the rows and then reloads benefits.
     */
    private fun initialize() {
        val activity = this
        CustomDialogUtil.createInitializeConfirm(this, { _, _ ->
            CustomDialogUtil.createInitializeComplete(activity){ _, _ ->
                PolicyUtil.clearPolicyAgreement()
                memberInfo.initialize()
                updateVisible()

                // Reloads every benefit after the reset. The first lambda calls `onBadgeUpdated`,
                // which refreshes the tab badge from the new data.
                BenefitRepositoryImpl.getInstance(this).fetchAll({
                    onBadgeUpdated()
                }, this)
            }.show()
        }).show()
    }

    /**
     * A null `response` is treated as a network failure: a dialog is shown and `memberInfo` is
     * left untouched, so the user stays logged in. Any non-null response logs the member out
     * locally; `result` is not inspected.
     */
    override fun onCompleted(result: BaseResult?, response: Response?) {
        hideProgress(binding.customEtcProgress)
        if (response == null) {
            DialogUtil.showNoNetworkDialog(this)
            return
        }
        memberInfo.logout()
        updateVisible()

        val amplitudeEventData = AmplitudeEventData("Logout")
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData)

        // memberInfoを更新してからダイアログを出す
        CustomDialogUtil.createLogoutComplete(this, null).show()
    }

    /**
     * Sends the Amplitude event "View SNS" with one property. For example, `sendSnsEvent("line")`
     * sends "View SNS" with `Social_Platform` set to "line".
     */
    private fun sendSnsEvent(type: String) {
        val parameters = EventProperty()
        parameters.addEventProperty("Social_Platform", type)
        val amplitudeEventData = AmplitudeEventData("View SNS", parameters)
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData)
    }

    /**
     * Sends the Amplitude event "Inquire" with a single `Content` property. For example, the
     * contact row sends `Content` set to "お問合せ".
     */
    private fun sendInquireEvent(content: String) {
        val parameters = EventProperty()
        parameters.addEventProperty("Content", content)
        val amplitudeEventData = AmplitudeEventData("Inquire", parameters)
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData)
    }
}
