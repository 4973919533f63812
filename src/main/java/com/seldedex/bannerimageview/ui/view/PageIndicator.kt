/*
 * Draws one dot per page inside a LinearLayout and marks the current page's dot as selected,
 * giving each dot a state-list background. Setting numberOfPages rebuilds the dots and resets
 * currentPage to 0. Setting currentPage moves the selected flag from the old child to the new one,
 * and setting either colour repaints every dot. A null colour falls back to black for the current
 * page and light grey for the others.
 */
package com.seldedex.bannerimageview.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seldedex.bannerimageview.R

class PageIndicator : LinearLayout {

    // 表示するページの数
    var numberOfPages: Int = 0
        set(value) {
            // The dots are rebuilt before currentPage is reset, so the selection lands on the new
            // first dot; with 0 pages there is no child 0 and nothing gets selected.
            field = value
            setupIndicators()
            currentPage = 0
        }

    // 現在表示しているページ
    var currentPage: Int = -1
        set(value) {
            // getChildAt returns null for an out-of-range index, so the initial -1 and any value
            // past the last dot leave the selection unchanged instead of throwing.
            getChildAt(field)?.let {
                it.isSelected = false
            }
            field = value
            getChildAt(value)?.let {
                it.isSelected = true
            }
        }

    // pageIndicator の色
    var pageIndicatorColor: Int? = null
        set(value) {
            field = value
            updateIndicatorDotColor()
        }

    // 現在のページの indicator の色
    var currentPageIndicatorColor: Int? = null
        set(value) {
            field = value
            updateIndicatorDotColor()
        }

    private val inflater: LayoutInflater

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflater = LayoutInflater.from(context)

        val layout = inflater.inflate(
                R.layout.view_page_indicator,
                this
        ) as LinearLayout
    }

    // Indicator のセットアップ
    fun setupIndicators() {
        removeAllIndicators()
        for (i in 0 until numberOfPages) {
            val dot = inflater.inflate(R.layout.view_page_indicator_dot, null)
            dot.isSelected = false
            addView(dot)
        }
        updateIndicatorDotColor()
    }

    // 全ての Indicator を削除
    fun removeAllIndicators() {
        if (childCount > 0) {
            removeAllViews()
        }
    }

    // indicator colorの変更
    private fun updateIndicatorDotColor() {
        for (i in 0 until childCount) {
            // Children without a page_indicator_dot view are skipped.
            val indicatorDot = getChildAt(i).findViewById(R.id.page_indicator_dot) as View? ?: continue

            // 選択状態と非選択状態で色を切り替える背景を設定する
            val indicator = StateListDrawable()
            val stateSelected = intArrayOf(android.R.attr.state_selected)

            val shapeSelected = GradientDrawable()
            shapeSelected.color = ColorStateList.valueOf(this.currentPageIndicatorColor ?: Color.BLACK)
            shapeSelected.shape = GradientDrawable.OVAL

            indicator.addState(stateSelected, shapeSelected)

            val shape = GradientDrawable()
            shape.color = ColorStateList.valueOf(this.pageIndicatorColor ?: Color.LTGRAY)
            shape.shape = GradientDrawable.OVAL

            // This is added after the selected state because StateListDrawable uses the first
            // matching entry, and an empty state set matches every state.
            indicator.addState(IntArray(0), shape)

            indicatorDot.background = indicator
        }
    }
}
