/*
 * ViewPager that ignores touches while it has no pages, and treats any exception from ViewPager's
 * touch handling as an unhandled event.
 */
package com.lv.imanara.custom.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    // ページが無い場合はタッチを処理せず、例外発生時も無視する
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (this.currentItem == 0 && this.childCount == 0)
                false
            else
                super.onTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The same guard as onTouchEvent applies here, so the pager never intercepts while it is empty
     * or after an exception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (this.currentItem == 0 && this.childCount == 0)
                false
            else
                super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }
}
