/*
 * Supplies the My Coupon pager's fragments: a shop coupon list at position 0 and a downloaded
 * common coupon list at position 1, each with a tab title from LiteralManager. The page count, one
 * or two, is read from the common coupon module setting on every call. Because getItemPosition
 * reports POSITION_NONE, notifyDataSetChanged rebuilds every page. destroyAllItem and destroyItem
 * tear fragments down and also remove them from their FragmentManager.
 */
package com.lv.imanara.module.coupon.shop;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.coupon.common.CommonCouponDownloadedListFragment;

public class MyCouponPagerAdapter extends FragmentStatePagerAdapter
{
	private static final int SECTION_LIMIT_COUPON_LIST = 0;
	private static final int SECTION_DOWNLOADED = 1;

	public MyCouponPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions other than 0 and 1 return null, and getCount returns only 1 or 2, so the pager
		// never asks for them.
		Fragment fragment = null;

		switch (position) {
			case SECTION_LIMIT_COUPON_LIST:
				fragment = ShopCouponDownloadedListFragment.newInstance();
				break;

			case SECTION_DOWNLOADED:
				fragment = CommonCouponDownloadedListFragment.newInstance();
				break;

			default:
				break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		ModuleSettingData commonCouponFuncs = ModuleSettingManager.getInstance().getCommonCouponList();
		if (commonCouponFuncs.getBoolean("append_list_download_common_coupon")) {
			// 共通クーポンのダウンロード済みクーポンがリストを表示しない設定の場合
			return 1;
		}

		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case SECTION_LIMIT_COUPON_LIST:
				return LiteralManager.getInstance().getStr("my_coupon_tab_limit_coupon_title");

			case SECTION_DOWNLOADED:
				return LiteralManager.getInstance().getStr("my_coupon_tab_common_coupon_title");

			default:
				return null;
		}
	}

	public void destroyAllItem(ViewPager pager) {
		// instantiateItem returns the existing fragment for a position or creates one through
		// getItem, so each page below getCount is destroyed even if it was never shown. A failure
		// on one page is logged when it has a message, and the loop goes on to the next.
		for (int i = 0; i < getCount(); i++) {
			try {
				final Object obj = instantiateItem(pager, i);
				if (obj != null) {
					destroyItem(pager, i, obj);
				}
			} catch (Exception e) {
				if (!TextUtils.isEmpty(e.getMessage())) {
					LogUtil.e("MyCouponPagerAdapter: " + e.getMessage());
				}
			}
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);

		// 破棄対象のFragmentをFragmentManagerからも取り除く
		if (position < getCount()){
			Fragment fragment = object instanceof Fragment ? (Fragment) object : null;
			if (fragment != null) {
				FragmentManager fm = fragment.getFragmentManager();
				if (fm != null) {
					FragmentTransaction transaction = fm.beginTransaction();
					transaction.remove((Fragment)object);
					transaction.commit();
				}
			}
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged destroy and recreate each page instead of
		// keeping existing fragments.
		return PagerAdapter.POSITION_NONE;
	}
}
