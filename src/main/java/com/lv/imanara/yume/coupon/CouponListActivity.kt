/*
 * Shows the coupons of one category in a RecyclerView, reloading them each time the screen resumes
 * when the launch intent asks for it. The adapter and this activity share couponList, so every
 * change to the list is followed by notifyDataSetChanged. The adapter's reservation clicks go to a
 * CouponReserveManager, which calls back to show the SKU dialog or to refresh the list. A badge
 * TextView made with the options menu is refreshed after a fetch, after a reservation and on each
 * broadcast the registered receiver gets. onDestroy unregisters that receiver.
 */
package com.lv.imanara.yume.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.yume.common.CouponUtil
import com.lv.imanara.yume.common.tracking.sendScreen
import com.lv.imanara.yume.core.extension.hideProgress
import com.lv.imanara.yume.core.extension.showProgress
import com.lv.imanara.yume.coupon.common.CouponCategory
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponSku
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import com.lv.imanara.yume.realm.CouponLogManager
import com.lv.imanara.yume.realm.OperationLogManager
import com.dortalor.R
import com.dortalor.databinding.CustomYumeActivityCouponListBinding
import com.squareup.picasso.Picasso

class CouponListActivity : MAActivity(), CouponSelectSkuDialog.OnClickListener {

    companion object {
        private const val INTENT_KEY_COUPON_CATEGORY = "INTENT_KEY_COUPON_CATEGORY"
        private const val INTENT_KEY_NEED_REQUEST = "INTENT_KEY_NEED_REQUEST"


        /**
         * Always stores true for the request flag, so a screen opened this way fetches coupons on
         * every resume; overridePendingTransition(0, 0) turns off the transition animation.
         */
        fun start(activity: MAActivity, category: CouponCategory, param: HashMap<String, String>?) {
            val intent = Intent(activity, CouponListActivity::class.java)
            intent.putExtra(INTENT_KEY_COUPON_CATEGORY, category)
            intent.putExtra(INTENT_KEY_NEED_REQUEST, true)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }


    private lateinit var binding: CustomYumeActivityCouponListBinding

    private var adapter: CouponListAdapter? = null

    private var badgeTextView: TextView? = null
    private var category: CouponCategory? = null

    private var needRequest: Boolean = false

    /**
     * Passed by reference to the adapter, so clearing or filling it here changes what the adapter
     * shows once it is notified.
     */
    private val couponList = ArrayList<CustomCoupon>()
    private val reserveManager = CouponReserveManager(this, object : CouponReserveManager.CouponReserveManagerListener {
        override fun show(dialog: CouponSelectSkuDialog) {
            dialog.show(supportFragmentManager, "CouponSelectSkuDialog")
        }

        override fun reload(coupon: CustomCoupon) {
            // A coupon no longer valid after the reservation change is removed by equality before
            // the redraw; a valid one stays and is redrawn with its new state.
            if (!coupon.isValid) couponList.remove(coupon)
            adapter?.notifyDataSetChanged()
            CouponMenuHelper.updateBadge(this@CouponListActivity)
        }
    })

    /**
     * Refreshes the badge on any broadcast delivered to it; it is registered only in
     * onCreateOptionsMenu.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CouponMenuHelper.setupBadge(this@CouponListActivity, badgeTextView)
        }
    }


    /**
     * Picking a SKU in the selection dialog reserves a quantity of 1 of that SKU code.
     */
    override fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku) {
        reserveManager.updateReserve(coupon, couponSku.skuCode, 1)
    }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_yume_activity_coupon_list)
        // Category can be null if the extra is absent; its uses below are null-safe, so the title,
        // image URL and tab id just become null.
        category = intent.getParcelableExtra(INTENT_KEY_COUPON_CATEGORY)
        needRequest = intent.getBooleanExtra(INTENT_KEY_NEED_REQUEST, false)

        binding.toolBar.title = category?.title
        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.root.setBackgroundColor(
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
        binding.recycler.setBackgroundColor(
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))

        adapter = CouponListAdapter(this, couponList)
        adapter?.listener = reserveManager

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter

        Picasso.with(this)
            .load(CouponUtil.addUrlParamTimeStamp(category?.sectionImage))
            .into(binding.sectionImage)

        // For the "Reserved" tab the header description is shown and the empty-state texts are
        // replaced with the reserved-coupon literals.
        if (category?.tabId == "Reserved") {
            binding.headerDescriptionText.setText(LiteralManager.getInstance().getStr("yume_reserved_coupon_header_description"))
            binding.headerDescription.visibility = View.VISIBLE
            binding.listEmptyTitle.setText(LiteralManager.getInstance().getStr("yume_reserved_coupon_no_item_title"))
            binding.emptyEmptyText.setText(LiteralManager.getInstance().getStr("yume_reserved_coupon_no_item_text"))
        }
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
    }

    override fun onResume() {
        super.onResume()
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // When the shared info is marked as needing a refresh, the screen closes instead of
        // loading.
        if (CustomInfo.getInstance(this).isNeedRefresh) {
            finish()
            return
        }
        // Without the request flag nothing is fetched; the current list is only redrawn.
        if (!needRequest) {
            adapter?.notifyDataSetChanged()
            return
        }
        showProgress()
        CustomReNUInfo.getInstance(this)
            .fetchDetail(category?.tabId != "OO", object : CustomReNUInfo.UpdateListener {
                override fun onComplete(msg: String?, needTran: Boolean, errorCode: Int) {
                // A non-empty message is treated as a failure: the list is left untouched, and if
                // needTran is set, pressing OK goes to the top screen.
                if (!msg.isNullOrEmpty()) {
                    hideProgress()
                    DialogUtil.showOKDialog(this@CouponListActivity, msg) { _, _ ->
                        if (needTran) Logic(this@CouponListActivity).transTop(null)
                    }
                    return
                }
                hideProgress()

                // The empty view is hidden before the reload and shown again at the end only if no
                // coupons came back.
                binding.listEmpty.visibility = View.GONE
                couponList.clear()
                // A null result from coupons() becomes an empty list, so the list ends up empty
                // and the empty view appears.
                couponList.addAll(CustomReNUInfo.getInstance(this@CouponListActivity).coupons(category?.tabId) ?: emptyList())
                adapter?.notifyDataSetChanged()
                CouponMenuHelper.setupBadge(this@CouponListActivity, badgeTextView)

                // Logging runs after couponList is filled, so the coupon log records exactly the
                // coupons now on screen.
                OperationLogManager(this@CouponListActivity).insertCouponList(category)
                CouponLogManager(this@CouponListActivity).insert(couponList)

                if (couponList.isEmpty()) binding.listEmpty.visibility = View.VISIBLE
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // When the toolbar title equals this fixed literal, no menu or badge is created and the
        // receiver is not registered.
        if ("予約済みクーポン" == binding.toolBar.title) return false

        badgeTextView = CouponMenuHelper.setupOptionMenu(this, menu)
        CouponMenuHelper.setupBadge(this, badgeTextView)
        CouponMenuHelper.register(this, receiver)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The reserve action opens the reserved-coupon list screen and consumes the event.
        if (item.itemId == R.id.action_reserve) {
            Logic(this).transReserveCouponList(null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregisters the badge receiver before the base class tears down the activity.
        CouponMenuHelper.unregister(this, receiver)
        super.onDestroy()
    }
}
