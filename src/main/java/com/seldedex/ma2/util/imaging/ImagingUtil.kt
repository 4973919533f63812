package com.seldedex.ma2.util.imaging

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ImagingUtil {
    /**
     * チェック時に checkedResId、未チェック時に uncheckedResId を出す CheckBox 用の絵.
     */
    fun createCheckboxStateListDrawable(
        context: Context,
        @DrawableRes checkedResId: Int,
        @DrawableRes uncheckedResId: Int
    ): StateListDrawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(context, checkedResId))
        addState(intArrayOf(), ContextCompat.getDrawable(context, uncheckedResId))
    }
}
