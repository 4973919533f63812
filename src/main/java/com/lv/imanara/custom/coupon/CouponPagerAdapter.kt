/*
 * Supplies one CouponListFragment per coupon category to a ViewPager and titles each tab with the
 * category name. Every page it creates gets a snapshot of the connected flag. Because
 * getItemPosition returns POSITION_NONE and destroyAllItem tears down every position, pages are
 * recreated rather than reused.
 */
package com.lv.imanara.custom.coupon

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lv.imanara.module.coupon.common.CommonCouponCategory

class CouponPagerAdapter(fm: FragmentManager, var commonCouponCategoryList: List<CommonCouponCategory>) : FragmentStatePagerAdapter(fm) {
    /**
     * Read only when getItem builds a page, so setConnected affects pages created afterwards and
     * not pages already built.
     */
    private var connected = false

    override fun getItem(position: Int): Fragment {
        val commonCouponCategory = commonCouponCategoryList[position]

        return CouponListFragment.newInstance(position, commonCouponCategory, connected)
    }

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    override fun getCount(): Int = commonCouponCategoryList.size

    override fun getPageTitle(position: Int): CharSequence = commonCouponCategoryList[position].name

    /**
     * Returns the id string of the category at position, not the category object; any position
     * outside the list throws.
     */
    fun getCommonCouponCategory(position: Int): String = commonCouponCategoryList[position].id

    fun destroyAllItem(pager: ViewPager) {
        // Each failure is printed and the loop goes on.
        for (i in 0 until count) {
            try {
                // instantiateItem returns the existing page for i or builds one, so destroyItem
                // has a fragment object for every position.
                destroyItem(
                    pager,
                    i,
                    instantiateItem(pager, i)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Besides the base class removal, the fragment is also removed through its own
        // fragmentManager. Positions at or past count, as after the list shrank, skip this step.
        if (position < count) {
            val manager = (obj as? Fragment)?.fragmentManager
            if (manager != null) {
                val trans = manager.beginTransaction()
                trans.remove(obj as Fragment)
                trans.commit()
            }
        }
    }

    // Always recreate pages when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

}
