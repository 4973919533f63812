/*
 * Shows the coupons of one category from CommonCouponRepository in a RecyclerView, with an
 * empty-state panel and a progress overlay. The category and a connected flag come from the
 * newInstance arguments on first creation, or from the saved state when the fragment is recreated.
 * onCreateView builds the views, the adapter and a CouponExchangeManager, and onResume restores
 * the scroll position, sets the overlay from connected and rebuilds the list. Item taps open
 * CouponDetailActivity, and exchange taps go through CouponExchangeManager, which is given this
 * fragment as its listener for onExchangeSuccess and onChanged. Pull-to-refresh is passed to the
 * host activity, and onAttach throws if the host does not implement
 * CouponListFragmentInteractionListener.
 */
package com.lv.imanara.custom.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.event.eventLabel
import com.lv.imanara.module.coupon.common.CommonCouponCategory
import com.lv.imanara.module.coupon.common.CommonCouponRepository
import com.dortalor.R

/**
 * The fragment is its own adapter click listener and its own exchange listener, and it registers
 * itself with both in onCreateView.
 */
class CouponListFragment : Fragment(),
    CouponListAdapter.OnItemClickListener,
    CouponExchangeManager.CouponExchangeListener {

    // region 変数
    private lateinit var progressLayout: View
    private lateinit var noCouponLayout: View

    /**
     * This value must be non-null by the time onCreateView loads the list, because the repository
     * lookups dereference it with !!.
     */
    private var commonCouponCategory: CommonCouponCategory? = null
    /**
     * While this flag is true, updateListItem returns at once and onResume shows the progress
     * overlay. This class only sets it from the arguments or from the saved state.
     */
    private var connected: Boolean = false

    private lateinit var recyclerView: RecyclerView
    /**
     * The position is captured in onPause and onSaveInstanceState, read back in onCreateView and
     * onViewCreated, and applied in onResume. LinearLayoutManager reports -1 here when no item is
     * completely visible.
     */
    private var firstVisibleItemPosition: Int = 0

    /**
     * These keys are for the saved-instance Bundle and are separate from the argument keys in the
     * companion object.
     */
    private val STATE_LIST_POSITION = "STATE_LIST_POSITION"
    private val STATE_COMMON_COUPON_CATEGORY = "STATE_BENEFIT_CATEGORY"
    private val STATE_COMMON_COUPON_CONNECT = "STATE_BENEFIT_CONNECT"

    /**
     * The manager is created in onCreateView, so onPause relies on the view having been built
     * before it calls onStop.
     */
    private lateinit var couponExchangeManager: CouponExchangeManager

    // endregion

    // region 定数
    companion object {
        // region 入力パラメータ
        private const val ARG_COMMON_COUPON_CATEGORY = "benefit_category"
        private const val ARG_COMMON_COUPON_CONNECT = "common_connect"
        // endregion

        fun newInstance(position: Int, commonCouponCategory: CommonCouponCategory, connected: Boolean): CouponListFragment {
            // The position is only logged; it is not stored in the arguments.
            LogUtil.e("CouponListFragment newInstance:$position" + ":" + commonCouponCategory.name)

            val fragment = CouponListFragment()
            val args = Bundle()
            args.putParcelable(ARG_COMMON_COUPON_CATEGORY, commonCouponCategory)
            args.putBoolean(ARG_COMMON_COUPON_CONNECT, connected)
            fragment.arguments = args

            return fragment
        }
    }
    // endregion

    // region イベントリスナ
    /**
     * リフレッシュ時に親へ通知するリスナ。
     */
    private var couponListFragmentInteractionListener: CouponListFragmentInteractionListener? = null

    /**
     *リスナのインタフェース定義
     */
    interface CouponListFragmentInteractionListener {
        /**
         * The refresh listener in onCreateView calls this after dismissing its spinner.
         */
        fun onRefresh()
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        LogUtil.e("CouponListFragment onCreateView:$savedInstanceState")

        val commonCouponList: ArrayList<CommonCoupon>
        // 入力パラメータを取得
        if(savedInstanceState == null) {
            // 各パラメータ取得
            (arguments!!).let {
                // A missing category argument leaves the field null, and the !! on the repository
                // call below then throws.
                commonCouponCategory = it.getParcelable(ARG_COMMON_COUPON_CATEGORY)
                connected = it.getBoolean(ARG_COMMON_COUPON_CONNECT)
            }
        }
        // 入力パラメータを取得(回転)
        else {
            // 各パラメータ取得
            commonCouponCategory = savedInstanceState.getParcelable(STATE_COMMON_COUPON_CATEGORY)
            // A saved connected flag survives recreation, so a pending exchange state keeps
            // blocking list updates.
            connected = savedInstanceState.getBoolean(STATE_COMMON_COUPON_CONNECT)
        }

        // 表示するリストを取得
        commonCouponList = CommonCouponRepository.getInstance().getListByCategory(context!!, commonCouponCategory!!)

        // 画面を生成
        // レイアウトを取得
        val view = inflater.inflate(R.layout.custom_fragment_coupon_card_list, container, false)

        progressLayout = view.findViewById(R.id.custom_coupon_list_progress)
        noCouponLayout = view.findViewById(R.id.custom_coupon_list_empty)
        val noBenefitViewTitle: TextView = noCouponLayout.findViewById(R.id.custom_coupon_list_no_coupon_title)
        val noBenefitViewDescription: TextView = noCouponLayout.findViewById(R.id.custom_coupon_list_no_coupon_description)

        // Category id "9999" gets the literal keys containing "favorite", and every other id gets
        // the general list keys.
        if(commonCouponCategory?.id == "9999") {
            noBenefitViewTitle.text = LiteralManager.getInstance().getStr("label_common_coupon_favorite_list_non_item_tips")
            noBenefitViewDescription.text = LiteralManager.getInstance().getStr("label_common_coupon_favorite_list_non_item_description")
        }
        else {
            noBenefitViewTitle.text = LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_tips")
            noBenefitViewDescription.text = LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_description")
        }

        LogUtil.d("CouponListFragment onCreateView called savedInstanceState:$savedInstanceState")
        if (savedInstanceState != null) {
            // This reads the same key that onViewCreated reads again, so both paths yield the same
            // saved position.
            firstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION)
        }

        // プログレス非活性
        hideProgressBar()

        LogUtil.d("CouponListFragment onCreateView commonCouponList:$commonCouponList")

        // クーポン利用エンジン
        couponExchangeManager = CouponExchangeManager(activity!! as MAActivity, progressLayout, this)

        // クーポンリストをリサイクラービューにセットする
        recyclerView = view.findViewById(R.id.custom_coupon_list_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with the list loaded above. Later refreshes swap it through
        // setCouponList in updateListItem.
        recyclerView.adapter = CouponListAdapter(activity!! as MAActivity, commonCouponList)
        // リスナ追加
        (recyclerView.adapter as CouponListAdapter).let {
            // リスナを追加
            it.listener = this
        }

        // リフレッシュ
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.custom_coupon_list_refresh)
        // The spinner is cleared at once, and the actual reload is left to the host. If the host
        // is detached, the nullable listener makes the refresh do nothing.
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = false
            couponListFragmentInteractionListener?.onRefresh()
        }

        // 背景色を設定
        view.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));


        return view
    }

    /**
     * リストの値を更新する。
     */
    private fun updateListItem() {
        // The list is re-read from the repository on each call rather than cached. When it is
        // empty, the adapter is not updated, so it keeps its old items while the RecyclerView is
        // hidden.
        LogUtil.e("CouponListFragment updateListItem")

        // 特典コードを取得中はなにもしない
        if(connected) {
            // Updates are skipped while connected is true; the next onResume, onChanged or
            // visibility change runs the check again.
            return;
        }

        // 表示するリストを取得
        val commonCouponList: ArrayList<CommonCoupon> =
            CommonCouponRepository.getInstance().getListByCategory(context!!, commonCouponCategory!!)

        // データ件数チェック
        val couponCount = commonCouponList.size
        // なければ案内文表示
        if (couponCount < 1) {
            // For example, a category with 0 coupons gives couponCount 0, so the RecyclerView is
            // set to GONE and the empty panel is shown.
            recyclerView.visibility = View.GONE
            noCouponLayout.setHidden(false)
        } else {
            recyclerView.visibility = View.VISIBLE
            noCouponLayout.setHidden(true)
            // データをアダプターに渡す
            (recyclerView.adapter as CouponListAdapter).let {
                // クーポン情報を更新
                it.setCouponList(commonCouponList)
            }
            // 更新
            recyclerView.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * The method saves the category, the connected flag and the scroll position, which
     * onCreateView and onViewCreated read back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // スクロール位置の保存
        LogUtil.d("CouponListFragment onSaveInstanceState called:$connected")

        // カテゴリ
        outState.putParcelable(STATE_COMMON_COUPON_CATEGORY, commonCouponCategory)
        // 取得中フラグ
        outState.putBoolean(STATE_COMMON_COUPON_CONNECT, connected)

        // 座標
        (recyclerView.layoutManager as LinearLayoutManager).let {
            LogUtil.d("CommonCouponListFragment onSaveInstanceState layoutManager not null")
            // The position is recomputed from the live layout at save time, which overwrites the
            // value captured in onPause.
            firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
        }
        outState.putInt(STATE_LIST_POSITION, firstVisibleItemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // スクロール位置の復元
        LogUtil.d("CouponListFragment onViewCreated called savedInstanceState:$savedInstanceState")

        if (savedInstanceState != null) {
            LogUtil.d("CouponListFragment onViewCreated savedInstanceState not null")
            // This re-reads the position after onCreateView has already done so, then hides the
            // overlay until onResume decides it from connected.
            firstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION)
            // プログレス非活性
            hideProgressBar()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("CouponListFragment onResume called")
        // The scroll runs before updateListItem replaces the data, so it applies to the list the
        // adapter held when the fragment resumed.
        recyclerView.scrollToPosition(firstVisibleItemPosition)

        // 特典を取得中の場合はプログレス表示
        if(connected) {
            showProgressBar()
        }
        // そうでなければ非表示
        else {
            hideProgressBar()
        }

        // Each resume reloads the list, which picks up changes made while the fragment was paused,
        // such as on the detail screen.
        updateListItem()
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("CouponListFragment onPause called")
        // 描画位置取得
        firstVisibleItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        // The exchange manager is stopped and the overlay is hidden whatever connected holds;
        // onResume shows the overlay again if the flag is still true.
        couponExchangeManager.onStop()

        // 画面活性
        hideProgressBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // フラグメントとアクティビティで通信するリスナが実装されているかチェックする
        if (context is CouponListFragmentInteractionListener) {
            this.couponListFragmentInteractionListener = context
        }
        else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is cleared so that a refresh after detach reaches no activity.
        this.couponListFragmentInteractionListener = null
    }

    override fun onClick(coupon: CommonCoupon) {

        // 計測
        GoogleAnalyticsUtil.send(getContext(), "TAPPED_C_COUPON_LIST_ITEM", coupon.eventLabel())
        // Two tracking events are sent before the detail screen opens, and the extra DMP parameter
        // is always an empty string.
        GoogleAnalyticsUtil.sendDMPCouponClickDetailEvent(getContext(), coupon.commonCouponId, coupon.commonCouponTitle, "")

        CouponDetailActivity.start(activity!! as MAActivity, coupon)
    }

    override fun onExchange(coupon: CommonCoupon, exchangeButton: Button?) {
        // 計測
        GoogleAnalyticsUtil.send(getContext(), "COUPON_LIST_TAP_EXCHANGED_BUTTON", coupon.couponType + "_" + coupon.commonCouponId)
        // The tap is tracked as the coupon type joined to the coupon id with an underscore, and
        // then the manager shows the exchange dialog.
        GoogleAnalyticsUtil.sendDMPCouponScrubListEvent(getContext(), coupon.commonCouponId, coupon.commonCouponTitle, "")

        // ダイアログ表示
        couponExchangeManager.showExchangeDialog(coupon, exchangeButton)
    }

    /**
     * クーポン利用時実行
     *
     * @param targetEntity 利用したクーポン
     */
    override fun onExchangeSuccess(targetEntity: CommonCoupon) {

        // 全クーポンリスト
        val commonCouponList = CommonCouponRepository.getInstance().getCommonCouponList()

        // 新たなリスト
        val newCouponList = ArrayList<CommonCoupon>()
        // The method rebuilds the repository's full list, not just this category, and the !!
        // throws if the repository holds no list. An entry matches when its coupon id, coupon type
        // and exchangeId are all equal to the exchanged coupon's, and every matching entry is
        // replaced.
        for(coupon in commonCouponList!!) {
            // エントリ見つけた場合は、ステータス更新
            if(coupon.commonCouponId == targetEntity.commonCouponId
                && coupon.couponType == targetEntity.couponType
                && ((coupon.exchangeId == null && targetEntity.exchangeId == null) || coupon.exchangeId == targetEntity.exchangeId)) {

                try {
                    // The updated coupon is cloned, and the category fields and the isHiddenCode
                    // flag are copied from the stored entry, so the entry stays in its category.
                    // If cloning fails, the stored entry is kept unchanged.
                    val copyCoupon = targetEntity.clone()
                    copyCoupon.categoryId = coupon.categoryId
                    copyCoupon.categoryName = coupon.categoryName
                    copyCoupon.categoryOrder = coupon.categoryOrder
                    copyCoupon.isHiddenCode = coupon.isHiddenCode
                    newCouponList.add(copyCoupon)
                } catch (e: Exception) {
                    newCouponList.add(coupon)
                }
            }
            // そのまま
            else {
                newCouponList.add(coupon)
            }
        }
        // The list is cleared and refilled in place, so any holder of the repository's list object
        // sees the new entries.
        commonCouponList.clear()
        commonCouponList.addAll(newCouponList)

        // リスト更新
        updateListItem()
    }

    override fun onChanged() {
        // This listener callback refreshes only the visible list and does not touch the
        // repository.
        updateListItem()
    }

    // region プロパティ
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val oldVisible = userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        // The list refreshes only on a change from hidden to visible while the fragment is at
        // least STARTED; before that point, onResume performs the update.
        if (!oldVisible && isVisibleToUser && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            updateListItem()
        }
    }
    // endregion

    // region プライベートメソッド
    /**
     * プログレスバーを表示する
     */
    private fun showProgressBar() {
        LogUtil.e("CouponListFragment showProgressBar")
        // The manager shares this layout, because it is passed to CouponExchangeManager in
        // onCreateView.
        progressLayout.visibility = View.VISIBLE
    }

    /**
     * プログレスバーを閉じる
     */
    private fun hideProgressBar() {
        LogUtil.e("CouponListFragment hideProgressBar")
        // GONE also removes the overlay from layout, so it takes no space while hidden.
        progressLayout.visibility = View.GONE
    }
    // endregion
}
