package com.lv.imanara.custom.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MultiCouponPagerAdapter(private val mFragmentList: List<Fragment>, fragmentManager: FragmentManager,
                               lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle){



    /**
     * Returns the instance already in the list, so the caller owns and builds the fragments in
     * page order.
     */
    override fun createFragment(position: Int): Fragment {

        return mFragmentList[position]

    }



    /**
     * Page count always matches the size of the fragment list.
     */
    override fun getItemCount(): Int {

        return mFragmentList.size
    }

}
