/*
 * Shows the member's Kao mileage for a target year. On each resume it resets the view model and
 * requests that year's figures for the member's card number. It then fills the model from the
 * reply through a main-thread Handler. When the model says last year's rank is shown, it sends a
 * second request for the previous target year. The campaign list is loaded in parallel into a
 * RecyclerView. Mileage requests share one subscription field, so a newer request or onPause
 * cancels the one before it.
 */
package com.lv.imanara.kao.mile.confirm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetKaoMileInfoResult
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.amplitude.UserProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.kaomile.api.KaoCampaignInfo
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.kao.api.TimeCheckAct
import com.lv.imanara.kao.common.tracking.sendScreen
import com.lv.imanara.kao.mile.common.transKaoMileHowTo
import com.lv.imanara.kao.mile.history.MileHistoryActivity
import com.dortalor.R
import com.dortalor.databinding.KaoActivityMileConfirmBinding
import rx.Observer
import rx.Subscription

class MileConfirmActivity : CustomBaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance on the back
         * stack. overridePendingTransition(0, 0) turns off the enter animation.
         */
        fun start(activity: MAActivity) {
            val intent = Intent(activity, MileConfirmActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    private lateinit var binding: KaoActivityMileConfirmBinding
    /**
     * Set in onCreateCalled and cleared after the first successful display, so the "View Kao
     * Mileage" event is sent once per creation even though every resume reloads.
     */
    private var mShouldSentKaoEvent = false
    /**
     * Holds the in-flight mileage request; it is replaced by getKaoMileInfo and cancelled in
     * onPause.
     */
    private var subscription: Subscription? = null
    /**
     * Supplies the card number sent with every mileage request.
     */
    private val memberInfo = MemberInfo.getInstance(this)

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.kao_activity_mile_confirm)
        // ViewModelProviders returns the same activity-scoped MileViewModel later, so the
        // reassignments in displayKaoMileInfo and the result handler keep the same instance.
        binding.model = ViewModelProviders.of(this).get(MileViewModel::class.java)

        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val activity = this

        binding.kaoMileConfirmMileHistoryButton.setOnClickListener {
            GoogleAnalyticsUtil.send(activity, "KAOMILE_BTN_MILE_HISTORY")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Kao Mileage History"))
            // Passes the model's current target year, which is null if none is set.
            MileHistoryActivity.start(activity, binding.model?.targetYear?.value)
        }

        binding.kaoMileConfirmMileHowTo.setOnClickListener {
            GoogleAnalyticsUtil.send(activity, "KAOMILE_BTN_MILE_HOWTO")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Kao Mileage Description"))
            Logic(activity).transKaoMileHowTo(activity)
        }

        binding.kaoMileConfirmMileHistoryButton2.setOnClickListener {
            GoogleAnalyticsUtil.send(activity, "KAOMILE_BTN_MILE_LAST_YEAR_HISTORY")
            MileHistoryActivity.start(activity, binding.model?.lastTargetYear?.value)
        }

        // The mileage event is sent only once after creation
        mShouldSentKaoEvent = true
        // Runs once per creation, not on each resume.
        TimeCheckAct.instance().updateLastKaoMileCheckDate(activity)
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.kaoMileConfirmProgress)
        // init runs before update, because update reads the target year from the model straight
        // after.
        binding.model?.init()
        update()
    }

    override fun onPause() {
        // Unsubscribing before pausing stops a late reply from reaching the result handler while
        // the screen is not visible.
        subscription?.unsubscribe()
        super.onPause()
    }

    private fun update() {
        val targetYear = binding.model?.targetYear?.value

        // A missing or empty target year is handled like a network failure. The dialog is shown,
        // and neither the mileage nor the campaign request is made.
        if (targetYear == null || targetYear.isEmpty()) {
            hideProgress(binding.kaoMileConfirmProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }

        val year = targetYear
        val activity = this

        // The Handler is built on the main thread, so the result is displayed there. Returning
        // false only lets the Handler's default handleMessage also run.
        activity.getKaoMileInfo(targetYear, Handler { msg ->
            activity.displayKaoMileInfo(year, msg.obj as MaBaasApiGetKaoMileInfoResult)
            false
        })

        // This runs apart from the mileage request and is not cancelled in onPause.
        KaoMileUtils.getKaoMileCampaignList(
                this,
                object : KaoMileUtils.OnGetKaoMileCampaignListFinishListener {
                    override fun onFinished(campList: List<KaoCampaignInfo>?) {
                        viewCampaignList(campList)
                    }
                }
        )
    }

    private fun displayKaoMileInfo(year: String, result: MaBaasApiGetKaoMileInfoResult) {
        binding.model = ViewModelProviders.of(this).get(MileViewModel::class.java)
        // Fills the model from the current year's reply before any of its values are read below.
        binding.model?.update(year, result)

        val activity = this
        val isHiddenLastYearRank = binding.model?.isHiddenLastYearRank?.value
        // Only an explicit false triggers the last-year request; a null flag skips it.
        if (isHiddenLastYearRank != null && !isHiddenLastYearRank) {
            val resultHandler = Handler { msg ->
                activity.binding.model = ViewModelProviders.of(activity).get(MileViewModel::class.java)
                // Receives the current target year as its first argument, not the last year.
                activity.binding.model?.updateLastYear(year, msg.obj as MaBaasApiGetKaoMileInfoResult)
                false
            }
            binding.model?.lastTargetYear?.value?.let {
                getKaoMileInfo(it, resultHandler)
            }
        }
        // Requires update to have set all four values; if any is null, a NullPointerException is
        // thrown here.
        val nowMile = binding.model?.nowMile?.value!!
        val nowRank = binding.model?.nowRank?.value!!
        val point = binding.model?.point?.value!!
        val rankupMile = binding.model?.rankupMile?.value!!

        // For example, the first load after creation sends the event. After returning from the
        // history screen, onResume reloads with the flag already false, so only the user
        // properties are set again.
        if (mShouldSentKaoEvent) {
            mShouldSentKaoEvent = false
            sendKaoMileageEvent(nowMile, nowRank, point, rankupMile)
        }
        setKaoUserProperties(nowMile, nowRank, rankupMile)
    }

    private fun getKaoMileInfo(targetYear: String, resultHandler: Handler) {
        showProgress(binding.kaoMileConfirmProgress)
        // For the last-year request this cancels the current-year subscription, which has already
        // delivered its result by then.
        subscription?.unsubscribe()
        subscription = MaBaasApiUtil
                .execGetKaoMileInfo(
                        memberInfo.cardNumber, targetYear, windowId, userAgent,
                        object : Observer<MaBaasApiGetKaoMileInfoResult> {
                            override fun onCompleted() {
                                hideProgress(binding.kaoMileConfirmProgress)
                            }

                            override fun onError(e: Throwable) {
                                hideProgress(binding.kaoMileConfirmProgress)
                                DialogUtil.showNoNetworkDialog(this@MileConfirmActivity)
                            }

                            override fun onNext(result: MaBaasApiGetKaoMileInfoResult) {
                                // Any stat other than "ok" shows the server's errorMsg, or a
                                // generic message if it is empty. The handler is never called, so
                                // the model keeps its values.
                                if ("ok" != result.stat) {
                                    var msg = result.errorMsg
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = getString(R.string.custom_error_undefined)
                                    }
                                    DialogUtil.showOKDialog(this@MileConfirmActivity, msg, null)
                                    hideProgress(binding.kaoMileConfirmProgress)
                                    return
                                }
                                // The result travels in Message.obj and is cast back to
                                // MaBaasApiGetKaoMileInfoResult in the handler.
                                val msg = Message.obtain()
                                msg.obj = result
                                resultHandler.sendMessage(msg)
                            }
                        }, { throwable -> throwable }
                )
    }

    private fun viewCampaignList(campList: List<KaoCampaignInfo>?) {
        // A null or empty list hides the whole campaign section.
        if (!campList.isNullOrEmpty()) {
            binding.kaoMileConfirmCampaignLayout.visibility = View.VISIBLE
            val manager = LinearLayoutManager(applicationContext)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.kaoMileConfirmCampaignList.layoutManager = manager
            // A new layout manager and adapter are built on every update.
            val adapter = MileCampaignListAdapter(this, campList)
            adapter.listener = object : MileCampaignListAdapter.OnItemClickListener {
                override fun onClick(info: KaoCampaignInfo) {
                    // Sends the tapped campaign's campaign_id along with the event.
                    GoogleAnalyticsUtil.send(
                            this@MileConfirmActivity,
                            "KAOMILE_BTN_MILE_CAMPAIGN",
                            info.campaign_id)
                    KaoMileUtils.transCampaignDetail(this@MileConfirmActivity, info)
                }
            }
            binding.kaoMileConfirmCampaignList.adapter = adapter
        } else {
            binding.kaoMileConfirmCampaignLayout.visibility = View.GONE
        }
    }

    /**
     * Every value is sent as a display string taken from the model, not as a number.
     */
    private fun sendKaoMileageEvent(miles: String, rank: String, point: String, rankupMile: String) {
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Mile", miles)
        eventProperty.addEventProperty("Rank", rank)
        eventProperty.addEventProperty("Point", point)
        eventProperty.addEventProperty("Next_Rank", rankupMile)
        val amplitudeEventData = AmplitudeEventData("View Kao Mileage", eventProperty)
        AmplitudeManager.getInstance().sendEvent(amplitudeEventData)
    }

    /**
     * Runs after every successful load, so these Amplitude user properties always hold the latest
     * figures.
     */
    private fun setKaoUserProperties(miles: String, rank: String, rankupMile: String) {
        val userProperty = UserProperty()
        userProperty.addUserProperty("花王マイル数", miles)
        userProperty.addUserProperty("花王ランク", rank)
        userProperty.addUserProperty("花王次ランクまで", rankupMile)
        AmplitudeManager.getInstance().setUserProperty(userProperty)
    }
}
