/*
 * Drives the member point-card screen: a swipeable pager of card pages, point and rank data, an
 * optional special-card page, coupon and benefit lists, banners and ads, and taps that open other
 * screens and send analytics events. Server calls run through several executors whose callbacks
 * share three condition flags (point rank, login-id update, initial register). The overridden
 * hideProgress hides the spinner only when all three flags are Complete, so each flow sets its
 * flag back to Complete before asking to hide. Local broadcasts feed member-info resets, login-id
 * updates, coupon publishing and barcode-card actions into this class's listener methods. Two
 * cached server answers in PreferencesManager, each with a save timestamp checked against a
 * one-day window, decide whether the ledger status and special card number are fetched again or
 * read back.
 */
package com.lv.imanara.custom.member.card

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayoutMediator
import com.seldedex.bannerimageview.domain.entity.BannerLink
import com.seldedex.bannerimageview.domain.entity.BannerLinkType
import com.seldedex.bannerimageview.ui.view.BannerView
import com.seldedex.lvntpclient.LvNtpClient
import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.BannerApiError
import com.seldedex.ma2.banner.BannerAppLink
import com.seldedex.ma2.banner.BannerCategory
import com.seldedex.ma2.banner.BannerWebLink
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.banner.NautilusBannerViewActionListener
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetSpecialCardNumberResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.module.data.InternalWebBrowserSetting
import com.lv.imanara.custom.aibeacon.CustomAIBeaconPresenter
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.AmplitudeUtil
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.amplitude.UserProperty
import com.lv.imanara.custom.benefits.CategoryBenefitListAdapter
import com.lv.imanara.custom.benefits.CategoryBenefitsRepository
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.event.PointCard
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.cosmetics.api.executor.GetLedgerAgreeStatusExecutor
import com.lv.imanara.custom.cosmetics.api.request.GetLedgerAgreeStatusRequest
import com.lv.imanara.custom.cosmetics.api.result.GetLedgerAgreeStatusResult
import com.lv.imanara.custom.coupon.CategoryCouponListAdapter
import com.lv.imanara.custom.coupon.CategoryCouponRepository
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.MemberInfoInitializeReceiver
import com.lv.imanara.custom.member.common.PublishCouponSuccessReceiver
import com.lv.imanara.custom.member.common.UpdateLoginIdReceiver
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.common.getCardNoByEnvironment
import com.lv.imanara.custom.member.common.transJobInfo
import com.lv.imanara.custom.member.common.transTsuruhaRankRule
import com.lv.imanara.custom.member.history.PointHistoryActivity
import com.lv.imanara.custom.member.network.ApiConstant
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
import com.lv.imanara.custom.payment.PaymentSdkWrapper
import com.lv.imanara.custom.policy.CustomPolicyDialog
import com.lv.imanara.custom.policy.PolicyUtil
import com.lv.imanara.custom.policy.api.GetPrivacyPolicyDateExecutor
import com.lv.imanara.custom.rakuten.RakutenSdkManager
import com.lv.imanara.custom.specific.SpecificCommon
import com.lv.imanara.kao.api.GetKaoMileCampaignCountExecutor
import com.lv.imanara.yume.core.update
import com.lv.imanara.yume.info.CustomInfo
import com.dortalor.R
import com.dortalor.databinding.CustomActivityPointCardBinding
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import jp.co.bradavio.AIBeaconSDK.AIBeaconListener
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager
import jp.co.bradavio.AIBeaconSDK.AIBeaconManagerInitOption
import jp.co.bradavio.AIBeaconSDK.AIContactInfo
import jp.co.bradavio.AIBeaconSDK.AINotificationData
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting
import jp.lorlevik.fluctsdk.LorlevikAdSize
import jp.lorlevik.fluctsdk.LorlevikAdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import retrofit.client.Response

import rx.Observer
import rx.Subscription

/**
 * The activity implements the broadcast, banner, beacon and barcode listener interfaces itself, so
 * each receiver or SDK calls straight back into this screen.
 */
class PointCardActivity : CustomBaseActivity(),
    MemberInfoInitializeReceiver.Listener,
    UpdateLoginIdReceiver.Listener,
    BannerView.EventListener,
    AIBeaconListener,
    PublishCouponSuccessReceiver.Listener,
    BarCodeClickReceiver.Listener, NautilusBannerViewActionListener {
    /**
     * Assigned in onCreateCalled; as a lateinit property, any read before that throws, and every
     * callback below reads it.
     */
    internal lateinit var binding : CustomActivityPointCardBinding
    /**
     * Fetched once, when the activity is constructed; some methods call MemberInfo.getInstance
     * again instead of using this field.
     */
    private val memberInfo = MemberInfo.getInstance(this)
    private val pointRankReceiver = MemberInfoInitializeReceiver(this)
    /**
     * Whether the banner carousel was fully on screen at the last scroll event, so an impression
     * is sent only when it moves from off screen to on screen.
     */
    private var isBannerOnScreenBefore = false

    /**
     * Page list for the card pager. onCreateCalled adds the rank page, giving size 2.
     * handleSpecialCardNumberResult inserts or removes the special-card page at index 1, so a size
     * equal to mPointCardListMaxSize (3) means that page is present.
     */
    private var mPointCardFragmentList = arrayListOf<Fragment>(PointCardInfoFragment())
    /**
     * Stays 0 until onCreateCalled sets it to 3, the list size when the special-card page is
     * included.
     */
    private var mPointCardListMaxSize = 0
    private var mPointCardPagerAdapter: PointCardPagerAdapter? = null

    /**
     * Registered in onResume and unregistered in onPause, so barcode-card actions reach this
     * screen only while it is in the foreground.
     */
    private var mBarCodeClickReceiver = BarCodeClickReceiver(this)

    /**
     * Nullable so that onDestroy can unregister it once and then clear it.
     */
    private var publishCouponSuccessReceiver: PublishCouponSuccessReceiver? = null

    /**
     * Set in onCreateOptionsMenu. Until then setupBadge does nothing, because it only acts on a
     * non-null badge.
     */
    private var pushBadge: TextView? = null

    /**
     * Initial while a point inquiry is in flight and Complete otherwise. hideProgress reads it, so
     * the spinner stays up while it is Initial.
     */
    internal var pointRankCondition = ApiConstant.Condition.Complete
    /**
     * Handles the point and rank inquiry sent by reload. The result decides between a network
     * error, a forced return to the top screen, an automatic re-login, or showing the data.
     */
    private val executor = PointExecutor(object : ExecutorListener<PointRankResult> {

        override fun onCompleted(result: PointRankResult?, response: Response?) {
            // A null result is treated as a network failure. The flag is reset before
            // hideProgress, otherwise the override would keep the spinner visible.
            if (result == null) {
                pointRankCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                CustomDialogUtil.createNoNetwork(this@PointCardActivity, null).show()
                return
            }

            // The server asks for a fresh login. Member info is reset, any pending login-id update
            // is cancelled, and confirming the dialog sends the user to the top screen.
            if (result.needLogin(this@PointCardActivity)) {
                val s: String? = result.displayErrorMessage(this@PointCardActivity)
                MemberInfo.getInstance(this@PointCardActivity).initialize()
                updateLoginIdTokenExecutor.cancel()
                DialogUtil.showOKDialog(
                    this@PointCardActivity,
                    s
                ) { _, _ -> Logic(this@PointCardActivity).transTop(null) }
            } else if (result.authTokenExpired()) {
                // The expired token is renewed through autoLogin. The flag is not reset, so the
                // spinner stays up, and the listener is given the current result to carry the flow
                // on after re-login.
                this@PointCardActivity.autoLogin(this@PointCardActivity
                            , pointRankCondition, PointCardExecutorCompletedLoginListener(this@PointCardActivity, result))
            } else {
                // This is the only branch that reaches a final answer, so the flag is cleared here
                // before the spinner is hidden.
                pointRankCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                if (result.isSuccess()) {
                    // The model gets the card number first and then the result, so the card number
                    // is current when the rank data is applied.
                    binding.model?.update(memberInfo.cardNumber)
                    binding.model?.update(result)
                    execConfirmSeniorCard()

                    // The non-null assertions require a successful response to include points,
                    // rank and expiration date; if any is missing, this line throws.
                    checkPolicyAgreement(result.newPoints!!, result.nowRank!!)
                    setUserProperty(result.newPoints!!, result.nowRank!!, result.expirationDate!!)
                } else {
                    DialogUtil.showOKDialog(
                        this@PointCardActivity,
                        result.displayErrorMessage(this@PointCardActivity),
                        null
                    )
                }
            }
        }
    })

    private val updateLoginIdReceiver = UpdateLoginIdReceiver(this)

    /**
     * Initial while a login-id token check is in flight. onUpdateLoginId sets it, and the executor
     * callback below clears it.
     */
    internal var updateLoginCondition = ApiConstant.Condition.Complete
    /**
     * Handles the login-id token check sent by updateLoginId after an UpdateLoginIdReceiver
     * broadcast.
     */
    internal val updateLoginIdTokenExecutor = CheckLoginIdTokenExecutor(object :
            ExecutorListener<CheckLoginIdTokenResult> {

        override fun onCompleted(result: CheckLoginIdTokenResult?, response: Response?) {
            // No response: the flag is cleared so the spinner can hide, and a no-network dialog is
            // shown.
            if (result == null) {
                updateLoginCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                CustomDialogUtil.createNoNetwork(this@PointCardActivity, null).show()
            } else if (result.needLogin()) {
                this@PointCardActivity.autoLogin(this@PointCardActivity
                            , updateLoginCondition, PointCardUpdateLoginIdTokenListener(this@PointCardActivity, result))
            } else {
                updateLoginCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)

                if (result.isSuccess()) {
                    GoogleAnalyticsUtil.send(this@PointCardActivity, "CHANGE_LOGINID_API_REQ_SUCCESS")

                    // The new login data is saved only when the user taps the completion dialog,
                    // inside its click listener, and not when the response arrives.
                    CustomDialogUtil.createChangeMailComplete(this@PointCardActivity,
                        DialogInterface.OnClickListener { _, _ ->
                            MemberInfo.getInstance(this@PointCardActivity).save(result)
                        }).show()
                } else {
                    DialogUtil.showOKDialog(this@PointCardActivity, result.displayErrorMessage(this@PointCardActivity), null)
                }
            }
        }
    })

    /**
     * Shared by the initial-register executor and the ledger-status executor; either one can clear
     * it.
     */
    internal var initialCondition = ApiConstant.Condition.Complete
    /**
     * Fetches member information after execInitialRegister and uses the birthday to decide whether
     * to offer the senior card.
     */
    private val initialRegisterExecutor = InitialRegisterExecutor(object : ExecutorListener<InitialRegisterResult> {
        override fun onCompleted(result: InitialRegisterResult?, response: Response?) {
            // Unlike the other executors, a null result only clears the flag and the spinner, with
            // no dialog.
            if (result == null) {
                initialCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                return
            }

            if (result.needLogin()) {
                this@PointCardActivity.autoLogin(this@PointCardActivity
                            , initialCondition, PointCardInitialRegisterLoginListener(this@PointCardActivity))
            } else {
                initialCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)

                if (result.isSuccess()) {
                    val info = result.memberInformation
                    if (info != null && info.birthday != null) {
                        try {
                            // Both dates are read as yyyyMMdd integers, and integer division by
                            // 10000 of their difference gives whole years. A birthday exactly 60
                            // years earlier gives a difference of 600000, so 60, which qualifies;
                            // one day short gives 599xxx, so 59, which does not.
                            if (
                                    ((Integer.parseInt(
                                            MADateTimeUtil.convertToJSTyyyyMMdd(
                                                DateTime().withMillis(LvNtpClient.now())
                                            ))
                                                    - Integer.parseInt(info.birthday)) / 10000) >= 60
                            ) {
                                // Reached only for members aged 60 or more by the NTP-based
                                // current time, never the device clock.
                                showSeniorCardInformation()
                            }
                        } catch (e: Exception) {
                            // A birthday that cannot be parsed as an integer is logged and the
                            // senior dialog is skipped.
                            LogUtil.e("PointCardActivity#onCompleted:" + e)
                        }
                    }
                }
            }
        }
    })

    /**
     * Asks whether the cosmetics ledger tool should be shown, and stores the answer with a
     * timestamp for the one-day cache checked in onCreateCalled.
     */
    private val getLedgerAgreeStatusExecutor = GetLedgerAgreeStatusExecutor(object :
            ExecutorListener<GetLedgerAgreeStatusResult> {

        override fun onCompleted(result: GetLedgerAgreeStatusResult?, response: Response?) {
            if (result == null) {
                initialCondition = ApiConstant.Condition.Complete
                hideProgress(binding.customPointCardProgress)
                DialogUtil.showNoNetworkDialog(this@PointCardActivity)
                return
            }
            // The spinner is hidden before the success check, but the shared flag is cleared only
            // on success.
            hideProgress(binding.customPointCardProgress)
            if (result.isSuccess()) {
                initialCondition = ApiConstant.Condition.Complete
                // A value of 1 makes the ledger tool visible. Any other value leaves it as it is.
                if (result.result == 1) {
                    binding.customPointCardTool.customPointCardToolCosmeticLedger.visibility = View.VISIBLE
                }
                // Timestamp and value are saved together, so the next onCreateCalled within a day
                // shows the icon from this stored value without calling the server.
                PreferencesManager.setCreateDateGetLedgerStatusApi(
                        MADateTimeUtil.convertToJSTyyyyMMddHHmmss(DateTime.now()))
                PreferencesManager.setShowLedger(result.result)
            } else {
                DialogUtil.showOKDialog(this@PointCardActivity, result.displayErrorMessage(this@PointCardActivity), null)

            }
        }
    })

    /**
     * Builds the screen. It binds the layout and view model, sets up the card pager, registers
     * broadcast receivers, wires every button, starts beacon monitoring, and decides from the
     * caches whether to call the ledger and special-card APIs before loading banners and ads.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_point_card)
        binding.lifecycleOwner = this
        // The view model comes from ViewModelProviders with this activity as owner, so it survives
        // configuration changes; the binding reads its LiveData through the lifecycle owner set
        // above.
        binding.model = ViewModelProviders.of(this).get(PointCardViewModel::class.java)
        binding.model?.update(memberInfo.cardNumber)
        // Passing a null result clears the point data. onResume later checks hasPointRank on the
        // model to decide whether to load.
        binding.model?.update(null as PointRankResult?)

        // The pager starts with two pages: info and rank.
        mPointCardFragmentList.add(PointCardRankFragment())

        mPointCardListMaxSize = 3
        // Must run after mPointCardListMaxSize is set, because the special-card handler compares
        // the list size against it.
        createPagerAdapter()

        // Side padding equal to 3.2% of the screen width lets the pages beside the current one
        // show at the edges. On a 1080 px screen, 1080 × 0.032 = 34.56, truncated to 34 px.
        val pageMarginPx = resources.displayMetrics.widthPixels * 0.032
        val pagerWidth: Int = resources.displayMetrics.widthPixels  // pxに変換済み
        val offsetPx: Int = pageMarginPx.toInt()

        binding.vpPointCard.setPadding(offsetPx, 0, offsetPx, 0)

        // Keeps one page on each side created, so the neighbours that show at the edges are
        // already drawn.
        binding.vpPointCard.offscreenPageLimit = 1
        // Shifts each page toward the centre by 5.64% of the screen width per page of distance. On
        // a 1080 px screen the page at position 1 moves by -(1 × 1080 × 0.0564) ≈ -60.9 px,
        // narrowing the gap.
        binding.vpPointCard.setPageTransformer { page, position ->
            page.translationX = -(position * pagerWidth * 0.0564f)
        }
        // These two receivers stay registered until onDestroy, so a member reset or login-id
        // change also reaches a screen in the background.
        var filter = IntentFilter()
        filter.addAction("ACTION_MEMBER_INFO_INITIALIZE")
        LocalBroadcastManager.getInstance(this).registerReceiver(pointRankReceiver, filter)

        filter = IntentFilter()
        filter.addAction("ACTION_UPDATE_LOGIN_ID")
        LocalBroadcastManager.getInstance(this).registerReceiver(updateLoginIdReceiver, filter)

        setSupportActionBar(binding.toolBar)
        addTabBar()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.customPointCardRakuten.setOnClickListener {
            showRakuten()
        }

        // The benefit block is made visible before its two buttons are wired; its images and texts
        // are filled later by getAthleteChBenefit and getHealthNaviBenefit.
        var v = binding.customPointCardBenefit!!.root
        v.setHidden(false)

        binding.customPointCardBenefit!!.customPointCardAthleteButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_ATHLETE_CH")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Athlete Ch"))
            val dic: HashMap<String, String> = HashMap()
            // The benefits list opens filtered by this category id; the health button below uses
            // its own id in the same way.
            dic["category_id"] = "500"
            Logic(this).transBenefitsList(dic)
        }

        binding.customPointCardBenefit!!.customPointCardHealthButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_KENKO_NAVI_CH")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Health Navi"))
            var dic: HashMap<String, String> = HashMap()
            dic["category_id"] = "501"
            Logic(this).transBenefitsList(dic)
        }

        binding.customPointCardEtcButton.setOnClickListener {
            // The target of this button comes from a string resource. One value leads to the shop
            // search, and any other value is passed as the redirect parameter to a web contents
            // screen.
            val etcRedirectParam = getString(R.string.custom_point_card_etc_redirect_param)
            if (etcRedirectParam == "store_flyer_search_lady-drag") {
                GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_SHOP")
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Shop"))

                var dic: HashMap<String, String> = HashMap<String, String>()
                Logic(this).transFavorite(dic)
            } else {
                GoogleAnalyticsUtil.send(this, PointCard.ETC)
                var dic: HashMap<String, String> = HashMap<String, String>()
                dic[PARAM_KEY_REDIRECT_PARAM] = etcRedirectParam
                Logic(this).transWebContents(dic)
            }
        }

        // One listener serves both Kao Mile entry points (the card area and the tool row), so both
        // send the same event and run the same yearly entry check.
        val kaoMileClick = View.OnClickListener{
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_KAO_MILE")
            KaoMileUtils.checkKaoMileEntryStatusYearly(this,binding.customPointCardProgress)
        }
        binding.customPointCardKaoMile.setOnClickListener(kaoMileClick)
        binding.customPointCardTool.customPointCardToolKaoMile.setOnClickListener(kaoMileClick)

        // Shared by the two Yume coupon entry points. The tap event is always sent; the show event
        // is sent only when the campaign has started.
        val yumeCouponClick = View.OnClickListener{
            val property = EventProperty()
            property.addEventProperty("Source", "top")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Tap Yume Coupon", property))
            if(CustomInfo.getInstance(this).isYumeCouponStarted) {
                AmplitudeManager.getInstance()
                    .sendEvent(AmplitudeEventData("Show Yume Coupon"))
            }

            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_YUME_COUPON")
            Logic(this).transMultipurpose2(null)
        }
        binding.customPointCardYumeCoupon.setOnClickListener(yumeCouponClick)
        binding.customPointCardTool.customPointCardToolYumeCoupon.setOnClickListener(yumeCouponClick)

        binding.customPointCardTool.customPointCardToolRecruit.setOnClickListener{
            Logic(this).transJobInfo()
        }

        // おすすめクーポン
        binding.recommendCouponListLink.setOnClickListener{
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_RECOMMEND_COUPON_LIST")

            val dic: HashMap<String, String> = HashMap()
            dic["source"] = "top"
            Logic(this).transCommonCouponList(dic)
        }

        // 話題の特集
        binding.topicsBenefitListLink.setOnClickListener{
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_TOPICS_LIST")

            var dic: HashMap<String, String> = HashMap<String, String>()
            dic["source"] = "top"
            Logic(this).transBenefitsList(dic)
        }

        // Both analytics services are given the user identity before any tap on this screen can
        // send events; Amplitude gets the card number as its user id.
        GoogleAnalyticsUtil.setUserId(this)
        AmplitudeManager.getInstance().setUserId(memberInfo.cardNumber)

        // AIBeacon
        val options: MutableMap<String, Any?> = mutableMapOf()
        options[AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType] = 0x01
        val aiBeaconManager = AIBeaconManager.init(this
            , getString(R.string.aibeacon_app_id), getString(R.string.aibeacon_api_key)
            , options)
        aiBeaconManager.setListener(this)
        aiBeaconManager.setPushNotificationEnabled(true)
        aiBeaconManager.registerService()
        aiBeaconManager.requestPermissionsTargetActivity = this
        aiBeaconManager.startAiBeaconMonitoring()

        // Stays registered until onDestroy, which unregisters it and clears the field.
        publishCouponSuccessReceiver = PublishCouponSuccessReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(
                publishCouponSuccessReceiver as PublishCouponSuccessReceiver,
                IntentFilter().apply { addAction(
                        "ACTION_PUBLISH_COUPON_SUCCESS") })
        aiBeaconManager.setNotificationSmallIconId(R.drawable.gcm_icon)
        // The notification open target is set to this activity's class name.
        aiBeaconManager.setNotificationOpenActivityName(localClassName)

        binding.customPointCardTool.customPointCardToolCosmeticLedger.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_COSMETICS")
            sendAmplitudeTapBeautyAdviceEvent()
            Logic(this).transMultipurpose7(null)
        }

        // 美容台帳アイコン表示判定
        var isShowLedgerApi = false
        // Ledger cache check: with a stored timestamp not older than one day, the stored flag
        // decides the icon. With no timestamp, or an older one, the API is called. If the current
        // JST time cannot be obtained, the cache is treated as still fresh.
        val dtGetLedgerStatusApiJST = DateTimeUtil.getNowJSTDateTime()
        val strFrom = PreferencesManager.getCreateDateGetLedgerStatusApi()
        if (strFrom != null) {
            val isNotAfterOneDay: Boolean = dtGetLedgerStatusApiJST == null || !DateTimeUtil.isAfterOneDay(
                    dtGetLedgerStatusApiJST, MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(strFrom))
            if (isNotAfterOneDay) {
                val showLedger = PreferencesManager.getShowLedger()
                if (showLedger == 1) {
                    binding.customPointCardTool.customPointCardToolCosmeticLedger.visibility = View.VISIBLE
                }
            } else {
                isShowLedgerApi = true
            }
        } else {
            isShowLedgerApi = true
        }
        if (isShowLedgerApi) {
            val request = GetLedgerAgreeStatusRequest()
            request.osVersion = Build.VERSION.RELEASE
            request.appId = getString(R.string.shop_account_id)
            request.appVersion = "5.2.5"
            // The card number is converted according to the external-system environment resource
            // before it is sent.
            val cardSno: String = MemberInfo.getInstance(this).cardNumber.getCardNoByEnvironment(
                    getString(R.string.environment_external_system))
            request.cardNo = cardSno
            getLedgerAgreeStatusExecutor.exec(this, request)
        }

        // フライヤ一覧表示
        binding.customPointCardTool.customPointCardToolFlyer.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SHOP_CHIRASHI")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Tap Flyer List"))
            var dic: HashMap<String, String> = HashMap<String, String>()
            Logic(this).transFavorite(dic)
        }

        // 店舗地図へ
        binding.customPointCardTool.customPointCardToolSearchMap.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_SHOP")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Shop"))
            var dic: HashMap<String, String> = HashMap<String, String>()
            Logic(this).transFavorite(dic)
        }

        // 在庫検索
        binding.customPointCardTool.customPointCardToolSearchStock.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_STOCK")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Product"))
            Logic(this).transMultipurpose3(null)
        }

        // スキン診断へ
        binding.customPointCardTool.customPointCardToolSkinAnalysis.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SELF_SKIN_CHECK")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Tap Self Skin Measurement"))
            Logic(this).transMultipurpose8(null)
        }

        // 特別番号取得
        var needCallApiGetSpecialCardNumber = false
        // Special-card cache check: the API is called when there is no timestamp, when the
        // timestamp is older than one day, or when no card data is stored. As with the ledger
        // check, a missing current time keeps the cache.
        val dtGetSpecialCardApiJST = DateTimeUtil.getNowJSTDateTime()
        val strFromCreateDateSpecialCardApi: String? = PreferencesManager.getCreateDateSpecialCardApi()
        if (strFromCreateDateSpecialCardApi != null) {
            val isCacheExpired: Boolean = dtGetSpecialCardApiJST != null && DateTimeUtil.isAfterOneDay(
                    dtGetSpecialCardApiJST, MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(strFromCreateDateSpecialCardApi))
            if (isCacheExpired) {
                needCallApiGetSpecialCardNumber = true
            } else {
                var specialCardNumberCache = PreferencesManager.getSpecialCard()
                if (specialCardNumberCache == null) {
                    needCallApiGetSpecialCardNumber = true // specialCardNumber is null
                } else {
                    // Uses the stored answer directly, so the special-card page can appear without
                    // a network round trip.
                    handleSpecialCardNumberResult(specialCardNumberCache)
                }
            }
        } else {
            needCallApiGetSpecialCardNumber = true
        }

        if (needCallApiGetSpecialCardNumber) {
            // The app account id is sent as the app code and the card number as the manage code;
            // the returned Subscription is not kept.
            execGetSpecialCardNumber(resources.getString(R.string.shop_account_id),
                    memberInfo.cardNumber)
        }

        // 酒Shop
        binding.customPointCardTool.customPointCardToolNetShop.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SAKE_SHOP")
            val property = EventProperty()
            property.addEventProperty("Source", "top")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Sake-shop", property))
            // Both net-shop buttons open a web contents screen with a fixed redirect parameter and
            // an external browse type.
            Logic(this).transWebContents(HashMap<String, String>().apply {
                set(PARAM_KEY_REDIRECT_PARAM, "group_liquor_e-shop_tsuruha-drag")
                set("PARAM_KEY_BROWSE_TYPE", "ext")
            })
        }

        // Eショップ
        binding.customPointCardTool.customPointCardToolEShop.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_E_SHOP")
            val property = EventProperty()
            property.addEventProperty("Source", "top")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View E-shop", property))
            Logic(this).transWebContents(HashMap<String, String>().apply {
                set(PARAM_KEY_REDIRECT_PARAM, "group_e-shop_tsuruha-drag")
                set("PARAM_KEY_BROWSE_TYPE", "ext")
            })
        }

        binding.customPointCardTool.customPointCardToolPayment.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_HAPPAY")
            PaymentSdkWrapper.startActivity(this)
        }

        // バナー表示 GA 送信
        isBannerOnScreenBefore = isBannerOnScreen()
        // Called on every scroll. An impression is reported only on the change from not fully
        // visible to fully visible, so scrolling within the visible area does not send repeats.
        binding.nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            val isBannerOnScreenNow = isBannerOnScreen()
            if (!isBannerOnScreenBefore && isBannerOnScreenNow) {
                binding.banner!!.customPointCardBannerCarouselView.onShowBanner()
            }
            isBannerOnScreenBefore = isBannerOnScreenNow
        })

        loadBanner()

        val groupKeys = resources.getStringArray(R.array.lorlevik_sdk_gruop_keys)
        val unitKeys = resources.getStringArray(R.array.lorlevik_sdk_unit_keys)
        // zip pairs group and unit keys by position and stops at the shorter array. Each index
        // then picks its layout slot.
        val lorlevikAdViewDataList = groupKeys.zip(unitKeys)
            .mapIndexed { index, (groupId, unitId) -> LorlevikAdViewData(groupId, unitId, index)}

        val targeting = LorlevikAdRequestTargeting()
        val activity = this
        // Every ad request carries the card number as its publisher-provided id.
        targeting.setPublisherProvidedId(MemberInfo.getInstance(activity).cardNumber)

        for(data in lorlevikAdViewDataList){
            val listener = LorlevikAdViewListenerToViewReflector()
            val lorlevikView = LorlevikAdView(activity, data.groupId, data.unitId, LorlevikAdSize.LARGE_BANNER, targeting, listener)

            // Only indexes 0 to 5 have a layout slot. Later entries still get a view and a loadAd
            // call but are not attached to any layout.
            val linearLayout : LinearLayout? = when(data.index) {
                0 -> binding.lorlevikArea1
                1 -> binding.lorlevikArea2
                2 -> binding.lorlevikArea3
                3 -> binding.lorlevikArea4
                4 -> binding.lorlevikArea5
                5 -> binding.lorlevikArea6
                else -> null
            }
            if(linearLayout != null) {
                // The listener is given its container, which it can use when the ad finishes
                // loading.
                listener.setView(linearLayout)
                linearLayout.addView(lorlevikView)
            }

            lorlevikView.loadAd()
        }
    }

    /**
     * Each time the screen returns, it checks that the member still has a card, attaches the
     * barcode receiver and banner carousel, sets the card artwork, and reloads server data only
     * when the model holds no point rank.
     */
    override fun onResume() {
        super.onResume()

        // Clears any spinner left from before the pause. Because of the override, it takes effect
        // only when all three flags are Complete.
        this@PointCardActivity.hideProgress(binding.customPointCardProgress)

        // A member without a card cannot use this screen, so it closes and the top screen opens
        // instead.
        if (this@PointCardActivity.memberInfo.loginStatus() == MemberInfo.LoginStatus.NoCard) {
            this@PointCardActivity.finish()
            Logic(this@PointCardActivity).transTop(null)
            return
        }

        var filter = IntentFilter()
        filter.addAction("ACTION_CLICK_BAR_CODE")
        LocalBroadcastManager.getInstance(this).registerReceiver(mBarCodeClickReceiver, filter)

        // The carousel is prepared, given this listener, and started here; onPause removes the
        // listeners and stops it, so it runs only while the screen is visible.
        binding.banner!!.customPointCardBannerCarouselView.prepareBannerSet()
        binding.banner!!.customPointCardBannerCarouselView.addEventListener(this)
        binding.banner!!.customPointCardBannerCarouselView.start()

        // スペシャルカード下地画像正常時
        SpecificCommon.pointCardImage(MemberInfo.getInstance(this).cardNumber)
        // The normal card image for this card number is set first; the senior block below can
        // replace it.
        binding.model?.changePointCardImg(ContextCompat.getDrawable(
                this, SpecificCommon.pointCardImage(MemberInfo.getInstance(this).cardNumber)))

        // スペシャルカード下地色正常時
        binding.model?.changePointCardBackground(ContextCompat.getColor(this, R.color.custom_table_background))
        update()
        CustomAIBeaconPresenter.getInstance().onResume(this)

        // シニアカード用画像
        binding.model?.setIsHiddenSenior(true)
        // Senior cards override the normal image and background and show the senior marker.
        // Otherwise the marker stays hidden.
        if (memberInfo.seniorCardType == MemberInfo.SeniorCardType.SENIORCARD) {
            binding.model?.changePointCardImg(ContextCompat.getDrawable(this, R.drawable.custom_img_senior_card))
            binding.model?.changePointCardBackground(ContextCompat.getColor(this, R.color.custom_background_senior))
            binding.model?.setIsHiddenSenior(false)
        }

        // If point data is already present, for example after coming back from another screen, the
        // network loads below are skipped. onInitialize clears the point data so the next resume
        // loads again.
        if (binding.model?.hasPointRank?.value == true) {
            return
        }

        // Marked Initial before reload, so hideProgress calls from other flows finishing first do
        // not hide the spinner before points arrive.
        this@PointCardActivity.pointRankCondition = ApiConstant.Condition.Initial
        reload()
        getRecommendCoupon()
        getTopicsBenefits()
        getAthleteChBenefit()
        getHealthNaviBenefit()
        checkKaoMileCampaignCount()
    }

    /**
     * Sends the screen view each time the activity becomes visible, not only on creation.
     */
    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    /**
     * Unregisters the receivers added in onCreateCalled. The publish-coupon receiver is checked
     * for null so it is unregistered at most once.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pointRankReceiver)

        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateLoginIdReceiver)

        if (publishCouponSuccessReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(publishCouponSuccessReceiver as PublishCouponSuccessReceiver)
            publishCouponSuccessReceiver = null
        }

        super.onDestroy()
    }

    /**
     * Rebuilds the adapter from the current fragment list. handleSpecialCardNumberResult calls
     * this after each insert or removal so the pager and tabs match the list.
     */
    private fun createPagerAdapter() {
        mPointCardPagerAdapter =
                PointCardPagerAdapter(mPointCardFragmentList, supportFragmentManager, lifecycle)
        binding.vpPointCard.adapter = mPointCardPagerAdapter

        // ViewPager2とTabLayoutを連携させる
        TabLayoutMediator(binding.tabPointCard, binding.vpPointCard,
                TabLayoutMediator.TabConfigurationStrategy { _, _ ->
                }).attach()
    }

    /**
     * Sends the point and rank inquiry with the stored card number, PIN and auth token. Callers
     * set pointRankCondition to Initial first, so the spinner shown here stays until the executor
     * callback clears it.
     */
    internal fun reload() {
        showProgress(binding.customPointCardProgress)
        val request = InquiryPointRequest()
        request.cardNumber = this@PointCardActivity.memberInfo.cardNumber
        request.pin = this@PointCardActivity.memberInfo.pinNumber
        request.authToken = this@PointCardActivity.memberInfo.authToken
        this@PointCardActivity.executor.exec(this@PointCardActivity, request)
    }

    /**
     * Runs after each successful point inquiry. A member flagged for the senior flow either has
     * the age check run (member type OFF) or gets the senior dialog right away. A senior card gets
     * its artwork.
     */
    private fun execConfirmSeniorCard() {
        binding.model?.setIsHiddenSenior(true)
        val seniorCardType = memberInfo.seniorCardType

        when (seniorCardType) {
            MemberInfo.SeniorCardType.NONE -> {
                if (memberInfo.isNeedSeniorFlow) {

                    if (this@PointCardActivity.memberInfo.seniorMemberType === MemberInfo.SeniorNemberType.OFF) {
                        initialCondition = ApiConstant.Condition.Initial
                        execInitialRegister()
                    } else {
                        showSeniorCardInformation()
                    }
                    // Cleared after one attempt, so the senior flow does not repeat on every
                    // reload.
                    memberInfo.isNeedSeniorFlow = false
                }
            }
            MemberInfo.SeniorCardType.SENIORCARD -> {
                binding.model?.changePointCardImg(ContextCompat.getDrawable(this, R.drawable.custom_img_senior_card))
                binding.model?.changePointCardBackground(ContextCompat.getColor(this, R.color.custom_background_senior))
                binding.model?.setIsHiddenSenior(false)
            }
            else -> {}
        }
    }

    /**
     * Cancels the point and initial-register requests, which are restarted by the next onResume.
     * It also restores the brightness raised by onBarCodeClicked and detaches the barcode receiver
     * and banner carousel set up in onResume.
     */
    override fun onPause() {
        this@PointCardActivity.executor.cancel()
        this@PointCardActivity.initialRegisterExecutor.cancel()
        this@PointCardActivity.initialCondition = ApiConstant.Condition.Complete
        CoreUtil.backToUserSetBrightness()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBarCodeClickReceiver)
        super.onPause()

        binding.banner!!.customPointCardBannerCarouselView.removeAllEventListeners()
        binding.banner!!.customPointCardBannerCarouselView.stop()
    }

    /**
     * Keeps the push-box badge in step with the base class's badge updates.
     */
    override fun onBadgeUpdated() {
        super.onBadgeUpdated()
        setupBadge()
    }

    /**
     * Gives three items custom action views. An action view does not trigger the menu's own item
     * selection, so each view's click is forwarded to onOptionsItemSelected by hand.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.custom_menu_point, menu)

        val mapMenu = menu?.findItem(R.id.custom_action_search_map)
        mapMenu?.setActionView(R.layout.custom_action_search_map)
        if (mapMenu != null) {
            mapMenu.actionView?.setOnClickListener { onOptionsItemSelected(mapMenu) }
        }

        val pushMenu = menu?.findItem(R.id.custom_action_push)
        pushMenu?.setActionView(R.layout.custom_action_push_box)
        if (pushMenu != null) {
            pushMenu.actionView?.setOnClickListener { onOptionsItemSelected(pushMenu) }
        }

        val rakutenPointCardMenu = menu?.findItem(R.id.custom_action_rakuten_point)
        rakutenPointCardMenu?.setActionView(R.layout.custom_action_rakuten_point)
        if (rakutenPointCardMenu != null) {
            rakutenPointCardMenu.actionView?.setOnClickListener { onOptionsItemSelected(rakutenPointCardMenu) }
        }

        // The badge text comes from LiteralManager. setupBadge then shows or hides it from the
        // stored new-push flag.
        this@PointCardActivity.pushBadge = pushMenu?.actionView?.findViewById<View>(R.id.cart_badge) as TextView
        pushBadge?.text = LiteralManager.getInstance().getStr("label_batch_exist")
        setupBadge()

        return true
    }

    /**
     * The three custom items are handled here; in every case the base implementation still runs
     * and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.custom_action_push) {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_PUSHU_LIST")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Push List"))
            Logic(this).transPushBox(null)
        } else if (id == R.id.custom_action_rakuten_point) {
            showRakuten()
        } else if (id == R.id.custom_action_search_map) {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_SHOP")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Shop"))
            val dic = HashMap<String, String>()
            Logic(this).transFavorite(dic)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The spinner is shared by several requests. It hides only when the point-rank, login-id and
     * initial-register flags are all Complete; otherwise the call is ignored and a later call from
     * the flow still pending hides it.
     */
    override fun hideProgress(progressLayout: View) {
        if (this@PointCardActivity.pointRankCondition === ApiConstant.Condition.Complete
                && this@PointCardActivity.updateLoginCondition === ApiConstant.Condition.Complete
                && this@PointCardActivity.initialCondition === ApiConstant.Condition.Complete) {
            super.hideProgress(progressLayout)
        }
    }

    // MemberInfoInitializeReceiver.Listener
    override fun onInitialize() {
        // A member-info reset clears the shown point data, so the check at the end of onResume
        // lets the next resume load it again.
        binding.model?.update(null as PointRankResult?)
    }

    // UpdateLoginIdReceiver.Listener
    override fun onUpdateLoginId(oneTimeToken: String?) {
        // The token is kept in the view model because updateLoginId reads it from there, not from
        // a parameter.
        binding.model?.oneTimeToken?.value = oneTimeToken
        this@PointCardActivity.updateLoginCondition = ApiConstant.Condition.Initial
        showProgress(binding.customPointCardProgress)
        updateLoginId()
    }

    /**
     * Sends the token check with the token held in the model and the current auth token. The
     * result arrives in updateLoginIdTokenExecutor's callback.
     */
    internal fun updateLoginId() {
        val request = CheckLoginIdTokenRequest()
        request.oneTimeToken = binding.model?.oneTimeToken?.value
        request.authToken = MemberInfo.getInstance(this).authToken
        updateLoginIdTokenExecutor.exec(this, request)
    }

    // BarCodeClickReceiver.Listener
    override fun onBarCodeClicked(action: String) {
        // Raises screen brightness, presumably for the barcode, and onPause restores it.
        GoogleAnalyticsUtil.send(this, action)
        CoreUtil.brightnessIncrease(this)
    }

    /**
     * A manual reload marks the point flow Initial before sending, so the spinner stays until the
     * new result.
     */
    override fun onReloadClicked(action: String) {
        GoogleAnalyticsUtil.send(this, action)
        this@PointCardActivity.pointRankCondition = ApiConstant.Condition.Initial
        CustomDialogUtil.isShowLoginGuidance = true
        reload()
    }

    override fun onPointHistoryClicked(action: String) {
        GoogleAnalyticsUtil.send(this, action)
        PointHistoryActivity.start(this)
    }

    override fun onRankImageClicked(action: String) {
        GoogleAnalyticsUtil.send(this, action)
        Logic(this).transTsuruhaRankRule()
    }

    /**
     * Logs the tap to Amplitude only, then copies the card number.
     */
    override fun onCopyCardNumberClicked(action: String) {
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Tap Copy number"))
        copyToClipboard()
    }

    /**
     * Fetches member details for the age check. execConfirmSeniorCard sets initialCondition to
     * Initial before calling this.
     */
    internal fun execInitialRegister() {
        showProgress(binding.customPointCardProgress)
        val req = InquiryMemberRequest()
        req.authToken = this@PointCardActivity.memberInfo.authToken
        initialRegisterExecutor.exec(this@PointCardActivity, req)
    }

    /**
     * The badge shows only when the new-push flag is set.
     */
    private fun setupBadge() {
        pushBadge?.let {
            val isHidden = !PreferencesManager.getNewlyPushHistoryFlag()
            it.setHidden(isHidden)
        }
    }

    private fun showRakuten() {
        GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_R_POINTCARD")
        RakutenSdkManager.getInstance(this).showRakuten(this)
    }

    // BannerView.EventListener
    override fun onStartBannerLoad() {
        // The banner spinner shows while the carousel loads; each of the two outcome callbacks
        // below hides it again.
        binding.banner!!.bannerProgress.setHidden(false)
    }

    /**
     * Load finished: the default banner is removed, and the section title shows only when banners
     * were returned.
     */
    override fun onFinishBannerLoad(isEmpty: Boolean) {
        binding.banner!!.bannerProgress.setHidden(true)
        binding.banner!!.defaultBanner.visibility = View.GONE
        if (isEmpty) {
            binding.customBannerTitle.visibility = View.GONE
        } else {
            binding.customBannerTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Load failed: spinner, default banner and title are all hidden, leaving the section empty.
     */
    override fun onFailBannerLoad() {
        binding.banner!!.bannerProgress.setHidden(true)
        binding.banner!!.defaultBanner.visibility = View.GONE
        binding.customBannerTitle.visibility = View.GONE
    }

    override fun onBannerTap(link: BannerLink?) {
        // A tap without a link, or with an empty URL, does nothing.
        link ?: return
        val webParameter = link.webParameter
        if (webParameter != null && !TextUtils.isEmpty(webParameter.urlString)) {
            val webSetting = InternalWebBrowserSetting.Builder()
                    .setTitle(webParameter.viewTitle)
                    .setUpButtonEnable(webParameter.useBackForwardButton ?: false)
                    .setAppendCID(webParameter.appendCID ?: false)
                    .setAppendImanaraID(false)
                    .setWindowID(null)
                    .create()
            // The link type decides between the in-app browser (INTERNAL) and the other mode;
            // back/forward buttons and CID appending default to false when unset.
            CoreUtil.startWebBrowser(
                    this, webParameter.urlString, null,
                    link.type === BannerLinkType.INTERNAL, webSetting)
            val event = link.event
            if (event != null) {
                val tapEvent = event.tapEventString
                if (!TextUtils.isEmpty(tapEvent)) {
                    GoogleAnalyticsUtil.send(this, tapEvent)
                }
            }

            val bannerId = event?.tapEventString
            val bannerName = webParameter.viewTitle
            val url = webParameter.urlString

            // Missing id or title is sent as an empty string, so Amplitude always receives all
            // three properties.
            sendAmplitudeBannerDetailsEvent(bannerId ?: "", bannerName ?: "", url)
        }
    }

    /**
     * Sends one impression per banner shown, tagged with position and banner-set id: position 2
     * with id 15 gives "TOP_VIEW_BANNER_2_15". Calls without an id, or while the carousel is not
     * fully visible, send nothing.
     */
    override fun onShowBanner(position: Int, bannerSetMetadataId: Int?) {
        if (bannerSetMetadataId == null) {
            return
        }

        if (!isBannerOnScreen()) {
            // 画面に表示されなくなったときはGA送信しない
            return
        }

        val routingTag = "TOP_VIEW_BANNER_" + position + "_" + bannerSetMetadataId
        GoogleAnalyticsUtil.send(this, routingTag)
    }

    /**
     * True only when the carousel's whole rect fits inside the display bounds; a partly
     * scrolled-off banner counts as not on screen.
     */
    private fun isBannerOnScreen(): Boolean {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        return screenRect.contains(binding.banner!!.customPointCardBannerCarouselView.rect)
    }

    /**
     * Requests the special card number. Each response is applied to the pager and stored with a
     * timestamp for the one-day cache. Errors show a no-network dialog, and both the end and the
     * error paths hide the spinner.
     */
    private fun execGetSpecialCardNumber(appCode: String, manageCode: String?): Subscription { // manageCode : cardNumber
        return MaBaasApiUtil.execGetSpecialCardNumber(
                appCode,
                manageCode,
                getUserAgent(),
                windowId,
                object : Observer<MaBaasApiGetSpecialCardNumberResult?> {
                    override fun onCompleted() {
                        this@PointCardActivity.hideProgress(binding.customPointCardProgress)
                    }

                    override fun onError(e: Throwable) {
                        CustomDialogUtil.createNoNetwork(this@PointCardActivity, null).show()
                        this@PointCardActivity.hideProgress(binding.customPointCardProgress)
                    }

                    override fun onNext(result: MaBaasApiGetSpecialCardNumberResult?) {
                        // The fields are copied one by one with null checks, so a null response
                        // still produces a local record that handleSpecialCardNumberResult treats
                        // as not activated.
                        val specialCardNumberLocal = SpecialCardInfoLocal(
                                result?.activatedStatus, result?.specialCardNumber, result?.expirationDate)
                        this@PointCardActivity.handleSpecialCardNumberResult(specialCardNumberLocal)

                        // 特別番号取得ＡＰＩレスポンスキャッシュ保存
                        PreferencesManager.setCreateDateSpecialCardApi(
                                MADateTimeUtil.convertToJSTyyyyMMddHHmmss(DateTime.now()))
                        PreferencesManager.setSpecialCard(specialCardNumberLocal)
                    }
                }) { cause -> cause }
    }

    /**
     * Adds or removes the special-card page at index 1 from the activation status and expiry date,
     * and gives the model the expiry text and barcode value. It is used for both cached and fresh
     * answers.
     */
    private fun handleSpecialCardNumberResult(result: SpecialCardInfoLocal?) {
        var isActivated = false
        if (!TextUtils.isEmpty(result?.activatedStatus)) {
            // The status is trimmed and parsed as an integer, so " 1 " counts as activated; any
            // other number does not.
            isActivated = result?.activatedStatus?.trim()?.toInt() == 1
        }
        if (isActivated) {
            val expirationDateStr = result?.expirationDate?.trim()
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val expirationDate = sdf.parse(expirationDateStr)
            // Today is formatted and parsed back, which drops the time of day, so on the expiry
            // day itself the card is still valid and it expires from the next day.
            val nowDateStr = sdf.parse(sdf.format(Date()))
            val isExpired: Boolean = nowDateStr.after(expirationDate)
            if (isExpired) {
                // Removed only when present (list at its maximum size), so repeated expired or
                // inactive answers do not remove another page.
                if (this.mPointCardFragmentList.size == this.mPointCardListMaxSize) {
                    this.mPointCardFragmentList.removeAt(1)
                    this.createPagerAdapter()
                }
            } else {
                if (this.mPointCardFragmentList.size < this.mPointCardListMaxSize) {
                    // Inserted only when missing, at index 1 after the info page. The pager is
                    // then put back on the first page.
                    this.mPointCardFragmentList.add(1, SpecialCardInfoFragment())
                    this.createPagerAdapter()
                    binding.vpPointCard.setCurrentItem(0)
                }
                if (expirationDateStr != null) {
                    val sdf2 = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    // Shown to the user in yyyy/MM/dd form; an expiry read as yyyyMMdd displays
                    // with slashes between year, month and day.
                    val expiryDayString = sdf2.format(expirationDate!!)
                    binding.model?.setSpecialCardExpiryDate(expiryDayString)
                }

                val specialCardNumber = result?.specialCardNumber
                binding.model?.setSpecialBarCodeImg(specialCardNumber)
            }
        } else {
            if (this.mPointCardFragmentList.size == this.mPointCardListMaxSize) {
                this.mPointCardFragmentList.removeAt(1)
                this.createPagerAdapter()
            }
        }
        // Hides the spinner from both the cache path in onCreateCalled and the API path.
        this.hideProgress(binding.customPointCardProgress)
    }

    /**
     * Places the card number on the clipboard as plain text and confirms with a short toast.
     */
    private fun copyToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", memberInfo.cardNumber)
        clipboard.setPrimaryClip(clip)

        var text = "クリップボードにコピーしました"
        var duration = Toast.LENGTH_SHORT

        val toast = Toast.makeText(this, text, duration)
        toast.show()
    }

    /**
     * On confirmation the member is marked as a senior member and the senior benefits screen
     * opens. The ON type also makes later execConfirmSeniorCard runs skip the age check.
     */
    fun showSeniorCardInformation() {
        CustomDialogUtil.showSeniorCardInformation(this,
                DialogInterface.OnClickListener { dialogInterface, which ->
                    this@PointCardActivity.memberInfo.seniorMemberType =
                            MemberInfo.SeniorNemberType.ON
                    SeniorBenefitsActivity.start(this)
                }).show()
    }

    /**
     * Fills the horizontal recommended-coupon list. An empty result hides the whole section.
     */
    private fun getRecommendCoupon() {
        val repository = CategoryCouponRepository.getInstance()
        repository.executeGetReccomendCoupon(this, object : CategoryCouponRepository.OnFinishListener {
            override fun onFinished(couponList: List<CommonCoupon>) {
                if (!couponList.isEmpty()) {
                    binding.recommendCouponListLayout.visibility = View.VISIBLE
                    binding.recommendCouponList.setLayoutManager(LinearLayoutManager(applicationContext).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    })
                    var clickListener = PointCardRecommendCouponClickListener(this@PointCardActivity)
                    var adapter = CategoryCouponListAdapter(this@PointCardActivity, couponList).apply {
                        listener = clickListener
                    }
                    binding.recommendCouponList.setAdapter(adapter)
                } else {
                    binding.recommendCouponListLayout.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Updates a recommended coupon in place when a coupon returns from another screen with this
     * request code. Matching items get the returned status, download id, exchange id and code
     * visibility.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PointCardActivity.REQUEST_CS_COUPON && data != null) {
            if (data.hasExtra(PointCardActivity.INTENT_KEY_COUPON)) {
                val couponResult = data.getParcelableExtra<Parcelable>(PointCardActivity.INTENT_KEY_COUPON)
                val coupon = couponResult as? CommonCoupon
                if (coupon != null) {
                    val adapter = binding.recommendCouponList.adapter as CategoryCouponListAdapter
                    for (i in 0 until adapter.itemCount) {
                        val commonCoupon = adapter.getItem(i)
                        if (commonCoupon != null && commonCoupon.commonCouponId == coupon.commonCouponId
                                && commonCoupon.couponType == coupon.couponType) {
                            // If either side has an exchange id, the two must be equal. Both null
                            // matches, but null against a value is skipped.
                            if (commonCoupon.exchangeId != null || coupon.exchangeId != null) {
                                if (commonCoupon.exchangeId != coupon.exchangeId) {
                                    continue
                                }
                            }
                            try {
                                commonCoupon.status = coupon.status
                                commonCoupon.downloadId = coupon.downloadId
                                commonCoupon.exchangeId = coupon.exchangeId
                                commonCoupon.isHiddenCode = coupon.isHiddenCode
                                adapter.notifyItemChanged(i)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the horizontal topics list. An empty result hides the section.
     */
    private fun getTopicsBenefits() {
        val repository = CategoryBenefitsRepository.getInstance()
        repository.executeGetTopics(this, object : CategoryBenefitsRepository.OnFinishListener {
            override fun onFinished(benefitId: String, benefitList: List<BenefitData>) {
                if (!benefitList.isEmpty()) {
                    binding.topicsBenefitListLayout.visibility = View.VISIBLE
                    binding.topicsBenefitList.setLayoutManager(LinearLayoutManager(applicationContext).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    })
                    val benefitListListener = PointCardTopicsBenefitClickListener(this@PointCardActivity)
                    val benefitListAdapter = CategoryBenefitListAdapter(this@PointCardActivity, benefitList).apply {
                        listener = benefitListListener
                    }
                    binding.topicsBenefitList.setAdapter(benefitListAdapter)
                } else {
                    binding.topicsBenefitListLayout.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Only the first athlete-channel benefit is shown. With no image URL the bundled placeholder
     * loads, and a failed download falls back to it too.
     */
    private fun getAthleteChBenefit() {
        val repository = CategoryBenefitsRepository.getInstance()
        repository.executeGetAthleteCh(this, object : CategoryBenefitsRepository.OnFinishListener {
            override fun onFinished(benefitId: String, benefitList: List<BenefitData>) {
                if(!benefitList.isEmpty()) {
                    val benefit = benefitList[0]
                    if (TextUtils.isEmpty(benefit.benefitImage)) {
                        Picasso.with(getApplicationContext()).load(R.drawable.no_image_benefit_top)
                                .into(binding.customPointCardBenefit!!.customPointCardAthleteImage)
                    } else {
                        Picasso.with(getApplicationContext()).load(benefit.benefitImage)
                                .placeholder(R.drawable.no_image_benefit_top)
                                .error(R.drawable.no_image_benefit_top)
                                .into(binding.customPointCardBenefit!!.customPointCardAthleteImage)
                    }
                    binding.customPointCardBenefit!!.customPointCardAthleteText.setText(benefit.benefitText)

                }
            }
        })
    }

    /**
     * Same as the athlete benefit, for the health-navigation card: first benefit only, with the
     * placeholder as fallback.
     */
    private fun getHealthNaviBenefit() {
        val repository = CategoryBenefitsRepository.getInstance()
        repository.executeGetHealthNavi(this, object : CategoryBenefitsRepository.OnFinishListener {
            override fun onFinished(benefitId: String, benefitList: List<BenefitData>) {
                if(!benefitList.isEmpty()) {
                    val benefit = benefitList[0]
                    if (TextUtils.isEmpty(benefit.benefitImage)) {
                        Picasso.with(getApplicationContext()).load(R.drawable.no_image_benefit_top)
                                .into(binding.customPointCardBenefit!!.customPointCardHealthImage)
                    } else {
                        Picasso.with(getApplicationContext()).load(benefit.benefitImage)
                                .placeholder(R.drawable.no_image_benefit_top)
                                .error(R.drawable.no_image_benefit_top)
                                .into(binding.customPointCardBenefit!!.customPointCardHealthImage)
                    }

                    binding.customPointCardBenefit!!.customPointCardHealthText.setText(benefitList.get(0).benefitText)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The base class answers the screen's queued location requests. Monitoring starts here
        // only after the SDK's permissions have been granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the granted results through the SDK helper with request code 0 before monitoring
        // starts again.
        if (AIBeaconManager.checkPermissionsGranted(0, permissions, grantResults)) {
            // 許可されていれば監視を開始する
            val aiBeaconManager = AIBeaconManager.sharedInstance()
            aiBeaconManager.startAiBeaconMonitoring()
        }
        // Any other location permission results are then passed on for evaluation.
        evaluateLocationPermission(permissions, grantResults)
    }

    /**
     * Region entry, exit and ranging events are ignored on this screen.
     */
    override fun didEnterRegionOfAiBeacon(aiBeacon: AIContactInfo?) {
    }

    override fun didExitRegionOfAiBeacon(aiBeacon: AIContactInfo?) {
    }

    override fun didRangeAiBeacons(aiBeacons: ArrayList<AIContactInfo>?) {
    }

    /**
     * Once the beacon service registers, the card number is sent under the point_cid key. If there
     * is none, an empty string is sent, so the key is always set.
     */
    override fun registerServiceSucceeded() {
        LogUtil.d("AIBeacon RegisterService Succeeded")

        // 「point_cid」に会員番号を渡す
        if (memberInfo.cardNumber != null) {
            AIBeaconManager.sharedInstance().setCustomParameters(mapOf("point_cid" to memberInfo.cardNumber))
        } else {
            LogUtil.d("cardNumber = null")
            AIBeaconManager.sharedInstance().setCustomParameters(mapOf("point_cid" to ""))
        }
    }

    override fun registerServiceFailed(aiBeacon: String?) {
        LogUtil.d("AIBeacon RegisterService Failed")
    }

    /**
     * Returns true for every notification; nothing is filtered here.
     */
    override fun willReceiveNotification(notificationData : AINotificationData): Boolean{
        LogUtil.d("aibeaconManager willReceiveNotification at PointCardActivity")
        return true
    }

    /**
     * Hands the data to the presenter and then returns false.
     */
    override  fun willShowNotificationMessage(notificationData : AINotificationData): Boolean {
        LogUtil.d("aibeaconManager willShowNotificationMessage at PointCardActivity")
        CustomAIBeaconPresenter.getInstance().willShowNotificationMessage(this, notificationData)
        return false
    }

    /**
     * Passes the coupon-publish outcome from the broadcast to the beacon presenter together with
     * this activity.
     */
    override fun onPublishCouponSuccess(stat: String?, publishCode: String?, publishSuccess: Boolean) {
        CustomAIBeaconPresenter.getInstance().onPublishCouponSuccess(
                this, stat, publishCode, publishSuccess)
    }

    private fun sendAmplitudeBannerDetailsEvent(id: String, name: String, url: String?) {
        val property = EventProperty()
        property.addEventProperty("Banner_ID", id)
        property.addEventProperty("Banner_Name", name)
        property.addEventProperty("URL", url)
        val event = AmplitudeEventData("View Banner Detail", property)
        AmplitudeManager.getInstance().sendEvent(event)
    }

    /**
     * Before the policy is accepted, the event goes through the prior-agreement send path instead
     * of the normal one.
     */
    private fun sendAmplitudeViewPointCardEvent(point: String, rank: String, agreed: Boolean) {
        val property = EventProperty()
        property.addEventProperty("Point", point)
        property.addEventProperty("Rank", AmplitudeUtil.obtainSuitableRank(rank))
        val event = AmplitudeEventData("View Point Card", property)
        if (agreed) {
            AmplitudeManager.getInstance().sendEvent(event)
        } else {
            AmplitudeManager.getInstance().sendEventPriorPolicyAgreement(event)
        }
    }

    private fun sendAmplitudeTapBeautyAdviceEvent() {
        val property = EventProperty()
        property.addEventProperty("Source", "top")
        val event = AmplitudeEventData("Tap Beauty Advice", property)
        AmplitudeManager.getInstance().sendEvent(event)
    }

    /**
     * The expiry arrives as yyyyMMdd and is sent as yyyy/MM/dd, together with the rank and the
     * point balance.
     */
    private fun setUserProperty(point: String, rank: String, expireDate: String) {
        val property = UserProperty()
        property.addUserProperty("ランク", AmplitudeUtil.obtainSuitableRank(rank))
        property.addUserProperty("保有ポイント数", point)
        property.addUserProperty("ポイント有効期限",
                MADateTimeUtil.convertToJSTString(
                        MADateTimeUtil.convertFromJSTString(expireDate, "yyyyMMdd"), "yyyy/MM/dd"))
        AmplitudeManager.getInstance().setUserProperty(property)
    }

    /**
     * Runs after each successful point inquiry. If the policy is already agreed locally, only the
     * agreement date is registered and no view event is sent. Otherwise the server date is
     * checked: "OK" sends the event normally; any other answer or an error shows the policy dialog
     * and sends the event via the prior-agreement path.
     */
    private fun checkPolicyAgreement(point: String, rank: String) {
        if (PolicyUtil.isPolicyAgreed()) {
            PolicyUtil.registerPrivacyPolicyAgreedDate(this)
        } else {
            val executor = GetPrivacyPolicyDateExecutor(this,
                    object : GetPrivacyPolicyDateExecutor.GetPrivacyPolicyCallback {
                        override fun onComplete(dateString: String?) {
                            if ("OK" == dateString) {
                                sendAmplitudeViewPointCardEvent(point, rank, true)
                            } else {
                                showPolicyDialog()
                                sendAmplitudeViewPointCardEvent(point, rank, false)
                            }
                        }

                        override fun onError() {
                            showPolicyDialog()
                            sendAmplitudeViewPointCardEvent(point, rank, false)
                        }
                    })
            executor.execute()
        }
    }

    /**
     * The tag lookup stops a second policy dialog from stacking on one that is already showing.
     */
    private fun showPolicyDialog() {
        val dialogFragment = supportFragmentManager.findFragmentByTag("policy_dialog") as? DialogFragment
        if (dialogFragment == null || dialogFragment.dialog == null) {
            val policyDialog = CustomPolicyDialog()
            policyDialog.show(supportFragmentManager, "policy_dialog")
        }
    }

    /**
     * Shows the Kao Mile badge only when the server reports a new campaign. Errors hide it.
     */
    private fun checkKaoMileCampaignCount() {
        val executor = GetKaoMileCampaignCountExecutor(this,
                object: GetKaoMileCampaignCountExecutor.GetCampaignCountCallback {
                    override fun onComplete(isNewCampaignExisted: Boolean) {
                        if (isNewCampaignExisted) {
                            binding.customBadgePointCardKaoMile.visibility = View.VISIBLE
                        } else {
                            binding.customBadgePointCardKaoMile.visibility = View.GONE
                        }
                    }

                    override fun onError() {
                        binding.customBadgePointCardKaoMile.visibility = View.GONE
                    }
                })
        executor.execute()
    }

    /**
     * Fetches banner categories and loads banners only for the category whose alias matches
     * BANNER_CATEGORY_ARUTANA. Failures are ignored, leaving the container as it was.
     */
    private fun loadBanner() {
        NautilusBanner.getBannerCategoryList(object :
            NautilusBanner.CategoryListResponseListener {
            override fun onSuccess(result: MutableList<BannerCategory>) {
                result.forEach { bannerCategory ->
                    when (bannerCategory.alias) {
                        BANNER_CATEGORY_ARUTANA -> {
                            loadArutanaBanner(bannerCategory)
                        }
                    }
                }
            }

            override fun onFailure(exception: Exception) {
            }

            override fun onApiProcessFailure(error: BannerApiError) {
            }
        })
    }

    /**
     * Loads the category's banners. When at least one is returned, the view is built in a
     * coroutine on the main dispatcher inside binding.containerBanner.
     */
    private fun loadArutanaBanner(bannerCategory: BannerCategory) {
        NautilusBanner.getBannerList(bannerCategory.categoryId,
            object : NautilusBanner.BannerListResponseListener {
                override fun onSuccess(result: MutableList<Banner>) {
                    if (result.isNotEmpty()) {
                        val position = binding.containerBanner
                        CoroutineScope(Job() + Dispatchers.Main).launch {
                            loadArutanaBannerView(
                                this@PointCardActivity, bannerCategory, position
                            )
                        }
                    }
                }

                override fun onFailure(exception: Exception) {
                }

                override fun onApiProcessFailure(error: BannerApiError) {
                }
            })
    }

    /**
     * External and internal banner links differ only in the mode flag passed to startWebBrowser
     * (false here, true for internal). Both return true, even when the URL is empty and nothing
     * opens.
     */
    override fun onClickBannerExternalLink(
        banner: Banner,
        bannerLink: BannerWebLink
    ): Boolean {
        if (bannerLink.linkUrl.isNullOrEmpty()) {
            return true
        }

        val webSetting = InternalWebBrowserSetting.Builder()
            .setTitle(bannerLink.appBrowserTitle)
            .setUpButtonEnable(true)
            .setAppendCID(bannerLink.flgUseCid ?: false)
            .setAppendImanaraID(false)
            .setWindowID(null)
            .create()
        CoreUtil.startWebBrowser(
            this,
            bannerLink.linkUrl,
            null,
            false,
            webSetting
        )

        return true
    }

    override fun onClickBannerInAppLink(banner: Banner, bannerLink: BannerAppLink) {
    }

    override fun onClickBannerInternalLink(
        banner: Banner,
        bannerLink: BannerWebLink
    ): Boolean {
        if (bannerLink.linkUrl.isNullOrEmpty()) {
            return true
        }

        val webSetting = InternalWebBrowserSetting.Builder()
            .setTitle(bannerLink.appBrowserTitle)
            .setUpButtonEnable(true)
            .setAppendCID(bannerLink.flgUseCid ?: false)
            .setAppendImanaraID(false)
            .setWindowID(null)
            .create()
        CoreUtil.startWebBrowser(
            this,
            bannerLink.linkUrl,
            null,
            true,
            webSetting
        )

        return true
    }

    /**
     * REQUEST_CS_COUPON is both the code start() launches this screen with and the only code
     * onActivityResult acts on.
     */
    companion object {
        private const val REQUEST_CS_COUPON = 1000
        private const val INTENT_KEY_COUPON = "INTENT_KEY_COUPON"
        private const val PARAM_KEY_REDIRECT_PARAM = "PARAM_KEY_REDIRECT_PARAM"
        private const val BANNER_CATEGORY_ARUTANA = "ARUTANA"

        /**
         * Opens this screen with the tab-bar position for its entry, clearing any activities above
         * an existing instance, and with no transition animation.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, PointCardActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", CustomBaseActivity.getOrderOfTabBar("B02"))
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, REQUEST_CS_COUPON)
            activity.overridePendingTransition(0, 0)
        }
    }
}
