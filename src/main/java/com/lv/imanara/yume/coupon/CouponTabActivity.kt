/*
 * Shows coupon categories as swipeable tabs, each page a list fragment built by CouponTabAdapter
 * from CustomReNUInfo's category list. The static start call sends an analytics event and opens
 * the screen on a chosen tab. When a page is selected, the listener reads PagingMachine's state to
 * choose which operation log to write, along with the coupon log and a "Switch Tab" event.
 * PagingMachine is fed by scroll-state changes and tab selections. A broadcast receiver,
 * registered once the options menu exists and unregistered in onDestroy, refreshes the menu badge.
 */
package com.lv.imanara.yume.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.yume.common.paging.PagingMachine
import com.lv.imanara.yume.common.tracking.sendScreen
import com.lv.imanara.yume.info.CustomInfo
import com.lv.imanara.yume.info.CustomReNUInfo
import com.lv.imanara.yume.realm.CouponLogManager
import com.lv.imanara.yume.realm.OperationLogManager
import com.dortalor.R
import com.dortalor.databinding.CustomYumeActivityCouponTabListBinding

class CouponTabActivity : MAActivity() {

    /** 画面のバインディング */
    private lateinit var binding: CustomYumeActivityCouponTabListBinding

    /** fragment adapter [CouponTabAdapter] */
    private lateinit var adapter: CouponTabAdapter

    /** [PagingMachine] ページング処理で使う */
    private val pagingMachine = PagingMachine()

    /** メニューバッジ用テキストビュー */
    private var badgeTextView: TextView? = null

    /** 更新マーク用レシーバ */
    private val receiver = object : BroadcastReceiver() {
        // Redraws the badge on every broadcast, whatever the intent holds. badgeTextView is
        // assigned in onCreateOptionsMenu before the receiver is registered.
        override fun onReceive(context: Context?, intent: Intent?)
        {
            CouponMenuHelper.setupBadge(this@CouponTabActivity, badgeTextView)
        }
    }

    companion object {
        /** 初期タブIDを渡すIntentキー */
        private const val INTENT_KEY_TAB_ID = "INTENT_KEY_TAB_ID"
        /**
         * クーポンタブ画面へ遷移する.
         * @param tabId 初期タブとなるtabIdの値
         */
        fun start(activity: MAActivity, tabId: String?)
        {
            // The event is always sent. Tab_Name is added only when tabId is given, as the title
            // of the first category with that tabId, or a null title when none matches.
            val property = EventProperty()
            if (tabId != null) {
                val tab = CustomReNUInfo.getInstance(activity).category.firstOrNull { it.tabId == tabId }
                property.addEventProperty("Tab_Name", tab?.title)
            }
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Yume Coupon List", property))
            val intent = Intent(activity, CouponTabActivity::class.java)
            // Clears any activities stacked above an existing instance of this screen in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(INTENT_KEY_TAB_ID, tabId)
            activity.startActivity(intent)
            // Passing 0 for both animations turns off the transition animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreateCalled(savedInstanceState: Bundle?)
    {
        binding = DataBindingUtil.setContentView(this, R.layout.custom_yume_activity_coupon_tab_list)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // 戻るボタン表示

        // タブメニュー
        binding.tabs.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND))
        binding.tabs.setTabTextColors(
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB),
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
        binding.tabs.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
        binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabs.tabGravity = TabLayout.GRAVITY_CENTER
        // Linked before the adapter exists. TabLayout's default auto-refresh picks up the adapter
        // assigned below and builds one tab per category title.
        binding.tabs.setupWithViewPager(binding.container)

        // 表示用リストを取得
        adapter = CouponTabAdapter(supportFragmentManager, CustomReNUInfo.getInstance(this).category)
        binding.container.adapter = adapter

        // パラメーターからログを残す処理
        val activeTabId = intent.getStringExtra(INTENT_KEY_TAB_ID)
        // Only when a tab ID was passed; the opening log is written once, here, because the page
        // listener below is added afterwards and does not fire for this initial selection.
        if (activeTabId != null) {
        // ViewPager clamps the index into 0..count-1, so the lookup below reads the page actually
        // shown.
        binding.container.currentItem = CustomReNUInfo.getInstance(this).tabIndex(activeTabId)
        val currentTab = adapter.categoryList[binding.container.currentItem]
        OperationLogManager(this).insertCouponList(currentTab)
        // ログを残す(OperationLogManagerとは意味が異なる)
        CouponLogManager(this).insert(CustomReNUInfo.getInstance(this).coupons(currentTab.tabId))
        }

        // タブ押下時のログ
        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Only the Swipe and Tap states log anything; any other PagingMachine state writes
            // nothing. The two branches differ only in the operation log: insertSwipeCouponList
            // for a swipe, insertCouponList for a tap.
            override fun onPageSelected(position: Int) {
                LogUtil.d("CouponTabActivity onPageSelected called position:$position")

                val category = this@CouponTabActivity.adapter.categoryList[position]

                // ページごとの主なログ
                val operationLogManager = OperationLogManager(this@CouponTabActivity)
                val couponLogManager = CouponLogManager(this@CouponTabActivity)
                // Looked up before the state is checked, so it is fetched even when nothing is
                // logged.
                val addCoupons = CustomReNUInfo.getInstance(this@CouponTabActivity).coupons(category.tabId)

                // ページング処理
                when (this@CouponTabActivity.pagingMachine.state) {
                    PagingMachine.State.Swipe -> {
                        operationLogManager.insertSwipeCouponList(category)
                        couponLogManager.insert(addCoupons)
                        val property = EventProperty()
                        property.addEventProperty("Tab_Name", category.title)
                        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Switch Tab", property))
                    }
                    PagingMachine.State.Tap -> {
                        operationLogManager.insertCouponList(category)
                        couponLogManager.insert(addCoupons)
                        val property = EventProperty()
                        property.addEventProperty("Tab_Name", category.title)
                        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Switch Tab", property))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }

            // Feeds every ViewPager scroll state (idle, dragging, settling) into pagingMachine,
            // together with the tab selections reported below, so onPageSelected can tell a swipe
            // from a tap.
            override fun onPageScrollStateChanged(state: Int) {
                LogUtil.d("CouponTabActivity onPageScrollStateChanged called state:$state")
                this@CouponTabActivity.pagingMachine.stateChanged(state)
            }

        })

        // ページング処理
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                LogUtil.d("CouponTabActivity onTabSelected called tab:$p0")
                // TabLayout also runs this when the linked ViewPager changes page, so
                // pagingMachine receives both selections and scroll-state changes for a swipe.
                this@CouponTabActivity.pagingMachine.selected()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)

        // 更新が必要な場合は画面を閉じる
        if (CustomInfo.getInstance(this).isNeedRefresh) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Builds the menu and keeps its badge view, restores the badge, then registers the
        // receiver so later broadcasts update that same view.
        badgeTextView = CouponMenuHelper.setupOptionMenu(this, menu)
        // バッジ状態を復元.
        CouponMenuHelper.setupBadge(this, badgeTextView)
        // レシーバを登録.
        CouponMenuHelper.register(this, receiver)
        return true
    }

    override fun onDestroy() {
        // レシーバの解除.
        CouponMenuHelper.unregister(this, receiver)
        super.onDestroy()
    }

    override fun onStart()
    {
        super.onStart()
        // Sent on every start, so coming back to this screen records the screen view again.
        sendScreen()
    }
}
