/*
 * Shows a paged list of messages fetched from a remote API, DEFAULT_LIMIT messages per request,
 * and appends more as the user scrolls. update() sends a request at the current offset.
 * onCompleted appends the page, moves offset to the loaded count and sets noMoreLoad once that
 * count reaches the server's match total. noMoreLoad stops the scroll listener from asking for
 * more. Pull-to-refresh resets all paging state and reloads from zero, and onPause cancels any
 * load in progress.
 */
package com.lv.imanara.custom.cosmetics

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.EndlessScrollListener
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.cosmetics.api.executor.GetMessageExecutor
import com.lv.imanara.custom.cosmetics.api.request.GetMessageRequest
import com.lv.imanara.custom.cosmetics.api.result.GetMessageData
import com.lv.imanara.custom.cosmetics.api.result.GetMessageResult
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.getCardNoByEnvironment
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.dortalor.R
import com.dortalor.databinding.ActivityCustomCosmeticsMessageBinding
import retrofit.client.Response

/**
 * メッセージ一覧画面
 */
class CustomCosmeticsMessageActivity : CustomBaseActivity(), ExecutorListener<GetMessageResult> {
    private lateinit var binding: ActivityCustomCosmeticsMessageBinding

    /**
     * Cleared and appended in place. The same list is given to the adapter at creation and again
     * through setList after each page.
     */
    private val messages: MutableList<GetMessageData> = arrayListOf()
    private val adapter by lazy { CustomCosmeticsMessageAdapter(messages) }
    private lateinit var endless: EndlessScrollListener
    private val executor = GetMessageExecutor(this)
    /**
     * Index of the next message to request. After each successful page it equals the number of
     * messages loaded.
     */
    private var offset = 0
    /**
     * Set once the loaded count reaches the server total, checked before each scroll-triggered
     * load, and cleared on refresh.
     */
    internal var noMoreLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomCosmeticsMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addTabBar()

        binding.customCosmeticsMessageMessages.adapter = adapter
        endless = object : EndlessScrollListener(binding.customCosmeticsMessageMessages.layoutManager as? LinearLayoutManager) {
            // Ignored once noMoreLoad is set, so scrolling past the last page sends no further
            // requests.
            override fun onLoadMore(current_page: Int) {
                if (!noMoreLoad) {
                    update()
                }
            }
        }
        binding.customCosmeticsMessageEmpty.text = getString(R.string.custom_cosmetics_message_no_item_title)
        binding.customCosmeticsMessageMessages.addOnScrollListener(endless)

        binding.customCosmeticsMessageRefresh.setOnRefreshListener {
            // The pull spinner is dismissed at once because update() shows its own progress view.
            binding.customCosmeticsMessageRefresh.isRefreshing = false
            messages.clear()
            // All paging state is reset before update() so that the reload requests from offset 0
            // and a stale empty notice does not remain.
            offset = 0
            noMoreLoad = false
            binding.customCosmeticsMessageEmpty.visibility = View.GONE
            adapter.notifyDataSetChanged()
            endless.reset()
            update()
        }
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.send(this, "COSMETICS_MESSAGE")
    }

    override fun onResume() {
        super.onResume()

        enableToolbarUpButton(true)
        hideProgress(binding.customCosmeticsMessageProgress)

        // Messages already loaded are kept across pause and resume without refetching.
        if (messages.isNotEmpty()) {
            return
        }

        // A visible empty notice means the last load returned nothing. In that case no automatic
        // retry happens and only pull-to-refresh reloads.
        if (binding.customCosmeticsMessageEmpty.visibility == View.GONE) {
            update()
        }
    }

    override fun onPause() {
        // Cancels the request in flight and the listener's loading state before pausing.
        executor.cancel()
        endless.cancelLoading()
        super.onPause()
    }

    companion object {
        private const val DEFAULT_LIMIT = 20
    }

    override fun onCompleted(result: GetMessageResult?, response: Response?) {
        // A null result is treated as a network failure.
        if (result == null) {
            hideProgress(binding.customCosmeticsMessageProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }

        hideProgress(binding.customCosmeticsMessageProgress)

        // On a server error nothing in the paging state changes, so the next load asks for the
        // same offset again.
        if (!result.isSuccess()) {
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }
        val messageList = result.messageList ?: emptyList()
        // Pages are appended, not replaced. With match 45 and pages of 20, 20 and 5, the counts
        // run 20, 40 and 45. Only the third load sets noMoreLoad, and it leaves offset at 45.
        messages.addAll(messageList)

        // 取得したメッセージ数が合計件数以上であれば、終了
        noMoreLoad = result.match <= messages.size

        // 次回取得位置を設定
        offset = messages.size
        // リストを更新
        adapter.setList(messages)
        // This can only be true after the first page, since messages is only cleared by refresh.
        if (messages.isEmpty()) {
            // メッセージなし
            binding.customCosmeticsMessageEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * メッセージ一覧を検索
     */
    internal fun update() {
        // The progress view is hidden again in onCompleted on every outcome.
        showProgress(binding.customCosmeticsMessageProgress)

        executor.exec(this, GetMessageRequest().apply {
            osVersion = Build.VERSION.RELEASE
            appId = getString(R.string.shop_account_id)
            appVersion = "5.2.5"
            cardNo = MemberInfo.getInstance(this@CustomCosmeticsMessageActivity).cardNumber.getCardNoByEnvironment(getString(R.string.environment_external_system))
            limit = DEFAULT_LIMIT
            // Qualified because inside apply the bare name offset would refer to the request's own
            // property.
            offset = this@CustomCosmeticsMessageActivity.offset
        })
    }
}
