/*
 * Supplies one CouponListFragment per CouponCategory, in list order, with the category title as
 * the tab label. Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged
 * drops and recreates all pages. destroyItem also removes discarded fragments from their
 * FragmentManager.
 */
package com.lv.imanara.yume.coupon

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.lv.imanara.yume.coupon.common.CouponCategory

class CouponTabAdapter(fm: FragmentManager, val categoryList: List<CouponCategory>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return CouponListFragment.newInstance(categoryList[position])
    }

    override fun getCount(): Int {
        return categoryList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categoryList[position].title
    }

    /**
     * 破棄したFragmentをFragmentManagerからも取り除く
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Positions at or beyond the current count are left to the base class alone. Otherwise the
        // fragment is removed through its own FragmentManager in a separate, committed
        // transaction.
        if (position < count) {
            (obj as? Fragment)?.let {
                val fragmentManager = it.fragmentManager
                fragmentManager?.beginTransaction()?.apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
