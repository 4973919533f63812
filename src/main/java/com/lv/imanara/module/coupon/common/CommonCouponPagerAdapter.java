/*
 * Supplies one ViewPager page per CommonCouponCategory. A category whose id is "-1" gets a
 * CommonCouponDownloadedListFragment, and any other category gets a CommonCouponListFragment
 * carrying the adapter's current connected flag. Because getItemPosition returns POSITION_NONE,
 * every notifyDataSetChanged rebuilds all pages, which is how a new category list or connected
 * flag reaches pages that already exist.
 */
package com.lv.imanara.module.coupon.common;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CommonCouponPagerAdapter extends FragmentStatePagerAdapter {

    private List<CommonCouponCategory> mCommonCouponCategoryList;
    private boolean connected = false;

    public CommonCouponPagerAdapter(FragmentManager fm, List<CommonCouponCategory> commonCouponCategoryList) {
        super(fm);
        mCommonCouponCategoryList = commonCouponCategoryList;
    }

    /**
     * Read only when getItem builds a page; existing pages keep the value they were built with
     * until they are rebuilt.
     */
    public void setConnected( boolean connected ) {
        this.connected = connected;
    }

    /**
     * Replaces the reference only; the pager sees the change after notifyDataSetChanged.
     */
    public void setCommonCouponCategoryList(List<CommonCouponCategory> commonCouponCategoryList) {
        mCommonCouponCategoryList = commonCouponCategoryList;
    }

    @Override
    public Fragment getItem(int position) {

        CommonCouponCategory category = mCommonCouponCategoryList.get(position);
        // The category with id "-1" shows the downloaded coupons
        if ("-1".equals(category.getId())) {
            return CommonCouponDownloadedListFragment.newInstance();
        }

        return CommonCouponListFragment.newInstance(
                position,
                category,
                connected
        );
    }

    @Override
    public int getCount() {

        return mCommonCouponCategoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        CommonCouponCategory category = mCommonCouponCategoryList.get(position);
        // A null entry gets "-" as its tab title.
        if (category != null) {
            return category.getName();
        }

        return "-";
    }

    /**
     * For every index the loop visits, it instantiates that page and destroys it straight away,
     * which also removes its fragment; an exception on one page is printed and the loop goes on.
     */
    public void destroyAllItem(ViewPager viewPager) {
        for (int i=0; i<getCount()-1; i++) {
            try {
                Object item = instantiateItem(viewPager, i);
                if (item != null) {
                    destroyItem(viewPager, i, item);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base class releases the page, the fragment is also removed from its own
        // FragmentManager in a separate transaction.
        super.destroyItem(container, position, object);

        if (position > getCount()) {
            return;
        }

        Fragment fragment = null;
        if (object instanceof Fragment) {
            fragment = (Fragment) object;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove((Fragment) object);
                transaction.commit();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
