/*
 * Runs the point card screen for users who have not yet registered a card. It wires buttons and
 * menu items to registration, login, card linking, FAQ, shop search, the push list and the Rakuten
 * card, sending analytics events on the way. A banner carousel is started in onResume and stopped
 * in onPause. A scroll listener and the isBannerOnScreen check report a banner show only when the
 * carousel comes fully into the display. onCreateCalled also initialises the AI beacon manager
 * with this activity as listener, which tags the beacon service with the member's card number and
 * declines every beacon notification.
 */
package com.lv.imanara.custom.member.card

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldedex.bannerimageview.domain.entity.BannerLink
import com.seldedex.bannerimageview.domain.entity.BannerLinkType
import com.seldedex.bannerimageview.ui.view.BannerCarouselView
import com.seldedex.bannerimageview.ui.view.BannerView
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.module.data.InternalWebBrowserSetting
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.common.transRealCardLink
import com.lv.imanara.custom.member.common.transTsuruhaMemberInfoFaq
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.PublishCouponSuccessReceiver
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.rakuten.RakutenSdkManager
import com.dortalor.R
import com.dortalor.databinding.CustomActivityPointCardInitialBinding

import jp.co.bradavio.AIBeaconSDK.AIBeaconListener
import jp.co.bradavio.AIBeaconSDK.AIBeaconManager
import jp.co.bradavio.AIBeaconSDK.AIBeaconManagerInitOption
import jp.co.bradavio.AIBeaconSDK.AIContactInfo
import jp.co.bradavio.AIBeaconSDK.AINotificationData

/**
 * Point card screen shown before a card is registered.
 */
class PointCardInitialActivity : CustomBaseActivity(), BannerView.EventListener, AIBeaconListener,
PublishCouponSuccessReceiver.Listener{

    /**
     * Assigned in onCreateCalled; the scroll listener, the banner callbacks and isBannerOnScreen
     * all read it, so none of them may run before that.
     */
    private lateinit var binding: CustomActivityPointCardInitialBinding
    /**
     * Whether the carousel was fully visible at the previous check; compared with the current
     * value to detect the moment it becomes visible.
     */
    private var isBannerOnScreenBefore: Boolean = false

    /**
     * When set, it is unregistered from the local broadcast manager and cleared in onDestroy,
     * before the base class teardown.
     */
    private var publishCouponSuccessReceiver: PublishCouponSuccessReceiver? = null

    /** 内部持つ通知Badge */
    private var pushBadge: TextView? = null

    /**
     * Obtained while the activity is being constructed; its cardNumber is read later in
     * registerServiceSucceeded.
     */
    private val memberInfo = MemberInfo.getInstance(this)

    companion object {
        /**
         * Start PointCardInitialActivity
         *
         * @param activity calling activity
         */
        fun start(activity: Activity) {
            // The tab bar order for key "B02" travels as an extra. FLAG_ACTIVITY_CLEAR_TOP reuses
            // an existing instance in the task and drops the activities above it.
            // overridePendingTransition(0, 0) suppresses the switch animation.
            val intent = Intent(activity, PointCardInitialActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", getOrderOfTabBar("B02"))
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, 1000)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * The binding must be inflated and set as content before addTabBar and the click listeners,
     * because all of them reach views through it.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        // ViewBindingの生成
        binding = CustomActivityPointCardInitialBinding.inflate(layoutInflater)

        // トップのレイアウトを関連づけ
        setContentView(binding.root)

        addTabBar()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // 会員登録
        binding.layoutRegisterButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_REG_MEMBER")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Start Sign Up"))
            Logic(this).transSendMail(this)
        }

        // ポイントカード登録
        binding.buttonPointCardLink.setOnClickListener {
            Logic(this).transRealCardLink(applicationContext)
        }

        // ログイン
        binding.layoutLoginButton.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_LOGIN")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Start Login"))
            LoginActivity.start(this, LoginActivity.NextActivity.INITIAL)
        }

        // 楽天ポイントカード画面表示 楽天ポイントカードはボタンリリースと同時に起動
        binding.customPointCardInitialRakuten.setOnClickListener {
            showRakuten()
        }

        GoogleAnalyticsUtil.setUserId(this)

        // Option map handed to AIBeaconManager.init together with the app id and API key from
        // string resources.
        val option: MutableMap<String, Any> = HashMap()
        option[AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType] = 1

        val manager: AIBeaconManager =
            AIBeaconManager.init(this, getString(R.string.aibeacon_app_id),
                    getString(R.string.aibeacon_api_key), option)
        // The listener is set before registerService, so registration results delivered through
        // registerServiceSucceeded or registerServiceFailed have a receiver.
        manager.setListener(this)
        manager.setPushNotificationEnabled(true)

        manager.registerService()
        manager.requestPermissionsTargetActivity = this
        manager.setNotificationSmallIconId(R.drawable.gcm_icon)
        // localClassName is this activity's name relative to the app package.
        manager.setNotificationOpenActivityName(this.localClassName)

        // FAQ 画面
        binding.customPointCardInitialQuestion.setOnClickListener {
            Logic(this).transTsuruhaMemberInfoFaq(applicationContext)
        }

        // 店舗検索（マップ）
        binding.icoShopSearch.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_SHOP")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Shop"))

            // An empty parameter map, the same call the search map menu item makes.
            val parameter: HashMap<String, String> = HashMap()
            Logic(this).transFavorite(parameter)
        }

        // 配信リスト画面
        binding.icoPushHistory.setOnClickListener {
            GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_PUSHU_LIST")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Push List"))

            Logic(this).transPushBox(null)
        }

        // 楽天ポイントカード画面表示 楽天ポイントカードはボタンリリースと同時に起動
        binding.icoRakuten.setOnClickListener {
            showRakuten()
        }

        // Seeds the previous state from the initial layout, so a banner already visible at start
        // does not count as newly shown on the first scroll.
        isBannerOnScreenBefore = isBannerOnScreen
        // Example: the banner starts below the fold (false). A scroll brings it fully into view
        // (true), so onShowBanner fires once. Further scrolling while it stays visible does not
        // fire again. Scrolling away and back fires it again.
        binding.nestedScroll.setOnScrollChangeListener { _, _, _, _, _ ->
            val isBannerOnScreen = isBannerOnScreen
            if (!isBannerOnScreenBefore && isBannerOnScreen) {
                binding.banner.customPointCardBannerCarouselView.onShowBanner()
            }
            isBannerOnScreenBefore = isBannerOnScreen
        }
    }
    /**
     * Non-OK results are ignored. An OK result with request code 1000 closes this screen and opens
     * the top screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            1000 -> {
                this.finish()
                Logic(this).transTop(null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Send screen transition to analytics
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        // The carousel is prepared, given this listener and started on every resume. onPause
        // removes all of its listeners, so they do not pile up across resume and pause cycles.
        val bannerView =
                findViewById<BannerCarouselView>(R.id.custom_point_card_banner_carousel_view)
        bannerView.prepareBannerSet()
        bannerView.addEventListener(this)
        bannerView.start()

        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Top Page"))
    }

    override fun onPause() {
        super.onPause()
        val bannerView =
                findViewById<BannerCarouselView>(R.id.custom_point_card_banner_carousel_view)
        bannerView.removeAllEventListeners()
        bannerView.stop()
    }

    override fun onDestroy() {
        publishCouponSuccessReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            publishCouponSuccessReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Refreshes the push dot whenever the base class reports a badge change.
     */
    override fun onBadgeUpdated() {
        super.onBadgeUpdated()

        setupBadge()
    }

    /**
     * Each item gets a custom action view. Android does not route clicks on an action view to
     * onOptionsItemSelected, so every view forwards its click there by hand.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.custom_menu_point, menu)

        val searchMap: MenuItem? = menu?.findItem(R.id.custom_action_search_map)
        searchMap?.setActionView(R.layout.custom_action_search_map)
        searchMap?.actionView?.setOnClickListener {
            onOptionsItemSelected(searchMap)
        }

        val push: MenuItem? = menu?.findItem(R.id.custom_action_push)
        push?.setActionView(R.layout.custom_action_push_box)
        push?.actionView?.setOnClickListener {
            onOptionsItemSelected(push)
        }

        val rakutenPoint: MenuItem? = menu?.findItem(R.id.custom_action_rakuten_point)
        rakutenPoint?.setActionView(R.layout.custom_action_rakuten_point)
        rakutenPoint?.actionView?.setOnClickListener {
            onOptionsItemSelected(rakutenPoint)
        }
        // The badge lives inside the push action view, so it can only be found after setActionView
        // on the push item.
        pushBadge = push?.actionView?.findViewById<TextView>(R.id.cart_badge) as TextView

        // The text is fixed; setupBadge decides whether the badge is visible.
        pushBadge?.text = LiteralManager.getInstance().getStr("label_batch_exist");

        // Applies the current flag straight away, because the menu can be created after the last
        // onBadgeUpdated call.
        setupBadge()

        return true
    }

    /**
     * Same analytics and navigation as the matching on-screen icons. Every case still returns the
     * base class result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.custom_action_search_map -> {
                GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_SEARCH_SHOP")
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Search Shop"))

                val parameter: HashMap<String, String> = HashMap()
                Logic(this).transFavorite(parameter)
            }

            R.id.custom_action_push -> {
                GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_PUSHU_LIST")
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Push List"))

                Logic(this).transPushBox(null)
            }

            R.id.custom_action_rakuten_point -> {
                showRakuten()
            }

            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Set up Dot for push item
     */
    private fun setupBadge() {
        // The flag is inverted for setHidden: a newly arrived push history flag of true shows the
        // dot, and false hides it.
        this.pushBadge?.setHidden(!PreferencesManager.getNewlyPushHistoryFlag())
    }

    /**
     * Show Rakuten sdk
     */
    private fun showRakuten() {
        GoogleAnalyticsUtil.send(this, "POINTCARD_BTN_R_POINTCARD")
        RakutenSdkManager.getInstance(this).showRakuten(this)
    }

    // 広告取得開始時コール
    override fun onStartBannerLoad() {
        binding.banner.bannerProgress.setHidden(false)
    }

    // 広告取得完了時コール
    override fun onFinishBannerLoad(isEmpty: Boolean) {
        // Progress is hidden and the default placeholder is removed.
        binding.banner.bannerProgress.setHidden(true)
        binding.banner.defaultBanner.visibility = View.GONE
    }

    // 広告取得失敗時コール
    override fun onFailBannerLoad() {
        // The same view changes as on a finished load.
        binding.banner.bannerProgress.setHidden(true)
        binding.banner.defaultBanner.visibility = View.GONE
    }

    // 広告タップ時コール
    override fun onBannerTap(link: BannerLink?) {
        // A null link is ignored. A browser opens only when webParameter has a non-empty
        // urlString. Missing back/forward and CID flags default to false. The in-app browser is
        // chosen when the link type is INTERNAL.
        link ?: return
        if (link.webParameter != null && !TextUtils.isEmpty(link.webParameter!!.urlString)) {
            val setting = InternalWebBrowserSetting.Builder()
                    .setTitle(link.webParameter!!.viewTitle)
                    .setUpButtonEnable(link.webParameter!!.useBackForwardButton ?: false)
                    .setAppendCID(link.webParameter!!.appendCID ?: false)
                    .setAppendImanaraID(false)
                    .setWindowID(null)
                    .create()
            CoreUtil.startWebBrowser(this, link.webParameter!!.urlString, null,
                    link.type == BannerLinkType.INTERNAL, setting)
            // Inside apply, this is the event string, so the activity is qualified for the
            // analytics call. An empty string sends nothing.
            link.event?.tapEventString?.apply {
                if (!TextUtils.isEmpty(this)) {
                    GoogleAnalyticsUtil.send(this@PointCardInitialActivity, link.event?.tapEventString)
                }
            }
        }
    }

    // 広告表示時コール
    override fun onShowBanner(position: Int, bannerSetMetadataId: Int?) {
        // Shows without metadata are not reported, and neither are shows while the carousel is off
        // screen. Example: position 2 and metadata id 15 send "TOP_VIEW_BANNER_2_15".
        if (bannerSetMetadataId != null) {
            if (!isBannerOnScreen) {
                return
            }
            val prop = "TOP_VIEW_BANNER_" + position + "_" + bannerSetMetadataId
            GoogleAnalyticsUtil.send(this, prop)
        }
    }

    /**
     * Compares the carousel rect with a rect of the full display size anchored at (0, 0).
     * Rect.contains needs full containment, so a partly visible carousel yields false. Example:
     * with a 1080x1920 display, a carousel spanning y 1800 to 2200 is not on screen.
     */
    private val isBannerOnScreen: Boolean
        private get() {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val screenRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
            return screenRect.contains(binding.banner.customPointCardBannerCarouselView.rect)
        }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        // The base class answers the screen's queued location requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Monitoring starts only when the beacon SDK confirms that the permissions for request
        // code 0 were granted.
        if (AIBeaconManager.checkPermissionsGranted(0, permissions, grantResults)) {
            AIBeaconManager.sharedInstance().startAiBeaconMonitoring()
        }
        evaluateLocationPermission(permissions, grantResults)
    }

    override fun registerServiceSucceeded() {

        LogUtil.d("AIBeacon RegisterService Succeeded")

        // With no card number, an empty string is sent under point_cid, so the key is always set.
        if(memberInfo.cardNumber != null){

            AIBeaconManager.sharedInstance().setCustomParameters(mapOf("point_cid" to memberInfo.cardNumber))

        } else {

            LogUtil.d("cardNumber = null")
            AIBeaconManager.sharedInstance().setCustomParameters(mapOf("point_cid" to ""))
        }
    }

    override fun registerServiceFailed(aiBeacon: String?) {
        LogUtil.d("AIBeacon RegisterService Failed")
    }

    override fun onPublishCouponSuccess(stat: String?, publishCode: String?, publishSuccess: Boolean) {
        //Nop
    }

    override fun didEnterRegionOfAiBeacon(aiBeacon: AIContactInfo?) {
        //NOP
    }

    override fun didExitRegionOfAiBeacon(aiBeacon: AIContactInfo?) {
        //NOP
    }

    override fun didRangeAiBeacons(aiBeacon: ArrayList<AIContactInfo>?) {
        //NOP
    }

    /**
     * Returning false declines every beacon notification on this screen.
     */
    override fun willReceiveNotification(notificationData: AINotificationData?): Boolean {
        LogUtil.d("willReceiveNotification skip because no card ")
        return false
    }

    /**
     * Also declined: no beacon message is shown here.
     */
    override fun willShowNotificationMessage(notificationData: AINotificationData?): Boolean {
        LogUtil.d("willShowNotificationMessage skip because no card ")
        return false
    }
}
