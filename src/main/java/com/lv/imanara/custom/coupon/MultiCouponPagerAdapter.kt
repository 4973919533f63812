package com.lv.imanara.custom.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MultiCouponPagerAdapter(private val mFragmentList: List<Fragment>, fragmentManager: FragmentManager,
                               lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle){



    /**
     * Returns a new fragment of the listed page's class with its arguments: the pager removes,
     * saves and restores the fragments it creates, so it must not get an instance that an earlier
     * adapter still holds. The caller builds the list in page order.
     */
    override fun createFragment(position: Int): Fragment {

        val listed = mFragmentList[position]
        return listed.javaClass.getDeclaredConstructor().newInstance().apply { arguments = listed.arguments }

    }



    /**
     * Page count always matches the size of the fragment list.
     */
    override fun getItemCount(): Int {

        return mFragmentList.size
    }

}
