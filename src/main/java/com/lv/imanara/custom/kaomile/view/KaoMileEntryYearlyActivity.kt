/*
 * Shows the yearly Kao mile entry screen with a how-to button and a yearly entry button. The two
 * start functions differ only in whether a campaign ID is put in the Intent. The entry button
 * reads that extra at click time and passes it to KaoMileUtils.registKaoMileYearly, so the ID is
 * null when the screen was opened through start.
 */
package com.lv.imanara.custom.kaomile.view

import android.content.Intent
import android.os.Bundle
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.kao.mile.common.transKaoMileHowTo
import com.lv.imanara.yume.core.extension.hideProgress
import com.dortalor.databinding.ActivityKaoMileEntryBinding

 class KaoMileEntryYearlyActivity : MAActivity() {

    /**
     * 画面遷移時のIntent値制御
     */
    companion object{
        /**
         * Private key, so only entryAfterTransCampaignDetail writes the ID and only the entry
         * button reads it.
         */
        private const val INTENT_KEY_KAO_MILE_CAMPAIGN_ID = "INTENT_KEY_KAO_MILE_CAMPAIGN_ID"
        fun start(activity: MAActivity) {
            val intent = Intent(activity, KaoMileEntryYearlyActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * campaignId をこのクラスに渡して起動する
         * @param activity
         */
        fun entryAfterTransCampaignDetail(activity: MAActivity, campaignId: String) {
            val intent = Intent(activity, KaoMileEntryYearlyActivity::class.java)
            intent.putExtra(INTENT_KEY_KAO_MILE_CAMPAIGN_ID, campaignId)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityKaoMileEntryBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        // This local binding shadows the field, and the field is assigned from it at the end of
        // onCreateCalled.
        val binding = ActivityKaoMileEntryBinding.inflate(this.layoutInflater).also {
            this.setContentView(it.root)
        }

        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Logs the tap to both Google Analytics and Amplitude before opening the how-to screen.
        binding.kaoMileEntryHowTo.setOnClickListener {
            GoogleAnalyticsUtil.send(this,
                "KAOMILE_BTN_MILE_HOWTO")
            val event = AmplitudeEventData("View Kao Mileage Description")
            AmplitudeManager.getInstance().sendEvent(event)
            Logic(this).transKaoMileHowTo(this)
        }
        // Sends both analytics events first, then hands registration to KaoMileUtils along with
        // the optional campaign ID.
        binding.kaoMileEntryBtnYearlyEntry.setOnClickListener {
            GoogleAnalyticsUtil.send(this,
                  "KAOMILE_BTN_MILE_ENTRY")
            KaoMileUtils.sendAmplitudeStartKaoMileageEntryAnnualEvent()
            val  campaignId = intent.getStringExtra(INTENT_KEY_KAO_MILE_CAMPAIGN_ID) // entryAfterTransCampaignDetail で渡される
            KaoMileUtils.registKaoMileYearly(this, campaignId)
        }
        this.binding = binding
    }

    private val SCREEN_NAME = "年間花王マイルエントリー画面（未エントリー）"
    override fun onStart() {
        super.onStart()

        // アナリティクス：クラスと画面の関連付け
        GoogleAnalyticsUtil.sendScreen(applicationContext, SCREEN_NAME);
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)

        // アクティビティがresumeしたら、必ずプログレスを止める
        hideProgress()
    }
 }
