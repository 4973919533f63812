/*
 * Shows the user's coupons as tabbed pages in a ViewPager fed by MyCouponPagerAdapter, with a shop
 * coupon list on page 0 and a common coupon list on page 1. On first creation it picks the opening
 * page from module settings, the coupon database and the user state. It hides the tabs when only
 * one of the two coupon features is enabled. The current page is captured in onPause and saved
 * with the adapter state for re-creation. Common coupon details open in a dialog whose updates
 * refresh tab badges and notify each registered CommonCouponsUpdatedListener, while shop coupon
 * details open in a separate activity.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.coupon.common.CommonCouponDetailDialog;
import com.lv.imanara.module.coupon.common.CommonCouponDownloadedListFragment;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;
import com.dortalor.R;

import java.util.ArrayList;

public class MyCouponActivity extends MAActivity
		implements ShopCouponDownloadedListFragment.CouponListFragmentInteractionListener,
		CommonCouponDownloadedListFragment.DownloadedCommonCouponListFragmentInteractionListener
{
	private static final String STATE_COUPON_SECTIONS_PAGER_ADAPTER = "STATE_COUPON_SECTIONS_PAGER_ADAPTER";
	private static final String STATE_VIEWPAGER_CURRENT = "STATE_VIEWPAGER_CURRENT";

	private CommonCouponDetailDialog mCommonCouponDetailDialog;
	private MyCouponPagerAdapter mMyCouponPagerAdapter;
	private ViewPager mViewPager;
	/**
	 * Page index captured in onPause and written to the saved state; a restored value is applied
	 * to the pager only in onCreateCalled.
	 */
	private int mViewPagerCurrent;

	/**
	 * Filled through addCouponsUpdatedListener and notified in order after the detail dialog
	 * reports an update; duplicates are not filtered, so a listener added twice is called twice.
	 */
	private final ArrayList<CommonCouponsUpdatedListener> mCommonCouponsUpdatedListeners = new ArrayList<>();
	private static final String SCREEN_NAME = "マイクーポン一覧";

	@Override
	protected void onCreateCalled(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_coupon_card);
		LogUtil.d("MyCouponActivity onCreateCalled");

		addTabBar();

		setToolbarTitleTextColor();
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		String title = getStr("header_my_coupon");
		toolbar.setTitle(title);

		ModuleSettingData limitCoupon = ModuleSettingManager.getInstance().getLimitCoupon();
		ModuleSettingData commonCouponList = ModuleSettingManager.getInstance().getCommonCouponList();

		mMyCouponPagerAdapter = new MyCouponPagerAdapter(getSupportFragmentManager());

		mViewPager = (ViewPager) findViewById(R.id.container);
		mViewPager.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
		mViewPager.setAdapter(mMyCouponPagerAdapter);

		TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
		tabs.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND));
		tabs.setTabTextColors(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB), CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
		tabs.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));

		tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabs.setTabGravity(TabLayout.GRAVITY_CENTER);

		tabs.setupWithViewPager(mViewPager);

		// ViewPager clamps setCurrentItem to the page count, so a request for page 1 ends on page
		// 0 when the adapter has a single page. If neither condition holds, the pager stays on its
		// first page.
		if (savedInstanceState == null) {
			if (commonCouponList.getUse() && CommonCouponUtils.existsActiveCouponsInDB(getApplicationContext()))
				mViewPager.setCurrentItem(1);
			else if (User.getInstance().isDLCoupon())
				mViewPager.setCurrentItem(0);

			// An exclusive or: the tabs are hidden only when exactly one of the two coupon
			// features is enabled. Clearing the scroll flags keeps the toolbar from scrolling away
			// with the content, and the cast requires the toolbar's layout params to be
			// AppBarLayout.LayoutParams.
			if ( (limitCoupon.getUse() && !commonCouponList.getUse())
					|| (!limitCoupon.getUse() && commonCouponList.getUse()) ) {
				findViewById(R.id.tabs).setVisibility(View.GONE);
				AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)toolbar.getLayoutParams();
				params.setScrollFlags(0); // delete all
			}

		} else {
			LogUtil.d("MyCouponActivity onCreateCalled savedInstanceState not null");
			// The adapter state and page index are restored here and again in
			// onRestoreInstanceState, but only this path moves the pager to the saved page.
			mMyCouponPagerAdapter.restoreState(savedInstanceState.getParcelable(STATE_COUPON_SECTIONS_PAGER_ADAPTER), getClassLoader());
			mViewPagerCurrent = savedInstanceState.getInt(STATE_VIEWPAGER_CURRENT);
			mViewPager.setCurrentItem(mViewPagerCurrent);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		LogUtil.d("MyCouponActivity onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the adapter a second time and refreshes mViewPagerCurrent without changing the
		// pager's page.
		mMyCouponPagerAdapter.restoreState(savedInstanceState.getParcelable(STATE_COUPON_SECTIONS_PAGER_ADAPTER), getClassLoader());
		mViewPagerCurrent = savedInstanceState.getInt(STATE_VIEWPAGER_CURRENT);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		LogUtil.d("MyCouponActivity onSaveInstanceState");
		super.onSaveInstanceState(outState);
		// The page index is written even when there is no adapter state to save.
		if (mMyCouponPagerAdapter != null) {
			outState.putParcelable(STATE_COUPON_SECTIONS_PAGER_ADAPTER, mMyCouponPagerAdapter.saveState());
		}
		outState.putInt(STATE_VIEWPAGER_CURRENT, mViewPagerCurrent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The value written by onSaveInstanceState is the page captured here.
		mViewPagerCurrent = mViewPager.getCurrentItem();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onReloadContents() {
		super.onReloadContents();

		// A fresh adapter replaces the old one, so the pages are rebuilt through getItem and
		// ViewPager.setAdapter puts the pager back on its first page; listeners registered earlier
		// stay in the list.
		mMyCouponPagerAdapter = new MyCouponPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.container);
		mViewPager.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
		mViewPager.setAdapter(mMyCouponPagerAdapter);
	}

	@Override
	public void onSeeDetail(CommonCoupon dcc) {
		// The event label joins coupon type and common coupon id with an underscore.
		GoogleAnalyticsUtil.send(getApplicationContext(),
				"TAPPED_C_COUPON_LIST_ITEM",
				dcc.couponType + "_" + dcc.commonCouponId);

		showCouponDetailDialog(this, dcc);
	}

	private void showCouponDetailDialog(final MAActivity activity, final CommonCoupon coupon) {
		// Dismissing the previous dialog keeps at most one detail dialog open; the field always
		// holds the latest one.
		if (mCommonCouponDetailDialog != null) {
			mCommonCouponDetailDialog.dismiss();
		}
		mCommonCouponDetailDialog = new CommonCouponDetailDialog(activity, coupon, new CommonCouponDetailDialog.OnCouponConditionUpdateListener() {
			@Override
			public void onUpdated() {
				// When a download or exchange in the dialog changes the coupon, the tab badges and
				// every registered coupon list refresh.
				activity.tabBarController.refreshAllTabBarBadge();

				for (CommonCouponsUpdatedListener l : mCommonCouponsUpdatedListeners) {
					l.onUpdated();
				}
			}
		});
		mCommonCouponDetailDialog.show();
	}

	public void addCouponsUpdatedListener(CommonCouponsUpdatedListener l) {
		mCommonCouponsUpdatedListeners.add(l);
	}

	@Override
	public void onSeeDetail(Shop dcc) {
		// The selected coupon reaches ShopCouponHtmlActivity through the User singleton, not the
		// intent, which carries only the RESPONSE extra 1; request code is 0.
		User.getInstance().setSelectedDownloadedCoupon(getApplicationContext(), dcc);
		Intent intent = new Intent(this, ShopCouponHtmlActivity.class);
		intent.putExtra("RESPONSE", 1);
		startActivityForResult(intent, 0);
	}

	/**
	 * Called with no arguments after the detail dialog reports an update, so receivers must
	 * re-read coupon data themselves.
	 */
	public interface CommonCouponsUpdatedListener {
		void onUpdated();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
