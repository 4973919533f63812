/*
 * Shows the details of one coupon. The coupon is either handed over in the launch intent or
 * fetched from the server by coupon id, type or template id, and the screen is then switched
 * between QR code, barcode, exchange, countdown and expired states. onCreateCalled builds the view
 * model from an intent coupon if there is one. onResume then either fetches, when no model exists
 * yet, or swaps targetEntity for the matching locally stored coupon, redraws through
 * updateExchangeArea and hands the current coupon back as the activity result. Fetched coupons are
 * rewritten into the local coupon table, and onPause stops the request, timer, brightness change
 * and repository observer that resume starts.
 */
package com.lv.imanara.custom.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.AmplitudeUtil
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.specific.SpecificCommon
import com.lv.imanara.module.coupon.common.CommonCouponRepository
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCouponDetailBinding
import com.squareup.picasso.Picasso

import org.joda.time.DateTime

import rx.Subscription

/**
 * Detail screen that also receives exchange results from CouponExchangeManager and selected-coupon
 * counts from MultiCouponRepository, through onExchangeSuccess and onChange.
 */
@Suppress("TooManyFunctions", "LongMethod", "ComplexMethod")
class CouponDetailActivity : CustomBaseActivity(), CouponExchangeManager.CouponExchangeListener,
    MultiCouponRepository.Observer {

    /**
     * Set first thing in onCreateCalled; every other method and click listener reads views through
     * it, so none may run before that assignment.
     */
    private lateinit var binding: CustomActivityCouponDetailBinding
    /**
     * At most one timer is kept: it is cancelled before a new one is assigned in
     * updateExchangeArea and again in onPause, and its onFinish redraws the exchange area.
     */
    private var countDownTimer: CountDownTimer? = null

    private lateinit var couponExchangeManager: CouponExchangeManager
    /**
     * The pending server request from update(); it is unsubscribed before a new one starts and in
     * onPause, so a late result cannot redraw a paused screen.
     */
    private var subscription: Subscription? = null
    /**
     * Launch source from the intent; it is added to Amplitude events as "Source" only when it is
     * neither null nor empty.
     */
    private var source: String? = null

    /**
     * The coupon currently shown. It comes from the intent, is replaced by a server result or the
     * matching local coupon, and a null value makes updateExchangeArea draw the unavailable state.
     */
    private var targetEntity: CommonCoupon? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.custom_activity_coupon_detail)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The activity is passed as the listener, so a completed exchange comes back through
        // onExchangeSuccess; the progress view is shared with update().
        couponExchangeManager = CouponExchangeManager(
            this, binding.customCouponDetailProgress, this)

        source = intent.getStringExtra(INTENT_KEY_SOURCE)
        // With a coupon extra the model is built here and onResume only refreshes it; without one
        // binding.model stays null and onResume fetches the coupon with update().
        if (intent.hasExtra(INTENT_KEY_COUPON)) {
            targetEntity = intent.getParcelableExtra(INTENT_KEY_COUPON)
            targetEntity?.let {
                // ViewModelProviders stores one CouponViewModel per activity store, and the
                // factory is used only when no instance is held there yet.
                binding.model = ViewModelProviders.of(this, ViewModelFactory(it))
                    .get(CouponViewModel::class.java)
            }
            // update image only
            updateImage()
            targetEntity?.let {
                sendAmplitudeEvent(it, "View Coupon Details")
            }
        }

        binding.apply {
            // Opens the model's URL as outside web content through Logic; with no model or URL an
            // empty string is passed.
            customCouponDetailButton.setOnClickListener {
                val currentCouponModel = binding.model
                val eventLabel = currentCouponModel?.eventLabel?.value
                GoogleAnalyticsUtil.send(this@CouponDetailActivity,
                    "TAPPED_C_COUPON_DETAIL_LINK", eventLabel)
                val obj = Logic(this@CouponDetailActivity)
                val url = binding.model?.url?.value ?: ""
                val extras = mutableMapOf(
                    "PARAM_KEY_OUTSIDE_URL" to url) as HashMap<String, String>
                obj.transWebContents(extras)
            }

            // Tapping the code raises screen brightness; onPause puts it back to the user's
            // setting.
            customCouponCode.setOnClickListener {
                val currentCouponModel = binding.model
                GoogleAnalyticsUtil.send(this@CouponDetailActivity,
                    "COUPON_DETAIL_TAP_QR",
                    currentCouponModel?.eventLabel?.value)
                CoreUtil.brightnessIncrease(this@CouponDetailActivity)
            }
            // Does nothing while targetEntity is null. Otherwise it logs type and id joined by "_"
            // (for example "1_10") and opens the exchange dialog, whose success returns via
            // onExchangeSuccess.
            customCouponDetailExchangeButton.setOnClickListener {
                targetEntity?.let { coupon ->
                    GoogleAnalyticsUtil.send(this@CouponDetailActivity,
                        "TAPPED_C_COUPON_EXCHANGED_BUTTON",
                        coupon.couponType + "_" +
                                coupon.commonCouponId)
                    GoogleAnalyticsUtil.sendDMPCouponScrubDetailEvent(this@CouponDetailActivity,
                        coupon.commonCouponId, coupon.commonCouponTitle, "")
                    couponExchangeManager.showExchangeDialog(coupon,
                        customCouponDetailExchangeButton)
                }
            }
        }

        // Refreshes the shared coupon data with empty success and failure callbacks, so nothing on
        // this screen reacts directly to its outcome.
        MultiCouponRepository.updateCommonCoupon(this, {}, {})
    }

    override fun onStart() {
        super.onStart()

        // ↓↓↓↓↓ analytics trigger ↓↓↓↓↓
        sendScreen()
    }

    override fun onResume() {

        super.onResume()

        enableToolbarUpButton(true)
        // Clears any progress left showing from before the pause; update() below shows it again if
        // a fetch starts.
        hideProgress(binding.customCouponDetailProgress)
        // Registered here and removed in onPause, so onChange only reaches this screen while it is
        // resumed; the two calls must stay paired.
        MultiCouponRepository.add(this)
        MultiCouponRepository.updateBadge()

        // A null model means the screen was started with ids only, so the coupon must come from
        // the server.
        if (binding.model == null) {
            update()
        } else {
            // 端末内の最新のクーポン情報に差し替える
            val commonCouponList =
                CommonCouponRepository.getInstance().commonCouponList

            // An empty local list keeps the current coupon. A non-empty list without an entry
            // matching both id and type sets targetEntity to null, and the screen then shows the
            // unavailable state; for example id "10" of type "1" does not match id "10" of type
            // "2".
            if (commonCouponList.isNotEmpty()) {
                targetEntity = commonCouponList.firstOrNull { coupon ->
                    coupon.commonCouponId == targetEntity?.commonCouponId &&
                        coupon.couponType == targetEntity?.couponType
                }
            }
            updateExchangeArea(targetEntity)
        }

        // The result is reset on every resume so the caller gets the latest coupon; when
        // targetEntity is null no result is set here.
        targetEntity?.let {
            val intent = Intent()
            intent.putExtra(INTENT_KEY_COUPON, it as Parcelable)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    override fun onPause() {
        super.onPause()

        // Work tied to the visible screen is stopped here and restarted in onResume: the server
        // request, exchange handling, screen brightness, the repository observer and the countdown.
        subscription?.unsubscribe()
        countDownTimer?.cancel()
        couponExchangeManager.onStop()
        CoreUtil.backToUserSetBrightness()
        MultiCouponRepository.remove(this)
    }

    /**
     * Redraws with the coupon handed back by the exchange manager; targetEntity itself is not
     * reassigned.
     */
    override fun onExchangeSuccess(targetEntity: CommonCoupon) {
        updateExchangeArea(targetEntity)
    }

    /**
     * Called with the number of selected coupons. Zero hides the badge and sends the button to the
     * how-to screen; any other count shows it on the badge and opens the multi-coupon screen. Each
     * call replaces the button's listener.
     */
    override fun onChange(selectedCoupons: Int) {
        if (selectedCoupons == 0) {
            binding.customCouponDetailSelectedCouponBadge.visibility = View.GONE
            binding.customCouponDetailSelectedCouponButton.setOnClickListener {
                HowToUseSelectCouponActivity.startActivity(this)
            }
        } else {
            binding.customCouponDetailSelectedCouponBadge.visibility = View.VISIBLE
            binding.customCouponDetailSelectedCouponBadge.text = selectedCoupons.toString()
            binding.customCouponDetailSelectedCouponButton.setOnClickListener {
                // The button is made unclickable and re-enabled 3000 ms later on the main thread,
                // so quick repeated taps open only one multi-coupon screen.
                it.isClickable = false
                Handler(Looper.getMainLooper()).postDelayed({
                    it.isClickable = true
                }, 3000L)
                MultiCouponActivity.start(this)
            }
        }
    }

    /**
     * Builds the request ids from the intent. Type "1" sends the id as a user coupon id. Any other
     * type, including null, sends it as a coupon id, and only when that id is absent is the
     * template id used; the template launch sets type "2" and no id, so it reaches that path.
     */
    private fun update() {
        var userCouponId: String? = null
        var couponId: String? = null
        var templateId: String? = null
        val couponType = intent.getStringExtra(INTENT_KEY_COUPON_TYPE)
        if (couponType == "1") {
            userCouponId = intent.getStringExtra(INTENT_KEY_COUPON_ID)
        } else {
            couponId = intent.getStringExtra(INTENT_KEY_COUPON_ID)
            if (couponId == null) {
                templateId = intent.getStringExtra(INTENT_KEY_TEMPLATE_ID)
            }
        }

        showProgress(binding.customCouponDetailProgress)
        // Any earlier request is dropped first, so only the newest request's callbacks update the
        // screen.
        subscription?.unsubscribe()
        subscription = MaBaasApiUtil.execGetUserIndividualCoupon(userCouponId, couponId, null, null, null, couponType,
            "1", "0", templateId,
            null, windowId, userAgent, object : rx.Observer<MaBaasApiGetUserIndividualCouponResult> {


                override fun onCompleted() {
                    hideProgress(binding.customCouponDetailProgress)
                }

                // The progress is hidden here too, because onCompleted is not called after an
                // error.
                override fun onError(e: Throwable) {
                    hideProgress(binding.customCouponDetailProgress)
                    DialogUtil.showNoNetworkDialog(this@CouponDetailActivity)
                }

                override fun onNext(result: MaBaasApiGetUserIndividualCouponResult) {

                    // No coupon in the result is treated like a deleted one and drawn in the
                    // unavailable state.
                    val couponList = result.commonCouponList
                    if (couponList.isNullOrEmpty()) {
                        updateExchangeArea(null)
                        return
                    }
                    // Only the first returned coupon is used.
                    targetEntity = couponList[0]

                    val coupon = targetEntity
                    if (coupon != null) {
                        // 最新の情報が取得できたので、更新
                        val dao = CommonCouponDao(this@CouponDetailActivity)
                        dao.deleteDLCommonCoupon(coupon.commonCouponId, coupon.couponType,
                            coupon.exchangeId)

                        if (coupon.commonCouponExchangeId != null) {
                            coupon.status = 2
                            dao.insertDLCommonCoupon(coupon)
                        } else if (coupon.downloadId != null) {
                            coupon.status = 1
                            dao.insertDLCommonCoupon(coupon)
                        } else {
                            coupon.status = 0
                        }
                    }

                    // The view event is sent only on the first load, because the intent-coupon
                    // path already sent it in onCreateCalled.
                    if (binding.model == null) {
                        targetEntity?.let {
                            sendAmplitudeEvent(it, "View Coupon Details")
                        }
                    }

                    // A model is built from the fetched coupon; the factory only takes effect if
                    // this activity holds no CouponViewModel yet.
                    binding.model =
                        ViewModelProviders.of(this@CouponDetailActivity,
                            ViewModelFactory(couponList[0]))
                            .get(CouponViewModel::class.java)

                    updateImage()
                    updateExchangeArea(targetEntity)
                }
            }
        ) { e -> e }
    }


    /**
     * A null or empty image URL shows the bundled no-image drawable directly. Any other URL is
     * loaded with the same drawable as placeholder and on error.
     */
    private fun updateImage() {
        val currentUrl: String? = binding.model?.couponImageUrl?.value

        if (TextUtils.isEmpty(currentUrl)) {
            Picasso.with(this)
                .load(R.drawable.no_image_common_coupon)
                .into(binding.customCommonDetailCouponImage)
        } else {
            Picasso.with(this)
                .load(currentUrl)
                .placeholder(R.drawable.no_image_common_coupon)
                .error(R.drawable.no_image_common_coupon)
                .into(binding.customCommonDetailCouponImage)
        }
    }

    /**
     * Draws the code area, exchange button, select button and bottom spacing for the given coupon.
     * It is called on resume, after a fetch, after an exchange and when the countdown ends.
     */
    fun updateExchangeArea(coupon: CommonCoupon?) {
        // 削除された状態で来た場合は表示を有効では無くする。
        if (coupon == null) {
            // A null coupon hides the content and select button, shows a disabled grey button with
            // the expired text, and returns before the spacer is resized.
            binding.nestedScroll.visibility = View.GONE
            binding.customCouponDetailSelectButton.visibility = View.GONE
            binding.customCouponDetailExchangeButton.isEnabled = false
            binding.customCouponDetailExchangeButton.setBackgroundColor(getColor(R.color.custom_lighter_gray))
            binding.customCouponDetailExchangeButton.visibility = View.VISIBLE
            binding.customCouponDetailButtonDescription.visibility = View.GONE
            binding.customCouponDetailExchangeButton.text =
                this.getString(R.string.common_coupon_detail_expired)
            hideTabBar()
            return
        }
        // Exchange button, post-exchange image and filter overlay are hidden first, and the
        // branches below show only what their state needs.
        binding.customCouponDetailExchangeButton.visibility = View.GONE
        binding.exchangeAfterImageView.visibility = View.GONE
        binding.filterView.visibility = View.GONE
        hideTabBar()

        // クーポン選択ボタンの見た目状態を設定
        setSelectCouponButton(coupon)

        // The code display picks a QR image first, then a coupon number drawn as a barcode, and
        // otherwise hides the code and its line.
        binding.customCouponCodeLine.setHidden(false)
        val qrImage = coupon.commonCouponQRImage
        when {
            qrImage != null -> {
                // QRコード
                Picasso.with(this)
                    .load(qrImage.commonCouponImage)
                    .error(R.drawable.no_image_common_coupon)
                    .into(binding.customCouponCode)
                // The QR aspect ratio comes from the coupon data and is only applied when present.
                qrImage.benefitImageAspectRatio?.also {
                    binding.customCouponCodeBase.setAspectRate(it.toFloat())
                }
            }
            !coupon.commonCouponNumber.isNullOrEmpty() -> {
                // バーコード
                binding.customCouponCode.setImageBitmap(SpecificCommon.CouponNumber.image(coupon.commonCouponNumber))
                val typedValue = TypedValue()
                // The barcode ratio is read from a dimen resource as a raw float value.
                resources.getValue(R.dimen.custom_coupon_code_aspect, typedValue, true)
                // シンプルなバーコードを表示
                binding.customCouponCodeBase.setAspectRate(typedValue.float)
            }
            else -> {
                // コードなし
                binding.customCouponCode.visibility = View.GONE
                binding.customCouponCodeLine.setHidden(true)
            }
        }

        // Only exchange types 1 and 2 get the exchange flow; any other type just shows the
        // add-to-list description.
        if ((coupon.exchangeType == 1)
            || (coupon.exchangeType == 2)
        ) {
            // Exchange still available: the button is enabled in the accent colour with the
            // exchange text, and the code area stays hidden.
            if (!coupon.isExchangeHidden()) {
                binding.customCouponDetailExchangeButton.isEnabled = true
                binding.customCouponDetailExchangeButton.setBackgroundColor(getColor(R.color.colorAccent))
                binding.customCouponDetailExchangeButton.visibility = View.VISIBLE
                binding.customCouponDetailButtonDescription.visibility = View.VISIBLE
                binding.customCouponDetailButtonDescription.text = this.getString(R.string.custom_multi_coupon_detail_exchange_button_description)
                binding.customCouponDetailExchangeButton.text =
                    LiteralManager.getInstance().getStr("common_coupon_dialog_exchange_timeout_button")

                binding.customCouponDetailCodeArea.visibility = View.GONE
                binding.commonCouponRemainingLayout.visibility = View.VISIBLE

            } else if (coupon.isExchangeHidden()) {
                // Without a current time the code area is hidden and the method returns early,
                // which skips the spacer sizing at the end.
                val now = DateTimeUtil.getNowJSTDateTime()
                if (now == null) {
                    binding.customCouponDetailCodeArea.visibility = View.GONE
                    return
                }
                // Inside the usable period the code area is shown again with the same QR, barcode
                // or no-code choice as above, and a countdown to the end of the period is started.
                if (CouponExpireManager.getInstance().inTime(coupon, now)) {
                    binding.customCouponDetailButtonDescription.visibility = View.VISIBLE
                    binding.customCouponDetailButtonDescription.text = this.getString(R.string.custom_multi_coupon_detail_add_button_description)
                    binding.customCouponDetailCodeArea.visibility = View.VISIBLE
                    binding.customCouponCodeLine.setHidden(false)
                    // QRコード
                    val qrImage = coupon.commonCouponQRImage
                    if (qrImage != null) {
                        Picasso.with(this)
                            .load(qrImage.commonCouponImage)
                            .error(R.drawable.no_image_common_coupon)
                            .into(binding.customCouponCode)
                        qrImage.benefitImageAspectRatio?.also {
                            binding.customCouponCodeBase.setAspectRate(it.toFloat())
                        }
                    } else if (!TextUtils.isEmpty(coupon.commonCouponNumber)) {
                        // バーコード
                        binding.customCouponCode.setImageBitmap(SpecificCommon.CouponNumber.image(coupon.commonCouponNumber))
                        val typedValue = TypedValue()
                        resources.getValue(R.dimen.custom_coupon_code_aspect, typedValue, true)
                        // シンプルなバーコードを表示
                        binding.customCouponCodeBase.setAspectRate(typedValue.float)
                    } else {
                        // コードなし
                        binding.customCouponCode.visibility = View.GONE
                        binding.customCouponCodeLine.setHidden(true)
                    }
                    binding.commonCouponRemainingLayout.visibility = View.VISIBLE
                    // The old timer is cancelled before a new one is created, so repeated redraws
                    // never leave two timers updating the label.
                    countDownTimer?.cancel()
                    countDownTimer = createCountDownTimer(coupon, now)
                    countDownTimer?.start()

                } else {
                    // After the period the button is disabled and grey, the select button hidden
                    // and the filter overlay shown. The label becomes "exchanged" or "sold out";
                    // if neither applies, the button keeps its previous text.
                    binding.customCouponDetailExchangeButton.isEnabled = false
                    binding.customCouponDetailExchangeButton.setBackgroundColor(getColor(R.color.custom_lighter_gray))
                    binding.customCouponDetailExchangeButton.visibility = View.VISIBLE
                    binding.commonCouponRemainingLayout.visibility = View.GONE
                    binding.customCouponDetailButtonDescription.visibility = View.GONE
                    binding.customCouponDetailSelectButton.visibility = View.GONE
                    if (coupon.isExchanged()) {
                        binding.customCouponDetailExchangeButton.text = LiteralManager.getInstance()
                            .getStr("common_coupon_exchange_status_label")
                        binding.exchangeAfterImageView.visibility = View.VISIBLE
                    } else if (coupon.isSold()) {
                        binding.customCouponDetailExchangeButton.text = LiteralManager.getInstance()
                            .getStr("common_coupon_sold_out")
                    }

                    binding.customCouponDetailCodeArea.visibility = View.GONE
                    binding.filterView.visibility = View.VISIBLE
                }
            }

        } else {
            binding.customCouponDetailButtonDescription.visibility = View.VISIBLE
            binding.customCouponDetailButtonDescription.text = getString(R.string.custom_multi_coupon_detail_add_button_description)
        }

        // Waits until the bottom area has been laid out with a height above zero, then removes
        // itself. The spacer then gets the bottom area's height while that area is visible, else
        // the toolbar's height. One listener is added per call and each removes itself after use.
        val bottomArea = findViewById<ConstraintLayout>(R.id.custom_coupon_detail_bottom_area)
        bottomArea.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val customViewHeight = binding.customCouponDetailBottomArea.height
                if (customViewHeight > 0) {
                    bottomArea.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Reassigning layoutParams makes the spacer request a new layout with the
                    // changed height.
                    binding.space.layoutParams = binding.space.layoutParams.also { layoutParams ->
                        if (binding.customCouponDetailBottomArea.visibility == View.VISIBLE) {
                            layoutParams.height = binding.customCouponDetailBottomArea.height
                        } else {
                            layoutParams.height = binding.toolBar.height
                        }
                    }
                }
            }
        })
    }

    // クーポン選択ボタンの更新
    private fun setSelectCouponButton(coupon: CommonCoupon) {
        // Shows the select button as a toggle based on whether MultiCouponRepository already holds
        // this coupon. Each tap updates the repository and calls this method again to redraw.
        val checkSelected = MultiCouponRepository.checkSelectedCoupon(coupon)

        when {
            checkSelected -> {
                binding.customCouponDetailSelectButton.visibility = View.VISIBLE
                binding.customCouponDetailSelectButton.text = getString(R.string.custom_multi_coupon_detail_unselect)
                binding.customCouponDetailSelectButton.setTextColor(getColor(R.color.custom_lighter_gray))
                binding.customCouponDetailSelectButton.setIconResource(R.drawable.custom_ico_delete)
                binding.customCouponDetailSelectButton.setIconTintResource(R.color.custom_lighter_gray)
                binding.customCouponDetailSelectButton.setStrokeColorResource(R.color.custom_lighter_gray)
                binding.customCouponDetailSelectButton.setOnClickListener {
                    // Removing a coupon from the list sends no Amplitude event; adding one below
                    // does.
                    MultiCouponRepository.deleteSelectedCoupon(coupon.commonCouponId)
                    setSelectCouponButton(coupon)
                }
            }
            else -> {
                binding.customCouponDetailSelectButton.visibility = View.VISIBLE
                binding.customCouponDetailSelectButton.text = getString(R.string.custom_multi_coupon_detail_select)
                binding.customCouponDetailSelectButton.setTextColor(getColor(R.color.colorAccent))
                binding.customCouponDetailSelectButton.setIconResource(R.drawable.custom_ico_add)
                binding.customCouponDetailSelectButton.setIconTintResource(R.color.colorAccent)
                binding.customCouponDetailSelectButton.setStrokeColorResource(R.color.colorAccent)
                binding.customCouponDetailSelectButton.setOnClickListener {
                    val eventProperty = EventProperty()
                    eventProperty.addEventProperty("Source", "coupon detail")
                    eventProperty.addEventProperty("Type",
                        AmplitudeUtil.obtainCouponPropertyType(coupon.couponType))
                    eventProperty.addEventProperty("Coupon ID", coupon.commonCouponId)
                    eventProperty.addEventProperty("Coupon_Name", coupon.commonCouponTitle)
                    AmplitudeManager.getInstance().sendEvent(AmplitudeEventData(
                        "Add Coupon List To Use",
                        eventProperty
                    ))

                    // Added by commonCouponId only, so the stored selection holds ids rather than
                    // whole coupons.
                    MultiCouponRepository.addSelectedCoupon(coupon.commonCouponId)
                    // クーポン選択済みとして更新
                    setSelectCouponButton(coupon)
                }
            }
        }
    }

    /**
     * Asks CouponExpireManager for the milliseconds left and writes the label once right away,
     * before the first tick. It then updates the label every 500 ms; 90000 ms left gives about 180
     * ticks.
     */
    private fun createCountDownTimer(coupon: CommonCoupon, now: DateTime): CountDownTimer {
        val limitTime = CouponExpireManager.getInstance().getRemainTimeMillis(coupon, now)
        binding.commonCouponExpireDate.text = DateTimeUtil.getLimitTimeOut(limitTime)
        return object : CountDownTimer(limitTime, 500) {

            override fun onTick(millisUntilFinished: Long) {
                binding.commonCouponExpireDate.text =
                    DateTimeUtil.getLimitTimeOut(millisUntilFinished)
            }

            override fun onFinish() {
                // When time runs out the coupon is handed to deleteIfExpire and the area redrawn,
                // and that redraw's inTime check picks the expired state.
                CouponExpireManager.getInstance().deleteIfExpire(coupon)
                // 再描画の時点で期限区切りか判断されるので、ここで調べない
                updateExchangeArea(coupon)
            }
        }
    }

    /**
     * Sends an Amplitude event with coupon type, id, title, expiry and, when present, the launch
     * source.
     */
    fun sendAmplitudeEvent(coupon: CommonCoupon, eventName: String) {
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Type", AmplitudeUtil.obtainCouponPropertyType(coupon.couponType))
        eventProperty.addEventProperty("Coupon ID", coupon.commonCouponId)
        eventProperty.addEventProperty("Coupon_Name", coupon.commonCouponTitle)

        // expireLimit is parsed as a JST value in yyyyMMddHHmmss form and written back as JST in
        // yyyy/MM/dd form, dropping the time of day.
        val expirationDate = MADateTimeUtil
            .convertFromJSTString(coupon.expireLimit,
                "yyyyMMddHHmmss")
        val expirationDateString = MADateTimeUtil
            .convertToJSTString(expirationDate, "yyyy/MM/dd")
        eventProperty.addEventProperty("Expiration Date", expirationDateString)
        if (!source.isNullOrEmpty()) {
            eventProperty.addEventProperty("Source", source)
        }

        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData(
            eventName,
            eventProperty
        ))
    }

    /**
     * Each start overload launches this screen for a result with request code 1000, passes the
     * caller's tab bar order and turns off the transition animation.
     */
    companion object {
        const val INTENT_KEY_COUPON = "INTENT_KEY_COUPON"
        private const val INTENT_KEY_COUPON_ID = "INTENT_KEY_COUPON_ID"
        private const val INTENT_KEY_COUPON_TYPE = "INTENT_KEY_COUPON_TYPE"
        private const val INTENT_KEY_SOURCE = "INTENT_KEY_SOURCE"
        @JvmField val INTENT_KEY_TEMPLATE_ID = "INTENT_KEY_TEMPLATE_ID"
        /**
         * Callers can match this code in onActivityResult to receive the coupon that onResume sets
         * as the result.
         */
        const val REQUEST_CODE_COUPON_DETAIL = 1000

        /**
         * Same as the three-argument form with no source, so no "Source" property is sent.
         */
        fun start(activity: MAActivity, coupon: CommonCoupon) {
            start(activity, coupon, null)
        }

        fun start(activity: MAActivity, coupon: CommonCoupon, source: String?) {
            val intent = Intent(activity, CouponDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            intent.putExtra(INTENT_KEY_COUPON, coupon as Parcelable)
            intent.putExtra(INTENT_KEY_SOURCE, source)
            activity.startActivityForResult(intent, REQUEST_CODE_COUPON_DETAIL)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Passes only id and type, so no model exists on first resume and update() fetches the
         * coupon.
         */
        fun start(activity: MAActivity, couponId: String, couponType: String) {
            val intent = Intent(activity, CouponDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            intent.putExtra(INTENT_KEY_COUPON_ID, couponId)
            intent.putExtra(INTENT_KEY_COUPON_TYPE, couponType)
            activity.startActivityForResult(intent, REQUEST_CODE_COUPON_DETAIL)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Forces type "2" with a template id and no coupon id, so update() requests the coupon by
         * template.
         */
        fun start(activity: MAActivity, templateId: String) {
            val intent = Intent(activity, CouponDetailActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            intent.putExtra(INTENT_KEY_COUPON_TYPE, "2")
            intent.putExtra(INTENT_KEY_TEMPLATE_ID, templateId)
            activity.startActivityForResult(intent, REQUEST_CODE_COUPON_DETAIL)
            activity.overridePendingTransition(0, 0)
        }
    }
}
