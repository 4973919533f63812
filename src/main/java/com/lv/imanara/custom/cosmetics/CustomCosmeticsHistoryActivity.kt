/*
 * Shows the member's cosmetics purchase history as a paged list. onCreate binds the layout and
 * attaches an adapter over the shared purchaseHistories list, plus an endless scroll listener that
 * calls update. update requests the next page from offset; onCompleted appends the results, moves
 * offset to the list size and sets noMoreLoad once the server's match count is reached. onResume
 * loads only when nothing is held and no empty message is shown, pull-to-refresh resets all paging
 * state, and onPause cancels loading.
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
import com.lv.imanara.custom.cosmetics.api.executor.GetCosmeticsPurchaseHistoryExecutor
import com.lv.imanara.custom.cosmetics.api.request.GetCosmeticsPurchaseHistoryRequest
import com.lv.imanara.custom.cosmetics.api.result.GetCosmeticsPurchaseHistoryResult
import com.lv.imanara.custom.cosmetics.api.result.PurchaseHistoryData
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.getCardNoByEnvironment
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.dortalor.databinding.ActivityCustomCosmeticsHistoryBinding
import retrofit.client.Response

class CustomCosmeticsHistoryActivity : CustomBaseActivity(), ExecutorListener<GetCosmeticsPurchaseHistoryResult> {

    companion object {
        /**
         * Page size. With match 45, pages are requested at offsets 0, 20 and 40; the third returns
         * 5, the list size becomes 45, and noMoreLoad turns true.
         */
        private const val DEFAULT_LIMIT = 20
    }

    private val executor = GetCosmeticsPurchaseHistoryExecutor(this)
    /**
     * The adapter receives this same list instance and it is mutated in place, so the clear on
     * refresh empties the adapter's data as well.
     */
    private val purchaseHistories = mutableListOf<PurchaseHistoryData>()
    private lateinit var binding: ActivityCustomCosmeticsHistoryBinding
    private lateinit var endless: EndlessScrollListener
    private val adapter by lazy {
        CustomCosmeticsHistoryAdapter(purchaseHistories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(ActivityCustomCosmeticsHistoryBinding.inflate(layoutInflater)) {
            binding = this

            // レイアウトをセット
            setContentView(root)

            // ツールバーのタイトル文字色を設定
            setToolbarTitleTextColor()

            // ツールバーをセット
            setSupportActionBar(toolBar)

            // ツールバーに戻るボタンを配置
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // タブバーをセット
            addTabBar()

            // リストをセット
            customCosmeticsHistoryHistories.adapter = adapter

            // エンドレススクロールを設定
            endless = object : EndlessScrollListener(customCosmeticsHistoryHistories.layoutManager as? LinearLayoutManager) {
                // Once noMoreLoad is set, scrolling past the end sends no further requests.
                override fun onLoadMore(current_page: Int) {
                    if (noMoreLoad)
                        return
                    update()
                }
            }
            // 履歴無しメッセージの設定
            customCosmeticsHistoryEmpty.text = getString(com.dortalor.R.string.custom_cosmetics_history_no_item_title)
            customCosmeticsHistoryHistories.addOnScrollListener(endless)

            // 引っ張って更新の設定
            customCosmeticsHistoryRefresh.setOnRefreshListener {
                // The swipe spinner is stopped at once; the progress view shown by update
                // indicates loading instead.
                customCosmeticsHistoryRefresh.isRefreshing = false
                purchaseHistories.clear()
                offset = 0
                noMoreLoad = false
                customCosmeticsHistoryEmpty.visibility = View.GONE
                adapter.notifyDataSetChanged()
                // Runs after the adapter is notified, so the listener restarts its page count
                // against the emptied list.
                endless.reset()
                update()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Google Analyticsの記録
        GoogleAnalyticsUtil.send(this, "COSMETICS_HISTORY")
    }

    override fun onResume() {
        super.onResume()

        // 戻るボタンの制御
        enableToolbarUpButton(true)

        hideProgress(binding.customCosmeticsHistoryProgress)

        // A non-empty list survives pause and resume, so no reload happens.
        if (purchaseHistories.isEmpty()) {
            // 空の場合は取得
            // データが存在しない場合に、毎回取得しに行かないように
            // visibilityの状態をみる
            if (binding.customCosmeticsHistoryEmpty.visibility == View.GONE) {
                update()
            }
        }
    }

    override fun onPause() {
        executor.cancel()
        endless.cancelLoading()

        super.onPause()
    }

    /**
     * Number of items already loaded; it is sent as the request offset and is set to the list size
     * only after a successful load.
     */
    private var offset: Int = 0
    var noMoreLoad: Boolean = false

    override fun onCompleted(result: GetCosmeticsPurchaseHistoryResult?, response: Response?) {
        // A null result is treated as no network. The list and offset stay unchanged, so the next
        // update retries the same page.
        if (result == null) {
            hideProgress(binding.customCosmeticsHistoryProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }

        hideProgress(binding.customCosmeticsHistoryProgress)

        if (result.isSuccess()) {
            purchaseHistories.addAll(result.purchaseHistories ?: emptyList())
            // match is the server's total. With match 45 and 40 items held this stays false; with
            // match 0 and an empty list it is true.
            noMoreLoad = result.match <= purchaseHistories.size
            offset = purchaseHistories.size

            // リストを更新して反映
            adapter.setList(purchaseHistories)

            // The empty view is shown only after a successful empty load; the error paths leave it
            // hidden, so onResume tries again.
            if (purchaseHistories.isEmpty()) {
                // Emptyを表示させる
                binding.customCosmeticsHistoryEmpty.visibility = View.VISIBLE
            }
        } else {
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
        }
    }

    fun update() {
        showProgress(binding.customCosmeticsHistoryProgress)
        executor.exec(this, GetCosmeticsPurchaseHistoryRequest().apply {
            osVersion = Build.VERSION.RELEASE
            appId = getString(com.dortalor.R.string.shop_account_id)
            cardNo = MemberInfo.getInstance(this@CustomCosmeticsHistoryActivity).cardNumber.getCardNoByEnvironment(
                getString(com.dortalor.R.string.environment_external_system)
            )
            limit = DEFAULT_LIMIT
            // Qualified because inside apply a bare offset refers to the request's own field.
            offset = this@CustomCosmeticsHistoryActivity.offset
        })
    }
}
