/*
 * Supplies one BenefitsListFragment per benefit category to a ViewPager, using category names as
 * tab titles. getItemPosition always returns POSITION_NONE, so after notifyDataSetChanged every
 * page is recreated from the current list, which setmBenefitCategoryList can replace.
 * destroyAllItem walks every position and destroys its page, and destroyItem additionally removes
 * the fragment from its FragmentManager. Lookups by position or id fall back to the first category
 * when nothing matches.
 */
package com.lv.imanara.module.benefits;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.lv.imanara.core.base.util.LogUtil;

import java.util.List;

public class BenefitsListSectionsPagerAdapter extends FragmentStatePagerAdapter {

    private List<BenefitCategory> mBenefitCategoryList;

    public BenefitsListSectionsPagerAdapter(FragmentManager fm, List<BenefitCategory> benefitCategoryList) {
        super(fm);

        mBenefitCategoryList = benefitCategoryList;
    }

    /**
     * Swaps the backing list; pages reflect it only after the caller calls notifyDataSetChanged,
     * which then rebuilds all pages because of POSITION_NONE.
     */
    public void setmBenefitCategoryList(List<BenefitCategory> list) {
        mBenefitCategoryList = list;
    }

    /**
     * A position past the end falls back to the first category's order; with 3 categories,
     * position 5 returns the order at index 0.
     */
    public int getCategoryOrder(int position) {
        if (mBenefitCategoryList.size() <= position) {
            return mBenefitCategoryList.get(0).getOrder();
        }

        return mBenefitCategoryList.get(position).getOrder();
    }

    /**
     * Linear search by category id; an empty id, no match, or a match at index 0 all return 0, and
     * null entries are skipped.
     */
    public int getCategoryPosition(String benefitCategoryId) {
        if (TextUtils.isEmpty(benefitCategoryId)) {
            return 0;
        }

        for (int i = 0; i < mBenefitCategoryList.size(); i++) {
            BenefitCategory category = mBenefitCategoryList.get(i);
            if (category == null) {
                continue;
            }

            if (benefitCategoryId.equals(category.getId())) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call, passing both the page index and its category.
        return BenefitsListFragment.newInstance(position, mBenefitCategoryList.get(position));
    }

    @Override
    public int getCount() {
        return mBenefitCategoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        BenefitCategory category = mBenefitCategoryList.get(position);
        // A null entry in the list gets "-" as its tab title.
        if (category != null) {
            return category.getName();
        }
        return "-";
    }

    /**
     * instantiateItem returns the existing page or creates one for each position, which is then
     * destroyed; a failure on one page is logged only when its message is non-empty, and the loop
     * moves on.
     */
    public void destroyAllItem(ViewPager pager) {
        for (int i = 0; i < getCount(); i++) {
            try {
                Object obj = instantiateItem(pager, i);
                if (obj != null) {
                    destroyItem(pager, i, obj);
                }
            } catch (Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("BenefitsListSectionsPagerAdapter: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        // The bound check skips the extra removal for positions outside the current list; the
        // super call has already run regardless.
        if (position < getCount()) {
            Fragment fragment = object instanceof Fragment ? (Fragment) object : null;

            //FragmentManagerに残ったFragmentをサクッと削除する
            if (fragment != null) {
                FragmentManager manager = fragment.getFragmentManager();
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove((Fragment) object);
                    transaction.commit();
                }
            }
        }
    }

    /**
     * ViewPagerのフラグメント削除
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate all fragments on each
        // data change.
        return POSITION_NONE;
    }
}
