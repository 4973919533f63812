/*
 * Shows coupons in a tab-per-category pager, backed by the shared coupon repository singletons,
 * and sends analytics events as the user moves around. The selected tab is kept as a category id
 * in viewPagerCurrent, not as a page index, so it can be found again whenever the adapter is
 * rebuilt. The activity listens to MultiCouponRepository only between onResume and onPause. In
 * onResume it fetches coupons when the repository list is empty; once the fetch finishes, whether
 * it succeeds or fails, updateView rebuilds the pager and jumps back to the remembered category.
 */
package com.lv.imanara.custom.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.CustomViewPager
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.card.PointCardPopUpActivity
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.custom.rakuten.RakutenSdkManager
import com.lv.imanara.module.coupon.common.CommonCouponCategory
import com.lv.imanara.module.coupon.common.CommonCouponRepository
import com.lv.imanara.yume.info.CustomInfo
import com.dortalor.R
import com.dortalor.databinding.CustomActivityCouponCardBinding

class CouponListActivity: CustomBaseActivity(), CouponListFragment.CouponListFragmentInteractionListener,
    MultiCouponRepository.Observer {

    /**
     * Set in onCreateCalled; any use before that throws because the property is lateinit.
     */
    private lateinit var binding: CustomActivityCouponCardBinding

    private var viewPager: CustomViewPager? = null
    private var couponPagerAdapter: CouponPagerAdapter? = null

    /**
     * Bundle keys: one holds the adapter's saved state, the other the id of the selected category.
     */
    private val STATE_SECTIONS_PAGER_ADAPTER = "STATE_SECTIONS_PAGER_ADAPTER"
    private val STATE_VIEWPAGER_CURRENT = "STATE_VIEWPAGER_CURRENT"

    /**
     * Category id of the selected tab, not its position; getCategoryIndex turns it back into an
     * index and falls back to 0 when the id is missing.
     */
    private var viewPagerCurrent: String? = null

    private val memberInfo: MemberInfo = MemberInfo.getInstance(this)
    /**
     * Taken from the launching intent; it is attached to the screen events only when it is
     * non-empty.
     */
    private var source: String? = null

    /**
     * Order matters here: the repository is cleared before categories are read, and the pager and
     * tabs are wired before state is restored, so that setCurrentItem runs against the new
     * adapter.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = CustomActivityCouponCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()

        addTabBar()

        setSupportActionBar(binding.toolBar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Because of this clear, the first onResume normally sees an empty list and starts a
        // fetch.
        CommonCouponRepository.getInstance().clear()

        source = intent.getStringExtra(INTENT_KEY_SOURCE)

        val categoryList = CommonCouponRepository.getInstance().getCategoryList(this)
        val pagerAdapter = CouponPagerAdapter(supportFragmentManager, categoryList)
        pagerAdapter.setConnected(true)
        couponPagerAdapter = pagerAdapter

        viewPager = findViewById(R.id.container)
        viewPager?.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
        viewPager?.adapter = couponPagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND))
        tabLayout.setTabTextColors(
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB),
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT)
        )
        tabLayout.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        tabLayout.setupWithViewPager(viewPager)

        if (savedInstanceState != null) {
            LogUtil.d("CouponListActivity onCreateCalled savedInstanceState not null")
            couponPagerAdapter?.restoreState(
                savedInstanceState.getParcelable(STATE_SECTIONS_PAGER_ADAPTER),
                this.getClassLoader()
            )
            viewPagerCurrent = savedInstanceState.getString(STATE_VIEWPAGER_CURRENT)
        } else {
            // With no saved state the screen opens on the all-coupons category.
            viewPagerCurrent = CommonCouponRepository.ALL_CATEGORY_ID
        }
        // This logs the pager's current index, not the category id restored just above.
        LogUtil.d("CouponListActivity onCreateCalled mViewPagerCurrent:" + viewPager?.getCurrentItem())

        // Example: categories [ALL, A, B] with viewPagerCurrent "B" select page 2; an id that is
        // not in the list selects page 0.
        viewPager?.setCurrentItem(getCategoryIndex(categoryList))

        // 有効期限切れのクーポンを一括削除
        CouponExpireManager.getInstance().deleteIfExpire(DateTimeUtil.getNowJSTDateTime())

        binding.customCouponListRakuten.setOnClickListener {
            RakutenSdkManager.getInstance(this).showRakuten(this)
        }

        // Each page change sends the selected page's title as "Tab_Name".
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tabName = couponPagerAdapter?.getPageTitle(position)
                val eventProp = EventProperty()
                eventProp.addEventProperty("Tab_Name", tabName)
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Switch Tab Coupon", eventProp))
                LogUtil.i("CouponListActivity", "Send Amplitude event: Switch Tab Coupon with tabName = $tabName")
            }
        })
    }

    /**
     * Applies the saved adapter state and category again, then maps the category onto the list as
     * it is now, because its positions may differ from when the state was saved.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        LogUtil.d("CouponListActivity onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
        couponPagerAdapter?.restoreState(
            savedInstanceState.getParcelable(STATE_SECTIONS_PAGER_ADAPTER),
            this.getClassLoader()
        )
        viewPagerCurrent = savedInstanceState.getString(STATE_VIEWPAGER_CURRENT)
        viewPager?.let {
            val categoryList = CommonCouponRepository.getInstance().getCategoryList(this)
            it.currentItem = getCategoryIndex(categoryList)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        LogUtil.d("CouponListActivity onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // Saves the category id of the page on screen rather than its index, so the same category
        // is found even if tabs move; when there is no pager, the last remembered id is saved
        // instead.
        viewPager?.let {
            outState.putString(STATE_VIEWPAGER_CURRENT, couponPagerAdapter?.getCommonCouponCategory(it.currentItem))
        } ?: let {
            outState.putString(STATE_VIEWPAGER_CURRENT, viewPagerCurrent)
        }
        couponPagerAdapter?.let {
            outState.putParcelable(STATE_SECTIONS_PAGER_ADAPTER, it.saveState())
        }
    }

    /**
     * Runs each time the screen becomes visible, so returning from another screen also logs the
     * view.
     */
    override fun onStart() {
        super.onStart()
        sendScreen()
        sendAmplitudeEvent("View Coupon List")
    }

    /**
     * Registers for onChange callbacks. A non-empty repository skips the network and only
     * refreshes the badge through updateBadge.
     */
    override fun onResume() {
        super.onResume()
        MultiCouponRepository.add(this)
        if (CommonCouponRepository.getInstance().commonCouponList.size == 0) {
            updateCoupon()
        } else {
            MultiCouponRepository.updateBadge()
        }
    }

    /**
     * Builds a fresh adapter from the current categories. It does not call setConnected and does
     * not restore the selected category.
     */
    override fun onReloadContents() {
        super.onReloadContents()

        val categoryList = CommonCouponRepository.getInstance().getCategoryList(this)
        couponPagerAdapter = CouponPagerAdapter(supportFragmentManager, categoryList)
        viewPager = findViewById(R.id.container)
        viewPager?.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
        viewPager?.adapter = couponPagerAdapter
    }

    /**
     * Remembers the current category, saves favorites and unregisters the observer before the
     * activity leaves the foreground.
     */
    override fun onPause() {
        CoreUtil.backToUserSetBrightness()
        viewPager?.let { pager ->
            viewPagerCurrent = couponPagerAdapter?.getCommonCouponCategory(pager.currentItem)
        }
        CouponFavoriteManager.getInstance().saveFavoriteCouponList()
        MultiCouponRepository.remove(this)
        super.onPause()
    }

    /**
     * Both buttons show only when the member has a card number. A custom action view does not
     * trigger the menu item's click on its own, so each one is given a listener that forwards to
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.custom_menu_coupon, menu)
        val itemCommonCard = menu?.findItem(R.id.custom_action_yume_coupon)
        if(!TextUtils.isEmpty(memberInfo.cardNumber)){
            itemCommonCard?.apply {
                isVisible = true
                setActionView(R.layout.custom_action_yume_coupon)
                actionView?.setOnClickListener {
                    onOptionsItemSelected(this@apply)
                }
            }
        }else{
            itemCommonCard?.isVisible = false
        }

        val itemPointCard = menu?.findItem(R.id.custom_action_point_card)
        if(!TextUtils.isEmpty(memberInfo.cardNumber)){
            itemPointCard?.apply {
                isVisible = true
                setActionView(R.layout.custom_action_point_card)
                actionView?.setOnClickListener {
                    onOptionsItemSelected(this@apply)
                }
            }
        } else {
            itemPointCard?.isVisible = false
        }
        return true
    }

    /**
     * Keeps the current category, empties the repository and fetches again; updateView then
     * returns to that category.
     */
    override fun onRefresh() {
        viewPager?.let {
            viewPagerCurrent = couponPagerAdapter?.getCommonCouponCategory(it.currentItem)
        }

        CommonCouponRepository.getInstance().clear()

        updateCoupon()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The coupon detail's result with a CommonCoupon extra is the only result handled; any
        // other result leaves the list untouched.
        if (requestCode == CouponDetailActivity.REQUEST_CODE_COUPON_DETAIL && data != null) {
            if (data.hasExtra("INTENT_KEY_COUPON")) {
                // An extra that is not a CommonCoupon becomes null here and is ignored.
                val entity = data.getParcelableExtra<Parcelable>("INTENT_KEY_COUPON") as? CommonCoupon
                entity?.let { updateEntity(it) }
            }
        }
    }

    /**
     * Each branch falls through to the superclass, whose result is always what this method
     * returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.custom_action_point_card -> {
                // ポイントカード
                // Google Analytics
                GoogleAnalyticsUtil.send(this, "COUPON_LIST_TAP_POINTCARD")
                PointCardPopUpActivity.start(this)
            }
            R.id.custom_action_yume_coupon -> {
                // Google Analytics
                GoogleAnalyticsUtil.send(this, "COUPON_LIST_TAP_YUME_COUPON_BUTTON")

                val dataTapYumeCoupon = EventProperty()
                dataTapYumeCoupon.addEventProperty("Source", "coupon")
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Tap Yume Coupon", dataTapYumeCoupon))

                // "Show Yume Coupon" is sent only when the flag is set; the transition below
                // happens in both cases.
                if (CustomInfo.getInstance(this).isYumeCouponStarted) {
                    val amplitudeEventData = AmplitudeEventData("Show Yume Coupon")
                    AmplitudeManager.getInstance().sendEvent(amplitudeEventData)
                }

                Logic(this).transMultipurpose2(null)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the repository list, replacing every entry whose id, type and exchange id all match
     * the returned coupon. The copy keeps the old entry's category fields and isHiddenCode, so the
     * coupon stays in its tab. Clearing and refilling the same list object keeps every holder of
     * that list up to date. The pager is not refreshed here.
     */
    private fun updateEntity(targetEntity: CommonCoupon) {
        val commonCoupons = CommonCouponRepository.getInstance().commonCouponList
        val list = ArrayList<CommonCoupon>()
        for (couponOld in commonCoupons) {
            if (couponOld.commonCouponId == targetEntity.commonCouponId && couponOld.couponType == targetEntity.couponType && couponOld.exchangeId == targetEntity.exchangeId) {
                try {
                    val coupon = targetEntity.clone()
                    coupon.categoryId = couponOld.categoryId
                    coupon.categoryName = couponOld.categoryName
                    coupon.categoryOrder = couponOld.categoryOrder
                    coupon.isHiddenCode = couponOld.isHiddenCode
                    list.add(coupon)
                } catch (e: Exception) {
                    // ignore
                    list.add(couponOld)
                }
            } else {
                list.add(couponOld)
            }
        }
        commonCoupons.clear()
        commonCoupons.addAll(list)
    }

    /**
     * Both the success and the failure callback rebuild the view, so the pager always shows
     * whatever the repository holds after the request.
     */
    private fun updateCoupon() {
        MultiCouponRepository.updateCommonCoupon(this,
            {
                updateView()
            },
            {
                // Fail Callback
                updateView()
            }
        )
    }

    /**
     * Replaces the adapter, drops the pages it was holding, assigns the category list, notifies
     * the pager, then moves to the remembered category by id. Nothing happens if the pager is
     * null.
     */
    private fun updateView() {
        val categoryList = CommonCouponRepository.getInstance().getCategoryList(this)
        val pagerAdapter = CouponPagerAdapter(supportFragmentManager,categoryList)
        viewPager?.let { pager ->
            pager.adapter = pagerAdapter
            couponPagerAdapter = pagerAdapter
            pagerAdapter.destroyAllItem(pager)
            pagerAdapter.setConnected(false)

            val commonCouponList = CommonCouponRepository.getInstance().getCategoryList(this)
            pagerAdapter.commonCouponCategoryList = commonCouponList

            pagerAdapter.notifyDataSetChanged()
            pager.currentItem = getCategoryIndex(commonCouponList)
        }
    }

    /**
     * Called with the number of selected coupons. The button's listener is replaced on every call.
     * At 0, the badge hides and the button opens the usage guide. Otherwise, for example 3, the
     * badge shows "3" and the button opens the multi-coupon screen.
     */
    override fun onChange(selectedCoupons: Int) {
        if (selectedCoupons == 0) {
            // 選択中のクーポン枚数バッジ
            binding.customCouponListSelectedCouponBadge.visibility = View.GONE

            // 選択中のクーポンボタンタップ
            binding.customCouponListSelectedCouponButton.setOnClickListener {
                HowToUseSelectCouponActivity.startActivity(this)
            }
        } else {
            // 選択中のクーポン枚数バッジ
            binding.customCouponListSelectedCouponBadge.visibility = View.VISIBLE
            binding.customCouponListSelectedCouponBadge.text = selectedCoupons.toString() + ""

            // 選択中のクーポンボタンタップ
            binding.customCouponListSelectedCouponButton.setOnClickListener { v ->
                v.isClickable = false
                Handler(Looper.getMainLooper()).postDelayed({
                    v.isClickable = true
                }, 3000)
                MultiCouponActivity.start(this)
            }
        }
    }

    /**
     * Linear search that returns the first position whose id equals viewPagerCurrent; a null or
     * unknown id gives 0.
     */
    private fun getCategoryIndex(list: List<CommonCouponCategory>): Int {
        for(i in list.indices) {
            val categoryId = list[i].id
            if (viewPagerCurrent == categoryId) return i
        }
        return 0
    }

    /**
     * The property bag is omitted entirely when there is no source.
     */
    private fun sendAmplitudeEvent(eventName: String) {
        var eventProperty: EventProperty? = null
        if (!source.isNullOrEmpty()) {
            eventProperty = EventProperty()
            eventProperty.addEventProperty("Source", source)
        }

        val event = AmplitudeEventData(eventName, eventProperty)
        AmplitudeManager.getInstance().sendEvent(event)
    }

    companion object {
        private const val INTENT_KEY_SOURCE: String = "INTENT_KEY_SOURCE"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this screen forward by finishing
         * the activities above it. overridePendingTransition(0, 0) switches off the transition
         * animation.
         */
        fun start(activity: MAActivity, source: String?) {
            val intent = Intent(activity, CouponListActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", CustomBaseActivity.getOrderOfTabBar("CC01"))
            intent.putExtra(INTENT_KEY_SOURCE, source)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
