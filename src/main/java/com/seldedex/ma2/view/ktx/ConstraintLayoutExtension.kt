package com.seldedex.ma2.view.ktx

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * view の高さを幅 × ratio にする (幅を基準にした縦横比). view は 0dp (制約に合わせる) で置くこと.
 */
fun ConstraintLayout.applyVerticalBaseDimensionRatio(view: View, ratio: Float) {
    val set = ConstraintSet()
    set.clone(this)
    set.setDimensionRatio(view.id, "H,1:$ratio")
    set.applyTo(this)
}
