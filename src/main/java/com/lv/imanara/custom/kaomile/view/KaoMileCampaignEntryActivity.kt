/*
 * Shows one Kao mile campaign passed in the launching Intent and lets the user enter it.
 * onCreateCalled binds the layout to a MileEntryViewModel and fills both the ViewModel and a
 * one-row list from the campaign. It also wires the entry button to
 * KaoMileUtils.entryKaoMileCampaign. When that call finishes, update pushes the first entry result
 * into the ViewModel and into row 0 of the list adapter, so the button and the row's status change
 * together.
 */
package com.lv.imanara.custom.kaomile.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.kaomile.api.KaoCampaignInfo
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileCampaign
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.kao.mile.confirm.MileCampaignListAdapter
import com.lv.imanara.yume.core.extension.hideProgress
import com.dortalor.R
import com.dortalor.databinding.ActivityKaoMileCampaignEntryBinding

class KaoMileCampaignEntryActivity : MAActivity() {
    /**
     * 画面遷移時のIntent値制御
     *
     */
    companion object {
        const val CAMPAIGN_INFO = "campaignInfo"

        /**
         * Sends the campaign as a Parcelable under CAMPAIGN_INFO, which onCreateCalled reads back.
         * The cast requires KaoCampaignInfo to be Parcelable.
         */
        fun start(activity: MAActivity, campaignInfo: KaoCampaignInfo) {
            val intent = Intent(activity, KaoMileCampaignEntryActivity::class.java)
            intent.putExtra(CAMPAIGN_INFO, campaignInfo as Parcelable)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityKaoMileCampaignEntryBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_kao_mile_campaign_entry)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kao_mile_campaign_entry)
        // Setting the lifecycle owner lets the layout observe the ViewModel's LiveData, so later
        // value changes reach the views.
        binding.lifecycleOwner = this
        binding.model = ViewModelProviders.of(this).get(MileEntryViewModel::class.java)
        // Null when the Intent lacks the extra; init and the click handler both allow for that.
        val campaignInfo = intent.getParcelableExtra<KaoCampaignInfo>(CAMPAIGN_INFO)
        init(campaignInfo)
        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.kaoMileCampaignEntryButton.setOnClickListener {
            // Without a campaign the button does nothing, so update is only reached after init has
            // installed the list adapter.
            if (campaignInfo != null) {
                GoogleAnalyticsUtil.send(this, "KAOMILE_CAMPAIGN_BTN_ENTRY", campaignInfo.campaign_id)
                KaoMileUtils.entryKaoMileCampaign(this, campaignInfo, object : KaoMileUtils.OnRegisterKaoMileCampaignFinishListener {
                    override fun onFinished(result: MaBaasApiRegisterKaoMileCampaign?) {
                        // A null result is treated as a network failure and shown as the
                        // no-network dialog.
                        if(result != null) update(result)
                        else  CustomDialogUtil.createNoNetwork(this@KaoMileCampaignEntryActivity, null).show()
                    }
                })
            }
        }
    }

    private val SCREEN_NAME = "花王マイルキャンペーンエントリー画面"

    override fun onStart() {
        super.onStart()

        // アナリティクス：クラスと画面の関連付け
        GoogleAnalyticsUtil.sendScreen(applicationContext,SCREEN_NAME);
    }

    override fun onResume() {
        super.onResume()
        // 画面が表示されたときに確実にプログレスを閉じる
        hideProgress()
        enableToolbarUpButton(true)
    }

    /**
     * 画面初期表示の制御
     *
     */
    private fun init(campaignInfo: KaoCampaignInfo?) {
        binding.model?.init(campaignInfo)

        // With no campaign the ViewModel still gets empty values, but no list or adapter is
        // created.
        if (campaignInfo == null) return
        val campaignList = arrayListOf<KaoCampaignInfo>()
        campaignList.add(campaignInfo)
        val linear = LinearLayoutManager(applicationContext)
        linear.orientation = LinearLayoutManager.VERTICAL
        binding.kaoMileCampaignList.layoutManager = linear
        val adapter = MileCampaignListAdapter(this, campaignList)
        binding.kaoMileCampaignList.adapter = adapter
    }

    /**
     * キャンペーンエントリー後に実行
     *
     */
    internal fun update(result: MaBaasApiRegisterKaoMileCampaign?) {
        if (result != null) {
            val list = result.kaoEntryResultInfoList

            // Only the first result is used, matched to row 0, the single campaign shown. A null
            // or empty list leaves the screen unchanged.
            if (list != null && !list.isEmpty()) {
                val entryInfo = list[0]
                binding.model?.update(entryInfo)
                // This cast holds because init installs a MileCampaignListAdapter whenever the
                // campaign is non-null.
                val adapter = binding.kaoMileCampaignList.adapter as MileCampaignListAdapter
                adapter.updateEntryStatus(entryInfo, 0)
            }
        }
    }
}
