/*
 * Shows a member's mile history for one year as an endlessly scrolling list that loads pages from
 * the MaBaas API. Each request asks for up to DEFAULT_LIMIT entries starting at the current size
 * of histories, which is the same list the adapter shows, so results are appended and the adapter
 * is notified. The noMoreLoad flag stops further scroll-triggered loads after an error, a non-ok
 * status, an empty page or a missing year. Pull-to-refresh is the only path that clears the list
 * and the flag and starts again from offset zero.
 */
package com.lv.imanara.kao.mile.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.EndlessScrollListener
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiGetKaoMileHistoryListResult
import com.lv.imanara.core.maapi.result.entity.KaoMileHistory
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.kao.common.tracking.sendScreen
import com.dortalor.R
import com.dortalor.databinding.KaoActivityMileHistoryBinding
import rx.Observer
import rx.Subscription

class MileHistoryActivity : CustomBaseActivity() {
    private val memberInfo = MemberInfo.getInstance(this)
    private var subscription: Subscription? = null
    /**
     * Owned here and handed to the adapter, so appending to it is what adds rows on screen; its
     * size also serves as the paging offset.
     */
    private val histories = ArrayList<KaoMileHistory>()
    private val adapter by lazy { MileHistoryAdapter(histories) }
    private var targetYear: String? = null
    private lateinit var endless: EndlessScrollListener
    private lateinit var binding: KaoActivityMileHistoryBinding

    /**
     * Once set it stays true until a pull-to-refresh, so returning to the screen does not retry a
     * failed load.
     */
    var noMoreLoad = false

    companion object {
        private const val DEFAULT_LIMIT = 100
        private const val INTENT_KEY_TARGET_YEAR = "INTENT_KEY_TARGET_YEAR"

        /**
         * A null year is stored as an empty string, which update treats as missing: it shows the
         * no-network dialog and makes no request.
         */
        fun start(activity: MAActivity, year: String?) {
            activity.startActivity(Intent(activity, MileHistoryActivity::class.java).apply {
                putExtra(INTENT_KEY_TARGET_YEAR, year ?: "")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            // Zero resource IDs turn off the open animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = KaoActivityMileHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        targetYear = intent.getStringExtra(INTENT_KEY_TARGET_YEAR)

        binding.kaoMileHistoryRecycler.layoutManager = LinearLayoutManager(this)
        binding.kaoMileHistoryRecycler.adapter = adapter

        endless = object : EndlessScrollListener(binding.kaoMileHistoryRecycler.layoutManager as? LinearLayoutManager) {
            // The page number is ignored, because the offset comes from histories.size.
            override fun onLoadMore(current_page: Int) {
                if (noMoreLoad) {
                    return
                }
                update()
            }
        }

        binding.kaoMileHistoryEmpty.text = LiteralManager.getInstance().getStr("kao_mile_history_no_item_title")
        binding.kaoMileHistoryRecycler.addOnScrollListener(endless)
        binding.kaoMileHistoryRefresh.setOnRefreshListener {
            // Flags, list, adapter and scroll listener are reset before update, so the request
            // uses offset 0 and a stale noMoreLoad cannot stop later scroll loads.
            binding.kaoMileHistoryRefresh.isRefreshing = false
            histories.clear()
            noMoreLoad = false
            binding.kaoMileHistoryEmpty.setHidden(true)
            adapter.notifyDataSetChanged()
            endless.reset()
            update()
        }
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.kaoMileHistoryProgress)
        // Loads only when there is no data and the empty label is gone, so a screen already
        // showing the empty label is not fetched again on resume.
        if (histories.isEmpty()) {
            if (binding.kaoMileHistoryEmpty.visibility == View.GONE) {
                update()
            }
        }
    }

    override fun onPause() {
        // Unsubscribing drops any request in flight, so onCompleted may never run; onResume hides
        // the progress view for that reason.
        subscription?.unsubscribe()
        endless.cancelLoading()
        super.onPause()
    }

    internal fun update() {
        if (targetYear.isNullOrEmpty()) {
            DialogUtil.showNoNetworkDialog(this@MileHistoryActivity)
            binding.kaoMileHistoryEmpty.setHidden(adapter.getDisplayList().isNotEmpty())
            noMoreLoad = true
            return
        }
        showProgress(binding.kaoMileHistoryProgress)
        // Any earlier request is dropped first, so two responses cannot both append at the same
        // offset.
        subscription?.unsubscribe()
        // For example, after two full pages the call asks for offset 200 with limit 100.
        subscription = MaBaasApiUtil.execGetKaoMileHistoryList(memberInfo.cardNumber, targetYear, histories.size, DEFAULT_LIMIT, windowId, userAgent,
                object : Observer<MaBaasApiGetKaoMileHistoryListResult> {
                    override fun onCompleted() {
                        hideProgress(binding.kaoMileHistoryProgress)
                    }

                    override fun onError(e: Throwable) {
                        hideProgress(binding.kaoMileHistoryProgress)
                        DialogUtil.showNoNetworkDialog(this@MileHistoryActivity)
                        binding.kaoMileHistoryEmpty.setHidden(adapter.getDisplayList().isNotEmpty())
                        noMoreLoad = true
                    }

                    override fun onNext(maBaasApiGetKaoMileHistoryListResult: MaBaasApiGetKaoMileHistoryListResult) {
                        val kaoMileHistoryList = maBaasApiGetKaoMileHistoryListResult.kaoMileHistoryList
                        // Only the exact status string "ok" counts as success; anything else,
                        // including null, shows the server message or a generic error.
                        val isSuccessful = "ok" == (maBaasApiGetKaoMileHistoryListResult.stat)
                        if (!isSuccessful) {
                            DialogUtil.showOKDialog(
                                    this@MileHistoryActivity,
                                    if (maBaasApiGetKaoMileHistoryListResult.errorMsg.isNullOrEmpty()) getString(R.string.custom_error_undefined) else maBaasApiGetKaoMileHistoryListResult.errorMsg,
                                    null)
                            binding.kaoMileHistoryEmpty.setHidden(adapter.getDisplayList().isNotEmpty())
                            noMoreLoad = true
                            return
                        }

                        // An empty or missing page marks the end of the data, so scrolling makes
                        // no more requests.
                        if (kaoMileHistoryList == null || kaoMileHistoryList.isEmpty()) {
                            binding.kaoMileHistoryEmpty.setHidden(adapter.getDisplayList().isNotEmpty())
                            noMoreLoad = true
                            return
                        }

                        histories.addAll(kaoMileHistoryList)
                        adapter.notifyDataSetChanged()

                        // The empty label's hidden state follows whether the adapter's display
                        // list has rows.
                        binding.kaoMileHistoryEmpty.setHidden(adapter.getDisplayList().isNotEmpty())
                    }
                }, { e -> e })
    }
}
