/*
 * Shows the signed-in member's point history as a paged list, fetching DEFAULT_LIMIT entries at a
 * time through InquiryHistoryExecutor and appending each page to a list the adapter shares. Page
 * requests start from onResume while the list is empty and no empty message shows, from the
 * endless scroll listener, and from pull-to-refresh, which first clears all paging state.
 * onCompleted repeats the request after a successful auto-login when login is needed, shows
 * dialogs on network or API errors, and otherwise advances the offset. The companion start sends
 * signed-out users to login and logs an analytics event before opening.
 */
package com.lv.imanara.custom.member.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.EndlessScrollListener
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.member.card.PointCardActivity
import com.lv.imanara.custom.member.common.AutoLoginListener
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.member.common.autoLogin
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.mypage.MyPageActivity
import com.lv.imanara.custom.member.network.ApiConstant
import com.lv.imanara.custom.member.network.executor.ExecutorListener
import com.lv.imanara.custom.member.network.executor.InquiryHistoryExecutor
import com.lv.imanara.custom.member.network.request.InquiryPointHistoriesRequest
import com.lv.imanara.custom.member.network.result.InquiryHistoryResult
import com.dortalor.databinding.CustomActivityPointHistoryBinding
import retrofit.client.Response

class PointHistoryActivity : CustomBaseActivity(), ExecutorListener<InquiryHistoryResult> {
    private lateinit var binding: CustomActivityPointHistoryBinding
    private lateinit var endless: EndlessScrollListener
    private val executor = InquiryHistoryExecutor(this)
    private val memberInfo = MemberInfo.getInstance(this)
    /**
     * Passed to autoLogin; set to Retry only in the auto-login success callback before the repeat
     * request, and back to Initial by scroll paging and refresh.
     */
    var condition = ApiConstant.Condition.Initial
    /**
     * Offset of the next page sent to the server; replaced by result.nextOffset() after each
     * successful reply and reset to 0 on refresh.
     */
    private var offset = 0
    /**
     * True once a reply's next offset equals the offset just requested; it blocks onLoadMore until
     * refresh clears it.
     */
    var noMoreLoad = false
    /**
     * lazy defers construction to its first use in onCreateCalled, since an eager initializer
     * would run before history, declared below, is assigned. The adapter keeps this same list, so
     * later addAll and clear calls appear after notifyDataSetChanged.
     */
    private val adapter by lazy { PointHistoryAdapter(history) }
    private val history = ArrayList<PointHistory>()

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        binding = CustomActivityPointHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.customPointHistoryRecycler.apply {
            layoutManager = LinearLayoutManager(this@PointHistoryActivity)
            adapter = this@PointHistoryActivity.adapter
        }
        endless = object : EndlessScrollListener(binding.customPointHistoryRecycler.layoutManager as? LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (noMoreLoad) {
                    return
                }
                condition = ApiConstant.Condition.Initial
                update()
            }
        }
        binding.customPointHistoryEmpty.text = LiteralManager.getInstance().getStr("point_history_no_item_title")
        binding.customPointHistoryRecycler.addOnScrollListener(endless)

        // Clears every value a page load depends on before requesting offset 0 again;
        // endless.reset() keeps the scroll listener's page count from carrying over from the old
        // list.
        binding.customPointHistoryRefresh.setOnRefreshListener {
            binding.customPointHistoryRefresh.isRefreshing = false
            history.clear()
            offset = 0
            noMoreLoad = false
            binding.customPointHistoryEmpty.visibility = View.GONE
            adapter.notifyDataSetChanged()
            endless.reset()
            condition = ApiConstant.Condition.Initial
            update()
        }
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
        hideProgress(binding.customPointHistoryProgress)
        if (history.isEmpty()) {
            // A visible empty message means a load already finished with no items, so returning to
            // the screen does not fetch again; only pull-to-refresh does.
            if (binding.customPointHistoryEmpty.visibility == View.GONE) {
                update()
            }
        }
    }

    override fun onPause() {
        // Cancels the pending request and the scroll listener's loading state before the activity
        // pauses.
        executor.cancel()
        endless.cancelLoading()
        super.onPause()
    }

    /**
     * Requests one page of DEFAULT_LIMIT items starting at the current offset; both values are
     * sent as strings.
     */
    fun update() {
        showProgress(binding.customPointHistoryProgress)
        // 30個ごと取得
        val request = InquiryPointHistoriesRequest().apply {
            authToken = memberInfo.authToken
            limit = DEFAULT_LIMIT.toString()
            this.offset = this@PointHistoryActivity.offset.toString()
        }
        executor.exec(this, request)
    }

    /**
     * The progress indicator is not hidden in the auto-login branch; on success update runs again,
     * while the null and error branches hide it first.
     */
    override fun onCompleted(result: InquiryHistoryResult?, response: Response?) {
        if (result == null) {
            hideProgress(binding.customPointHistoryProgress)
            DialogUtil.showNoNetworkDialog(this)
            return
        }
        // ログイン切れの場合の処理
        if (result.needLogin()) {
            autoLogin(this, condition, object : AutoLoginListener {
                override fun onSuccess() {
                    condition = ApiConstant.Condition.Retry
                    update()
                }

                override fun onFailure() {
                    CustomDialogUtil.createNeedLogin(this@PointHistoryActivity,
                            result.displayErrorMessage(this@PointHistoryActivity)).show()
                }
            })
            return
        }
        hideProgress(binding.customPointHistoryProgress)
        if (!result.isSuccess()) {
            DialogUtil.showOKDialog(this, result.displayErrorMessage(this), null)
            return
        }

        // データ更新
        history.addAll(result.getList())
        // Compared before offset is overwritten: with offset 30 and nextOffset 60 more pages
        // remain, while nextOffset 30 sets noMoreLoad to true.
        noMoreLoad = result.nextOffset() == offset
        offset = result.nextOffset()
        adapter.notifyDataSetChanged()

        // Shows only when no page so far has returned any item; refresh is what hides it again.
        if (history.isEmpty()) {
            binding.customPointHistoryEmpty.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            return
        }
        finish()
    }

    companion object {
        private const val DEFAULT_LIMIT = 30
        /**
         * Signed-out users go to LoginActivity with HISTORY as the next screen, and no event is
         * sent for them; otherwise the current tab bar order is passed along and the transition
         * animation is disabled.
         */
        fun start(activity: MAActivity) {
            if (MemberInfo.getInstance(activity).loginStatus() == MemberInfo.LoginStatus.NotLogin) {
                LoginActivity.start(activity, LoginActivity.NextActivity.HISTORY)
                return
            }
            sendPointHistoryEvent(activity)
            val intent = Intent(activity, PointHistoryActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Labels the event by caller type, with PointCardActivity and LoginActivity sharing one
         * label and other activities reaching the else branch.
         */
        fun sendPointHistoryEvent(activity: MAActivity) {
            // EVENT:ポイント履歴参照
            val source = when (activity) {
                is MyPageActivity -> "マイページ"
                is PointCardActivity, is LoginActivity -> "トップ"
                else -> ""
            }
            EventProperty().apply {
                addEventProperty("Source", source)
            }.also {
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Point History", it))
            }
        }
    }
}
