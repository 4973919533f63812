/*
 * Shows the user's selected coupons as swipeable pages and keeps those pages in step with the
 * repository's selection. On resume it refreshes the coupon data, and on success builds one
 * fragment per selected coupon into a map keyed by coupon id, hands the map's fragments to the
 * pager, and starts a loop that repeats every 500 ms. Each pass rebuilds the pages when the
 * selected count no longer matches the map's size and keeps the user near the page they were on.
 * The activity finishes once no selected coupons remain.
 */
package com.lv.imanara.custom.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.CustomBaseActivity
import com.dortalor.databinding.CustomActivityMultiCouponBinding

class MultiCouponActivity : CustomBaseActivity() {

    private lateinit var binding: CustomActivityMultiCouponBinding
    /**
     * Insertion-ordered map, so page order follows the repository's list order and a key's index
     * is its page position.
     */
    var multiCouponFragmentMap: MutableMap<String, Fragment> = mutableMapOf()
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            val selectedCoupons = MultiCouponRepository.getSelectedCouponList()

            // Only a change in count triggers a rebuild.
            if (selectedCoupons.size != multiCouponFragmentMap.size) {
                val currentItem = binding.viewPager.currentItem
                val oldFragmentIdList = mutableListOf<String>()
                oldFragmentIdList.addAll(multiCouponFragmentMap.keys.toList())
                multiCouponFragmentMap.clear()

                selectedCoupons.forEach {
                    multiCouponFragmentMap[it.commonCouponId] = MultiCouponFragment().apply {
                        arguments = bundleOf(
                            "arg_key_coupon_id" to it.commonCouponId
                        )
                    }
                }

                // 쿠폰이 남아있지 않으면 종료
                if (multiCouponFragmentMap.isEmpty()) {
                    finish()
                    return
                }

                binding.viewPager.adapter =
                    MultiCouponPagerAdapter(multiCouponFragmentMap.values.toList(), supportFragmentManager, lifecycle)

                // 삭제한 쿠폰 위치 만큼 값 처리
                var currentIndex = multiCouponFragmentMap.size
                // Walks the old ids from the current page to the end and lands on the first one
                // still present, at its new index. Example: old A,B,C,D on page 1 (B); B is
                // deleted, so the new list is A,C,D, C is found and page 1 now shows C. If none
                // survive, the index stays at the new size.
                for (oldId in oldFragmentIdList.takeLast(oldFragmentIdList.size - currentItem)) {
                    val id = multiCouponFragmentMap.keys.firstOrNull { id ->
                        id == oldId
                    }
                    if(id != null) {
                        currentIndex = multiCouponFragmentMap.keys.indexOf(id)
                        break
                    }
                }
                binding.viewPager.setCurrentItem(currentIndex)
            }

            // Re-posts itself, so polling continues until onDestroy removes it.
            handler.postDelayed(this, 500)
        }
    }

    companion object {
        fun start(activity: MAActivity) {
            // Only the coupon list and coupon detail screens may open this one; any other caller
            // returns before the event is sent or the activity is started.
            val sourceName = when(activity) {
                is CouponListActivity -> {
                    "coupon_list"
                }
                is CouponDetailActivity -> {
                    "coupon detail"
                }
                else -> {
                    return
                }
            }
            val eventProperty = EventProperty().apply {
                addEventProperty("Source", sourceName)
            }
            val amplitudeEvent = AmplitudeEventData("View Coupon List To Use", eventProperty)
            AmplitudeManager.getInstance().sendEvent(amplitudeEvent)

            activity.startActivity(Intent(activity, MultiCouponActivity::class.java))
            // Zero animations make the screen appear without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomActivityMultiCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener {
            finish()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.leftArrowImageView.isVisible = position != 0
                // Hides the left arrow on the first page and the right arrow on the last; with one
                // coupon both are hidden.
                binding.rightArrowImageView.isVisible = position != multiCouponFragmentMap.values.size - 1
            }
        })

        binding.allCouponClearButton.setOnClickListener {
            val amplitudeEvent = AmplitudeEventData("Delete All Coupon in List")
            AmplitudeManager.getInstance().sendEvent(amplitudeEvent)
            // Clears the whole selection before closing, so the list starts empty next time.
            MultiCouponRepository.clearSelectedCoupon()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        updateCommonCoupon()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop so it does not run against a destroyed activity.
        handler.removeCallbacks(runnable)
    }

    private fun updateCommonCoupon() {
        binding.couponInfoDialogLayout.visibility = View.GONE
        // The progress layout covers the coupon area until one of the two callbacks below swaps
        // them back.
        binding.progressBarLayout.visibility = View.VISIBLE
        MultiCouponRepository.updateCommonCoupon(this@MultiCouponActivity,
            {
                MultiCouponRepository.getSelectedCouponList().forEach {
                    // The map is not cleared first, so existing ids get fresh fragments and
                    // unselected ids from an earlier resume stay until the loop's next rebuild.
                    multiCouponFragmentMap[it.commonCouponId] = MultiCouponFragment().apply {
                        arguments = bundleOf(
                            "arg_key_coupon_id" to it.commonCouponId
                        )
                    }
                }

                binding.viewPager.adapter =
                    MultiCouponPagerAdapter(multiCouponFragmentMap.values.toList(), supportFragmentManager, lifecycle)
                // keep a single polling loop across repeated resumes
                handler.removeCallbacks(runnable)
                handler.post(runnable)

                binding.couponInfoDialogLayout.visibility = View.VISIBLE
                binding.progressBarLayout.visibility = View.GONE
            },
            {
                // On failure the pages are left as they were and no polling loop is started.
                binding.couponInfoDialogLayout.visibility = View.VISIBLE
                binding.progressBarLayout.visibility = View.GONE
            }
        )
    }

    fun updateViewPager() {
        // A new adapter resets the pager to its first page, so the position is read first and
        // restored after.
        val currentIndex = binding.viewPager.currentItem
        binding.viewPager.adapter = MultiCouponPagerAdapter(multiCouponFragmentMap.values.toList(), supportFragmentManager, lifecycle)
        binding.viewPager.setCurrentItem(currentIndex)
    }
}
