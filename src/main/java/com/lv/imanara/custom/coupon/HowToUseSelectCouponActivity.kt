/*
 * Shows a three-page image tutorial on choosing coupons and closes when the user finishes or skips
 * it. The activity is the MaterialTutorialContract view for a MaterialTutorialPresenter. onCreate
 * creates the presenter, wires the skip, done and next buttons to it, and hands it the tutorial
 * items. The presenter then drives the pager, button visibility and the final finish through the
 * override methods. The click listeners read the lateinit presenter, so it must exist before any
 * click arrives.
 */
package com.lv.imanara.custom.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.dortalor.R
import com.dortalor.databinding.CustomActivityHowToUseSelectCouponBinding
import za.co.riggaroo.materialhelptutorial.MaterialTutorialFragment
import za.co.riggaroo.materialhelptutorial.TutorialItem
import za.co.riggaroo.materialhelptutorial.adapter.MaterialTutorialAdapter
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialContract
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialPresenter

class HowToUseSelectCouponActivity : CustomBaseActivity(), MaterialTutorialContract.View {
    companion object {
        /**
         * No extras are sent; a calling activity is all that is needed to open the tutorial.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, HowToUseSelectCouponActivity::class.java))
        }
    }

    private lateinit var binding: CustomActivityHowToUseSelectCouponBinding
    private lateinit var materialTutorialPresenter: MaterialTutorialPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomActivityHowToUseSelectCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        enableToolbarUpButton(true)

        // The activity is passed twice, which lets the presenter call the View overrides below.
        materialTutorialPresenter = MaterialTutorialPresenter(this, this)
        binding.skipTextview.setOnClickListener(finishTutorialClickListener)
        binding.doneButton.setOnClickListener(finishTutorialClickListener)
        binding.nextButton.setOnClickListener {
            materialTutorialPresenter.nextClick()
        }
        // Each page has an empty title, no summary, a white background and one of three drawables;
        // -1 is passed as the last argument for every item.
        val tutorialItems = listOf(
            TutorialItem("", null, getColor(R.color.custom_white), R.drawable.custom_how_to_select_coupon_1, -1),
            TutorialItem("", null, getColor(R.color.custom_white), R.drawable.custom_how_to_select_coupon_2, -1),
            TutorialItem("", null, getColor(R.color.custom_white), R.drawable.custom_how_to_select_coupon_3, -1)
        )
        materialTutorialPresenter.loadViewPagerFragments(tutorialItems)
    }

    /**
     * As a property this is initialised during construction, before onCreate runs, so it is ready
     * when the buttons are wired. It reads materialTutorialPresenter only at click time.
     */
    private val finishTutorialClickListener = View.OnClickListener { materialTutorialPresenter.doneOrSkipClick() }

    override fun showNextTutorial() {
        var currentItem = binding.viewPager.currentItem
        // Only moves forward. The pre-increment requests the next index, so page 0 goes to page 1.
        if (currentItem >= materialTutorialPresenter.numberOfTutorials) {
            return
        }
        binding.viewPager.setCurrentItem(++currentItem)
    }

    override fun showEndTutorial() {
        // Ends the tutorial by closing the activity; nothing is returned to the caller.
        finish()
    }

    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        binding.root.setBackgroundColor(backgroundColor)
    }

    override fun showDoneButton() {
        // On the last page, skip stays in the layout as INVISIBLE while next is removed with GONE,
        // so done takes its place.
        binding.skipTextview.visibility = View.INVISIBLE
        binding.nextButton.visibility = View.GONE
        binding.doneButton.visibility = View.VISIBLE
    }

    override fun showSkipButton() {
        // Restores the non-final layout: skip and next are shown and done is removed.
        binding.skipTextview.visibility = View.VISIBLE
        binding.nextButton.visibility = View.VISIBLE
        binding.doneButton.visibility = View.GONE
    }

    override fun setViewPagerFragments(fragments: MutableList<MaterialTutorialFragment>) {
        // The adapter is set before the indicator is attached, so the indicator is bound to a
        // pager that already has its pages.
        binding.viewPager.adapter = MaterialTutorialAdapter(supportFragmentManager, fragments)
        binding.pageIndicator.setViewPager(binding.viewPager)
        // The listener is registered on the indicator, not the pager, and only page selection is
        // forwarded.
        binding.pageIndicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Reports the pager's currentItem instead of the callback's position argument.
                materialTutorialPresenter.onPageSelected(binding.viewPager.currentItem)
            }

        })
        // Each page's scroll offset goes to the presenter to animate; true makes the pager draw
        // pages in reverse order.
        binding.viewPager.setPageTransformer(true) { page: View, position: Float ->
            materialTutorialPresenter.transformPage(page, position)
        }
    }
}
