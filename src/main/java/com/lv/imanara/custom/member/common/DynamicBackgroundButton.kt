/*
 * Gives a TextView an outlined, rounded-corner background in the given color resource, plus
 * padding derived from one shared margin dimension.
 */
package com.lv.imanara.custom.member.common

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dortalor.R

fun TextView.setupRoundedCorners(@ColorRes color: Int) {
    val radius = context.resources.getDimensionPixelSize(R.dimen.custom_button_corner_radius).toFloat()
    val strokeSize = context.resources.getDimensionPixelSize(R.dimen.custom_button_corner_stroke)

    // Only one entry is added, with an empty state set, which matches every state. Pressed and
    // normal therefore look the same, and the shape has only a corner radius and stroke set.
    val states = StateListDrawable()

    // 未押下時
    states.addState(intArrayOf(), android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = radius
        setStroke(strokeSize, ContextCompat.getColor(context, color))
    })

    // 内側余白
    val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.custom_margin_small) * 2
    // Horizontal padding is twice the margin and vertical padding is half of it, using integer
    // division. For example, a 9px margin gives 18px horizontal and 4px vertical.
    val paddingVertical = context.resources.getDimensionPixelSize(R.dimen.custom_margin_small) / 2

    setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    background = states
}
