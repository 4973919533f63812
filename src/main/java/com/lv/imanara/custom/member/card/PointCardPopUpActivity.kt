/*
 * Shows the member's point card in a popup whose pager holds the point card page and, when a valid
 * special card exists, a second special card page. The current rank is fetched through
 * pointRankExecutor on resume, and a login ID change arrives by broadcast and runs through
 * updateLoginIdTokenExecutor; both results end in dialogs or model updates. The two condition
 * fields are shared state: hideProgress hides the progress bar only when both are Complete, so
 * whichever request ends last clears it. Special card info comes from a cached copy or from a
 * remote call at most once per day, and handleSpecialCardNumberResult adds or removes the second
 * page. binding must be set in onCreateCalled before any callback runs, because every callback
 * reads it.
 */
package com.lv.imanara.custom.member.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.tabs.TabLayoutMediator
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetSpecialCardNumberResult
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.MemberInfoInitializeReceiver
import com.lv.imanara.custom.member.common.UpdateLoginIdReceiver
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.common.transTsuruhaRankRule
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.CheckLoginIdTokenExecutor
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.PointExecutor
import com.lv.imanara.custom.member.network.request.CheckLoginIdTokenRequest
import com.lv.imanara.custom.member.network.request.InquiryPointRequest
import com.lv.imanara.custom.member.network.result.CheckLoginIdTokenResult
import com.lv.imanara.custom.member.network.result.PointRankResult
import com.lv.imanara.custom.specific.SpecificCommon
import com.dortalor.R
import com.dortalor.databinding.CustomPopupPointCardBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

import retrofit.client.Response

import rx.Observer
import rx.Subscription

/**
 * ポイントカード表示画面
 */
class PointCardPopUpActivity : CustomBaseActivity(),
        MemberInfoInitializeReceiver.Listener, UpdateLoginIdReceiver.Listener, BarCodeClickReceiver.Listener {

    companion object {
        /**
         * Opens this popup, passing the caller's current tab bar order as an extra, and overrides
         * the transition with 0 and 0 so no enter or exit animation plays.
         */
        fun start(activity: MAActivity) {
            Intent(activity, PointCardPopUpActivity::class.java).run {
                putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            }.let {
                activity.startActivity(it)
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Set in onCreateCalled; every executor callback, hideProgress call and receiver callback
     * reads it, so none of them may run before onCreateCalled.
     */
    internal lateinit var binding: CustomPopupPointCardBinding

    /**
     * Replaced by createPagerAdapter each time the fragment list changes size, because the pager
     * gets a whole new adapter rather than a change notice.
     */
    private var mPointCardPagerAdapter: PointCardPagerAdapter? = null

    /**
     * メンバー情報
     */
    private val memberInfo = MemberInfo.getInstance(this)

    /**
     * ポイントカード、特例カードリスト
     */
    private val mPointCardFragmentList = arrayListOf<Fragment>(PointCardInfoFragment())

    /**
     * ポイントカードリストの最大サイズ
     * 特例カード取得時用
     */
    private val pointCardListMaxSize: Int = 2

    /**
     * バーコード/QRコードクリックブロードキャストレシーバー
     */
    private val barcodeClickReceiver = BarCodeClickReceiver(this)

    /**
     * ポイントランクAPIの実行状態
     */
    internal var pointRankCondition = ApiConstant.Condition.Complete

    /**
     * 現在のポイントランクを取得する
     */
    private val pointRankExecutor = PointExecutor(object : ExecutorListener<PointRankResult> {
        // Four outcomes: a null result means a network error; needLogin clears member data and
        // closes the screen; an expired auth token tries auto-login and reloads; anything else
        // updates the model or shows the server's error message.
        override fun onCompleted(result: PointRankResult?, response: Response?) {
            // ProgressBar非表示
            if (result == null) {
                // The condition must be Complete before hideProgress, or the override below keeps
                // the progress bar visible.
                pointRankCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                // 通信エラー
                CustomDialogUtil.createNoNetwork(this@PointCardPopUpActivity, null).show()
                return
            }

            when {
                /**
                 * ログインが必要な場合、メンバーデータを削除して、画面を閉じる
                 */
                result.needLogin(this@PointCardPopUpActivity) -> {
                    val message = result.displayErrorMessage(this@PointCardPopUpActivity)
                    // member情報初期化
                    MemberInfo.getInstance(this@PointCardPopUpActivity).initialize()
                    updateLoginIdTokenExecutor.cancel()

                    // 警告ダイアログ
                    DialogUtil.showOKDialog(this@PointCardPopUpActivity, message) { _, _ ->
                        finish()
                    }
                }

                /**
                 * AuthTokenの期限切れの場合
                 */
                result.authTokenExpired() -> {
                    // The current condition is passed along: it is Initial on a first attempt from
                    // onResume or onReloadClicked, and Retry after a previous auto-login succeeded
                    // here.
                    this@PointCardPopUpActivity.autoLogin(this@PointCardPopUpActivity, pointRankCondition, object : AutoLoginListener {
                        override fun onSuccess() {
                            // Retry is set before reload so the next expiry reaches autoLogin with
                            // Retry instead of Initial.
                            pointRankCondition = ApiConstant.Condition.Retry
                            // reload
                            reload()
                        }

                        override fun onFailure() {
                            // エラーメッセージ
                            val errorMessage = result.displayErrorMessage(this@PointCardPopUpActivity)

                            // ログインID変更APIの実行をキャンセルする。
                            updateLoginIdTokenExecutor.cancel()

                            // ログイン案内ダイアログ
                            if (CustomDialogUtil.isShowLoginGuidance) {
                                // The guidance dialog shows once, then the flag is cleared; only
                                // onReloadClicked sets it again, so repeated failures do not stack
                                // dialogs.
                                CustomDialogUtil.showLoginGuidance(this@PointCardPopUpActivity, errorMessage).show()
                                CustomDialogUtil.isShowLoginGuidance = false
                            }

                            pointRankCondition = ApiConstant.Condition.Complete
                            hideProgress(binding.customPointCardProgress)
                        }
                    })
                }

                else -> {
                    // Success and server errors both finish the request, so the condition is reset
                    // before hiding the progress bar.
                    pointRankCondition = ApiConstant.Condition.Complete
                    hideProgress(binding.customPointCardProgress)

                    if (!result.isSuccess()) {
                        DialogUtil.showOKDialog(this@PointCardPopUpActivity, result.displayErrorMessage(this@PointCardPopUpActivity), null)
                    }
                    else {
                        // The card number is pushed again before the rank result, then
                        // execConfirmSeniorCard reapplies the senior card look over the model.
                        binding.model?.update(memberInfo.cardNumber)
                        binding.model?.update(result as PointRankResult?)

                        // シニアカードかどうか判定
                        execConfirmSeniorCard()
                    }
                }
            }
        }
    })

    /**
     * ログイン情報 / メールアドレス変更
     * 変更完了ブロードキャストレシーバー
     */
    private val updateLoginIdReceiver = UpdateLoginIdReceiver(this)

    /**
     * State of the login ID token check, paired with pointRankCondition in hideProgress; it stays
     * Complete while no change is in progress.
     */
    internal var updateLoginCondition = ApiConstant.Condition.Complete

    /**
     * ログイン情報 / メールアドレス変更
     * バリデーション用のトークンを送信
     */
    internal val updateLoginIdTokenExecutor = CheckLoginIdTokenExecutor(object : ExecutorListener<CheckLoginIdTokenResult> {
        // Same shape as the rank callback: a null result is a network error, needLogin goes
        // through auto-login, and any other result ends the request.
        override fun onCompleted(result: CheckLoginIdTokenResult?, response: Response?) {
            // ProgressBar非表示
            if (result == null) {
                updateLoginCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                // 通信エラー
                CustomDialogUtil.createNoNetwork(this@PointCardPopUpActivity, null).show()
                return
            }
            // A login-required result here first tries auto-login and retries the same token
            // check; on failure the condition is set to Complete, the progress is hidden and the
            // login dialog is shown.
            if (result.needLogin()) {
                this@PointCardPopUpActivity.autoLogin(this@PointCardPopUpActivity, updateLoginCondition, object : AutoLoginListener {
                    override fun onSuccess() {
                        updateLoginCondition = ApiConstant.Condition.Retry
                        updateLoginId()
                    }

                    override fun onFailure() {
                        updateLoginCondition = ApiConstant.Condition.Complete
                        hideProgress(binding.customPointCardProgress)
                        // Unlike the rank path, a failed auto-login here leaves the popup open and
                        // only shows the need-login dialog with the server message.
                        CustomDialogUtil.createNeedLogin(this@PointCardPopUpActivity, result.displayErrorMessage(this@PointCardPopUpActivity)).show()
                    }
                })
            }
            else {
                updateLoginCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)

                // On success, member info is saved only from the completion dialog's click
                // listener, not at the moment the result arrives.
                when (result.isSuccess()) {
                    true -> {
                        // GA送信
                        GoogleAnalyticsUtil.send(this@PointCardPopUpActivity, "CHANGE_LOGINID_API_REQ_SUCCESS")

                        // 変更完了ダイアログ表示
                        CustomDialogUtil.createChangeMailComplete(this@PointCardPopUpActivity,
                                DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
                                    MemberInfo.getInstance(this@PointCardPopUpActivity).save(result)
                                }).show()
                    }
                    false -> {
                        // A failed change shows the server message; member info is left unchanged.
                        DialogUtil.showOKDialog(this@PointCardPopUpActivity, result.displayErrorMessage(this@PointCardPopUpActivity), null)
                    }
                }
            }
        }
    })

    /**
     * メンバー情報初期化ブロードキャストレシーバー
     */
    private val initialReceiver = MemberInfoInitializeReceiver(this)

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.custom_popup_point_card)
        // binding lifecycle ownr
        binding.lifecycleOwner = this

        // ViewModelProviders ties the model to this activity, and the data-bound layout reads
        // every value it shows from this model.
        binding.model = ViewModelProviders.of(this).get(PointCardViewModel::class.java)
        // The card number is set first, then the rank is reset to null so no stale rank is shown
        // before onResume fetches it.
        binding.model?.update(memberInfo.cardNumber)
        // 現在のランク初期化
        binding.model?.update(null as PointRankResult?)

        // ViewPagerにフラグメントをセットする
        createPagerAdapter()
        // 画面の横幅を取得
        val displayWidth = resources.displayMetrics.widthPixels
        // The side padding is 3.2% of the screen width; on a 1080 px screen that is 34 px on each
        // side (34.56 truncated).
        val paddingLeft = (displayWidth * 0.032).toInt()
        val paddingRight = paddingLeft
        binding.vpPointCard.setPadding(paddingLeft, 0, paddingRight, 0)
        // Keeps one neighbour page built; with the transformer below, a page at position 1 on a
        // 1080 px screen is shifted left by about 61 px (1080 × 0.0564), so it peeks inside the
        // padding.
        binding.vpPointCard.offscreenPageLimit = 1
        // ViewPagerのスワイプ時のアニメーション設定
        binding.vpPointCard.setPageTransformer { page, position -> page.translationX = -(displayWidth * position * 0.0564f) }

        // 初期化ブロードキャストフィルター
        val infoFilter = IntentFilter("ACTION_MEMBER_INFO_INITIALIZE")
        // This receiver and the login ID receiver are registered here and unregistered in
        // onDestroy, so they also fire while the popup is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(initialReceiver, infoFilter)

        // ログイン情報/ メールアドレス変更完了
        // 変更完了ブロードキャストフィルター
        val updateLoginIdFilter = IntentFilter("ACTION_UPDATE_LOGIN_ID")
        LocalBroadcastManager.getInstance(this).registerReceiver(updateLoginIdReceiver, updateLoginIdFilter)

        // 閉じるボタン押下
        binding.closeBtnPointCard.setOnClickListener {
            finish()
        }

        // SpecialCardInfoApiの実行状態を設定
        var needExecSpecialCard = true

        // SpecialCardInfoAPI最終実行日時
        val nowDate = DateTimeUtil.getNowJSTDateTime()
        // Decides whether to call the special card API: with no stored call time it is called;
        // with a stored time and a known current time it is called only if isAfterOneDay says at
        // least a day has passed; with no current time the cache is used.
        val specialCardApiDate = PreferencesManager.getCreateDateSpecialCardApi()
        if (specialCardApiDate != null) {
            if (nowDate != null) {
                val lastLoginDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(specialCardApiDate)
                needExecSpecialCard = DateTimeUtil.isAfterOneDay(nowDate, lastLoginDateTime)
            } else {
                needExecSpecialCard = false
            }
        }

        // On the cache path, no cached info means nothing is shown and the pager keeps only the
        // point card page.
        if (!needExecSpecialCard) {
            val specialCardInfoLocal = PreferencesManager.getSpecialCard()
            if (specialCardInfoLocal == null) {
                return
            }

            handleSpecialCardNumberResult(specialCardInfoLocal)
            return
        }

        // ショップアカウントIDでSpecialCardInfoApiを呼び出す
        val appCode = getResources().getString(R.string.shop_account_id)
        // The shop account ID from resources is the app code, and the member's card number is the
        // manage code.
        execGetSpecialCardNumber(appCode, memberInfo.cardNumber)
    }

    /**
     * Runs on every return to the popup: it closes the popup if the member has no card, reapplies
     * the card look, and fetches the rank only when the model holds none yet.
     */
    override fun onResume() {
        super.onResume()

        // ProgressBar非表示
        hideProgress(binding.customPointCardProgress)

        // NoCard can appear while the popup is in the background, for example after the rank
        // callback clears member info.
        if (memberInfo.loginStatus() == MemberInfo.LoginStatus.NoCard) {
            finish()
            return
        }
        // The barcode receiver is active only between onResume and onPause, matching the
        // brightness restore in onPause.
        val barcodeClickFilter = IntentFilter("ACTION_CLICK_BAR_CODE")
        LocalBroadcastManager.getInstance(this).registerReceiver(barcodeClickReceiver, barcodeClickFilter)

        SpecificCommon.pointCardImage(memberInfo.cardNumber)
        binding.model?.changePointCardImg(
                ContextCompat.getDrawable(
                        this, SpecificCommon.pointCardImage(MemberInfo.getInstance(this).cardNumber)))
        // The default card image and background are applied first, with the senior badge hidden,
        // then overridden for a senior card.
        binding.model?.changePointCardBackground(ContextCompat.getColor(this, R.color.custom_table_background))
        binding.model?.setIsHiddenSenior(true)
        if (memberInfo.seniorCardType === MemberInfo.SeniorCardType.SENIORCARD) {
            binding.model?.changePointCardImg(
                    ContextCompat.getDrawable(this, R.drawable.custom_img_senior_card))
            binding.model?.changePointCardBackground(ContextCompat.getColor(this, R.color.custom_background_senior))
            binding.model?.setIsHiddenSenior(false)
        }

        // ランクが既にセットした場合、APIを叩かない。
        if (binding.model?.hasPointRank?.value == true) {
            // An existing rank means no request is sent, so the progress bar stays hidden as set
            // above.
            return
        }

        // 現在のランク情報を表示するため、
        pointRankCondition = ApiConstant.Condition.Initial
        // Initial marks a first attempt for autoLogin, and it keeps hideProgress from hiding the
        // progress bar until the rank callback resets it.
        reload()
    }

    override fun onPause() {
        // Cancels the rank request, then restores the user's brightness, which onBarCodeClicked
        // may have raised to the maximum.
        pointRankExecutor.cancel()
        CoreUtil.backToUserSetBrightness()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(barcodeClickReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(initialReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateLoginIdReceiver)
        super.onDestroy()
    }

    /**
     * Hides the progress bar only when both conditions are Complete; for example, if the rank
     * finishes while a token check is still Initial, the bar stays until the check ends and hides
     * it. The special card callbacks have no condition of their own and follow the same rule.
     */
    override fun hideProgress(progressLayout: View) {
        when {
            // プールされたAPIの実行ステータスが「完了」の場合、ProgressBarを非表示にする。
            pointRankCondition != ApiConstant.Condition.Complete || updateLoginCondition != ApiConstant.Condition.Complete -> {
                return
            }
            else -> super.hideProgress(progressLayout)
        }
    }

    /**
     * Builds a fresh adapter over the current fragment list and reattaches the tab indicator; the
     * empty strategy leaves the tabs unlabeled.
     */
    private fun createPagerAdapter() {
        // ViewPagerにフラグメントをセットする
        mPointCardPagerAdapter = PointCardPagerAdapter(mPointCardFragmentList, supportFragmentManager, lifecycle)
        binding.vpPointCard.adapter = mPointCardPagerAdapter
        val strategy = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
        TabLayoutMediator(binding.tabPointCard, binding.vpPointCard, strategy).attach()
    }

    /**
     * 現在のポイントランクを表示するため、
     * - InquiryPointRequestを使って、PointExecutorを呼び出す。
     */
    internal fun reload() {
        // Shows progress and sends the card number, PIN and auth token held by memberInfo when the
        // call is made, so a retry after auto-login reads them again.
        showProgress(binding.customPointCardProgress)
        val inquiryPointRequest = InquiryPointRequest()
        inquiryPointRequest.cardNumber = memberInfo.cardNumber
        inquiryPointRequest.pin = memberInfo.pinNumber
        inquiryPointRequest.authToken = memberInfo.authToken
        pointRankExecutor.exec(this, inquiryPointRequest)
    }


    /**
     * シニアカードの場合、シニアカードとして画面を表示する。
     */
    private fun execConfirmSeniorCard() {
        // The senior badge is hidden first; only a SENIORCARD member gets the senior image,
        // background and badge, and others keep the look set in onResume.
        binding.model?.setIsHiddenSenior(true)
        when (memberInfo.seniorCardType) {
            MemberInfo.SeniorCardType.SENIORCARD -> {
                // シニアカード
                binding.model?.changePointCardImg(
                        ContextCompat.getDrawable(this, R.drawable.custom_img_senior_card))
                binding.model?.changePointCardBackground(
                        ContextCompat.getColor(this, R.color.custom_background_senior))
                binding.model?.setIsHiddenSenior(false)
            }
            else -> {
            }
        }
    }

    /**
     * リモート関数を呼び出して、特例カードの有効期限が切れるのかどうか確認するために、
     * SpecialCardInfoAPIを呼び出す。
     */
    private fun execGetSpecialCardNumber(appCode: String, manageCode: String?): Subscription {
        return MaBaasApiUtil.execGetSpecialCardNumber(
                appCode,
                manageCode,
                userAgent,
                windowId,
                object : Observer<MaBaasApiGetSpecialCardNumberResult> {
                    // hideProgress still respects both conditions, so a rank request in flight
                    // keeps the bar visible.
                    override fun onCompleted() {
                        // ProgressBar非表示
                        hideProgress(binding.customPointCardProgress)
                    }

                    override fun onError(e: Throwable?) {
                        // 通信エラー
                        CustomDialogUtil.createNoNetwork(this@PointCardPopUpActivity, null).show()
                        // ProgressBar非表示
                        hideProgress(binding.customPointCardProgress)
                    }

                    // A null result gives all-null fields; an empty activated status then removes
                    // the special page. The call time and the info are stored afterward, so a new
                    // popup within a day reads the cache.
                    override fun onNext(result: MaBaasApiGetSpecialCardNumberResult?) {
                        val activatedStatus = result?.activatedStatus
                        val expirationDate = result?.expirationDate
                        val specialCardNumber = result?.specialCardNumber
                        val specialCardInfoLocal = SpecialCardInfoLocal(activatedStatus, specialCardNumber, expirationDate)

                        handleSpecialCardNumberResult(specialCardInfoLocal)

                        // GetSpecialCardApiの前回実行日時を保存
                        PreferencesManager.setCreateDateSpecialCardApi(MADateTimeUtil.convertToJSTyyyyMMddHHmmss(DateTime.now()))
                        PreferencesManager.setSpecialCard(specialCardInfoLocal)
                    }
                },
                { e -> e }
        )
    }


    /**
     * Three outcomes: not activated (status empty, or its trimmed value not 1), expired, or valid.
     * The first two remove the second page if it exists; a valid card adds the page if missing and
     * shows its expiry and barcode. For example, a status of " 1 " trims to 1 and counts as
     * activated.
     */
    private fun handleSpecialCardNumberResult(specialCardInfoLocal: SpecialCardInfoLocal) {
        // SpecialCardInfoAPIレスポンス
        if (TextUtils.isEmpty(specialCardInfoLocal.activatedStatus) ||
                specialCardInfoLocal.activatedStatus!!.trim().toInt() != 1) {

            if (mPointCardFragmentList.size == pointCardListMaxSize) {
                mPointCardFragmentList.removeAt(1)
                createPagerAdapter()
            }

            hideProgress(binding.customPointCardProgress)
            return
        }

        // 特例ポイントカードの有効期限を取得
        val expirationDateStr = specialCardInfoLocal.expirationDate!!.trim().toString()

        //  特例ポイントカードの有効期限
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // Today is formatted and parsed back with the same pattern so both values are midnight
        // dates; a card is still shown on its expiry day, because after() is false when the two
        // are equal, and removed from the next day on.
        val expiryDate = format.parse(expirationDateStr)

        // 本日の日付
        val todayStr = format.format(Date())
        // 本日の日付
        val todayDate = format.parse(todayStr)

        // 特例ポイントカードの有効期限が切れの場合
        if (todayDate != null && todayDate.after(expiryDate)) {

            if (mPointCardFragmentList.size == pointCardListMaxSize) {
                mPointCardFragmentList.removeAt(1)
                createPagerAdapter()
            }

            hideProgress(binding.customPointCardProgress)
            return
        }

        // The page is added only below the maximum of two, so repeated calls never duplicate it;
        // the pager then returns to the point card page.
        if (mPointCardFragmentList.size < pointCardListMaxSize) {
            mPointCardFragmentList.add(1, SpecialCardInfoFragment())
            createPagerAdapter()
            binding.vpPointCard.currentItem = 0
        }

        // 有効期限表示
        val expiryTimeStr = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(expiryDate)
        // Shows the expiry reformatted with slashes, for example a value of 8 digits becomes
        // year/month/day.
        if (expirationDateStr.isNullOrEmpty().not()) {
            binding.model?.setSpecialCardExpiryDate(expiryTimeStr)
        }

        val specialCardNumber = specialCardInfoLocal.specialCardNumber
        // The barcode image is built from the special card number, which may be null when the
        // cached info lacks it.
        binding.model?.setSpecialBarCodeImg(specialCardNumber)

        hideProgress(binding.customPointCardProgress)
    }

    /**
     * バリデーション用のトークンを送信
     * - CheckLoginIdTokenRequestを使って、CheckLoginIdTokenApi呼び出す。
     */
    internal fun updateLoginId() {
        // Sends the one-time token that onUpdateLoginId stored in the model, together with the
        // auth token MemberInfo holds at call time, so a retry after auto-login reads the token
        // again.
        val request = CheckLoginIdTokenRequest()
        request.oneTimeToken = binding.model?.oneTimeToken?.value
        request.authToken = MemberInfo.getInstance(this).authToken
        updateLoginIdTokenExecutor.exec(this, request)
    }

    /**
     * A member info reset broadcast clears the shown rank, so the next onResume fetches it again.
     */
    override fun onInitialize() {
        // 現在のランク情報初期化
        binding.model?.update(null as PointRankResult?)
    }

    /**
     * The token is stored and the condition set to Initial before progress is shown and the
     * request is sent, so hideProgress cannot hide the bar while the check runs.
     */
    override fun onUpdateLoginId(oneTimeToken: String?) {
        binding.model?.oneTimeToken?.value = oneTimeToken
        updateLoginCondition = ApiConstant.Condition.Initial
        showProgress(binding.customPointCardProgress)
        updateLoginId()
    }

    /**
     * The brightness raised here is restored in onPause.
     */
    override fun onBarCodeClicked(action: String) {
        // 輝度をMAXにする
        CoreUtil.brightnessIncrease(this)
    }

    /**
     * Re-arms the login guidance dialog and restarts the rank fetch as a first attempt.
     */
    override fun onReloadClicked(action: String) {
        pointRankCondition = ApiConstant.Condition.Initial
        // ログインガイダンスダイアログ
        CustomDialogUtil.isShowLoginGuidance = true
        reload()
    }

    override fun onRankImageClicked(action: String) {
        // ポイントランクルール画面へ遷移
        Logic(this).transTsuruhaRankRule()
    }

    override fun onCopyCardNumberClicked(action: String) {
        // Amplitudeイベントを送信する。
        AmplitudeManager.getInstance()
                .sendEvent(AmplitudeEventData("Tap Copy number"))
        // Copies the card number to the clipboard as plain text with an empty label, then confirms
        // with a short toast.
        val cbm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mcc = ClipData.newPlainText("", memberInfo.cardNumber)
        cbm.setPrimaryClip(mcc)
        Toast.makeText(this, "クリップボードにコピーしました", Toast.LENGTH_SHORT).show()
    }

    override fun onPointHistoryClicked(action: String) {
    }
}
