/*
 * Shows the coupons of one category as a scrolling list and routes taps on them to reservation.
 * newInstance passes the category in as an argument. onCreateView reads it, loads its section
 * image and fills couponList from CustomReNUInfo by the category's tabId. It hands that same list
 * to CouponListAdapter. When the host is an MAActivity, a CouponReserveManager handles item taps,
 * shows the SKU choice dialog with this fragment as target, and calls reload so the list and badge
 * refresh. The first visible row is saved with the instance state and applied again when the view
 * is created and on resume.
 */
package com.lv.imanara.yume.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.yume.common.CouponUtil
import com.lv.imanara.yume.coupon.common.CouponCategory
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponSku
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R
import com.dortalor.databinding.CustomYumeFragmentCouponListBinding
import com.squareup.picasso.Picasso

/**
 * クーポン
 */
class CouponListFragment : Fragment(), CouponSelectSkuDialog.OnClickListener {

    init {
        LogUtil.d("CouponListFragment const called")
    }

    /**
     * Set only in onCreateView, so onViewCreated and onResume depend on that having run.
     * onSaveInstanceState checks isInitialized before reading it.
     */
    private lateinit var binding: CustomYumeFragmentCouponListBinding
    /**
     * Stays null when the host activity is not an MAActivity. The adapter then gets a null
     * listener, and the safe call in onClick drops any SKU choice.
     */
    private var reserveManager: CouponReserveManager? = null // 予約処理

    /**
     * Called back by CouponSelectSkuDialog after the user picks a SKU. Reserves one unit, count 1,
     * of the chosen SKU code.
     */
    override fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku) {
        // 「dialog」からの選択後のコールバック
        reserveManager?.updateReserve(coupon, couponSku.skuCode, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_yume_fragment_coupon_list, null, true)
        LogUtil.d("CouponListFragment onCreateView called savedInstanceState:$savedInstanceState")

        // activityがMAActivityの場合のみ予約処理を用意する
        (activity as? MAActivity)?.let {
            // Here `it` is the MAActivity, so the dialog is shown on the activity's fragment
            // manager rather than a child manager.
            reserveManager = CouponReserveManager(it, object : CouponReserveManager.CouponReserveManagerListener {
                override fun show(dialog: CouponSelectSkuDialog) {
                    // Makes this fragment, which implements CouponSelectSkuDialog.OnClickListener,
                    // the dialog's target fragment with request code 1.
                    dialog.setTargetFragment(this@CouponListFragment, 1)
                    dialog.show(it.supportFragmentManager, CouponReserveManager.TAG_DIALOG)
                }

                override fun reload(coupon: CustomCoupon) {
                    // Returns without touching the list when the fragment has no context, because
                    // the badge broadcast needs one.
                    val context = this@CouponListFragment.context ?: return
                    // 無効になったクーポンは一覧から外す
                    if (!coupon.isValid) {
                        // Removes the coupon from the list instance the adapter holds, so the
                        // notify below shows the removal. remove drops only the first element
                        // equal to the coupon.
                        couponList.remove(coupon)
                    }
                    adapter?.notifyDataSetChanged()
                    // Sends a local broadcast so registered badge receivers can read the reserved
                    // count again.
                    CouponMenuHelper.updateBadge(context)
                }
            })
        }

        // Null when the fragment was not built by newInstance. tabId, the title and the section
        // image URL are then null as well.
        couponCategory = arguments?.getParcelable(ARG_CATEGORY)
        LogUtil.d("CouponListFragment onCreateView category:${couponCategory?.title}")

        // ベースカラー
        binding.root.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))

        // CouponUtil adds a timestamp parameter to the section image URL before Picasso loads it
        // into the header image view.
        Picasso.with(context).load(CouponUtil.addUrlParamTimeStamp(couponCategory?.sectionImage)).into(binding.sectionImage)

        // Without a context, everything below is skipped and the recycler is left with no adapter
        // or layout manager.
        context?.let { c ->
            // データの追加
            couponList.addAll(CustomReNUInfo.getInstance(c).coupons(tabId = couponCategory?.tabId) ?: emptyList())

            // RecycleviewのAdapterの設定
            adapter = CouponListAdapter(c, couponList).also { it.listener = reserveManager }

            // RecyclerView
            binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
            // The adapter keeps a reference to couponList rather than a copy of its rows, so
            // removals made in reload appear after notifyDataSetChanged.
            binding.recycler.adapter = adapter

            savedInstanceState?.let {
                // Bundle.getInt returns 0 when the key is absent, which scrolls to the top.
                firstVisibleItemPosition = it.getInt(STATE_RECYCLER_CURRENT)
            }
            binding.recycler.scrollToPosition(firstVisibleItemPosition)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.d("CouponListFragment onViewCreated called savedInstanceState:$savedInstanceState")
        savedInstanceState?.let {
            firstVisibleItemPosition = it.getInt(STATE_CATEGORY)
        }
        // Applies the stored position again now that the view exists; onCreateView already
        // scrolled once.
        binding.recycler.scrollToPosition(firstVisibleItemPosition)

    }

    /**
     * Reads the first visible row live from the LinearLayoutManager when the view exists, and
     * otherwise writes the last stored value. findFirstVisibleItemPosition gives
     * RecyclerView.NO_POSITION (-1) when no row is shown.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtil.d("CouponListFragment onSaveInstanceState called")
        outState.putParcelable(STATE_CATEGORY, couponCategory)
        if (::binding.isInitialized) {
            (binding.recycler.layoutManager as? LinearLayoutManager)?.let {
                firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            }
        }
        outState.putInt(STATE_RECYCLER_CURRENT, firstVisibleItemPosition)
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("CouponListFragment onResume called:${couponCategory?.title}")
        // Rebinds every row and then scrolls back to the stored first visible position.
        adapter?.notifyDataSetChanged()
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
    }

    companion object {
        private const val ARG_CATEGORY = "custom_coupon_category"
        private const val STATE_CATEGORY = "custom_coupon_category"
        private const val STATE_RECYCLER_CURRENT = "custom_coupon_category"

        /**
         * Build the fragment through this method rather than the constructor, because onCreateView
         * reads the category from the arguments set here.
         */
        fun newInstance(category: CouponCategory): Fragment {
            LogUtil.d("CouponListFragment newInstance called category:" + category.title)
            return CouponListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CATEGORY, category)
                }
            }
        }
    }

    // Adapter
    private var adapter: CouponListAdapter? = null
    /**
     * Owned by this fragment and shared by reference with the adapter. It is filled in
     * onCreateView and shrunk by reload.
     */
    private val couponList: MutableList<CustomCoupon> = mutableListOf()

    /**
     * 0 is the top of the list.
     */
    private var firstVisibleItemPosition = 0
    private var couponCategory: CouponCategory? = null

}
