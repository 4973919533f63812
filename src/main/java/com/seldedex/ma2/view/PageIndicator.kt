/*
 * Shows a row of dot views, one per page, and marks the current page's dot as selected. Setting
 * the page count rebuilds the dots and then selects the first one. Each dot's background is a
 * state list drawable with one colour for the selected state and another for every other state.
 * The drawables are rebuilt whenever either colour changes.
 */
package com.seldedex.ma2.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seldedex.ma2.view.R

class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Every assignment, even of the same value, replaces all dots and selects index 0. Zero or a
     * negative count leaves no dots.
     */
    var numberOfPages = 0
        @JvmName(name = "setNumberOfPages")
        set(pages) {
            field = pages
            setupIndicators()
            currentPage = 0
        }

    /**
     * Starts at -1, so the first assignment has no old dot to clear. An out-of-range page is
     * stored but selects nothing, because getChildAt returns null.
     */
    var currentPage: Int = -1
        @JvmName(name = "setCurrentPage")
        set(page) {
            getChildAt(field)?.let { currentView ->
                currentView.isSelected = false
            }

            field = page
            getChildAt(page)?.let { currentView ->
                currentView.isSelected = true
            }
        }

    /**
     * Null falls back to light gray for unselected dots and black for the selected one.
     */
    var pageIndicatorColor: Int? = null
        @JvmName(name = "setPageIndicatorColor")
        set(color) {
            field = color
            updateIndicatorDotColor()
        }

    var currentPageIndicatorColor: Int? = null
        @JvmName(name = "setCurrentPageIndicatorColor")
        set(color) {
            field = color
            updateIndicatorDotColor()
        }

    init {
        // Views from this layout are dropped when numberOfPages is first set, because
        // setupIndicators removes all children.
        inflater.inflate(R.layout.view_page_indicator, this)
    }

    private fun setupIndicators() {
        removeAllIndicators()
        for (i in 0 until numberOfPages) {
            // The dot is inflated with no parent, so the layout_ attributes on its root are
            // ignored and addView applies default params.
            val view = inflater.inflate(R.layout.view_page_indicator_dot, null)
            view.isSelected = false
            addView(view)
        }
        updateIndicatorDotColor()
    }

    private fun removeAllIndicators() {
        if (childCount > 0) removeAllViews()
    }

    private fun updateIndicatorDotColor() {
        val color = pageIndicatorColor
        val selectedColor = currentPageIndicatorColor
        (0 until childCount).forEach {
            val view = getChildAt(it).findViewById<View>(R.id.page_indicator_dot)
            view?.apply {
                val state = StateListDrawable()
                // The selected entry must be added before the empty state set, because a
                // StateListDrawable uses the first entry that matches and an empty set matches any
                // state.
                val selectedState = IntArray(1) { SELECTED_STATE_SET[0] }
                state.addState(selectedState, GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(selectedColor ?: Color.BLACK))
                    shape = GradientDrawable.OVAL
                })
                state.addState(IntArray(0), GradientDrawable().apply {
                    setColor(ColorStateList.valueOf(color ?: Color.LTGRAY))
                    shape = GradientDrawable.OVAL
                })
                background = state
            }
        }
    }
}
