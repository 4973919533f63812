/*
 * Backs a ViewPager2 with a fixed list of fragments supplied by the caller: each page position
 * returns the fragment at that index, and the page count equals the list size.
 */
package com.lv.imanara.custom.member.card

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PointCardPagerAdapter(
    private val mFragmentList: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }
}
