package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.seldedex.ma2.view.databinding.ViewLoadingBinding

/**
 * 読み込み中の表示 (くるくると「読み込み中」).
 */
class NautilusLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding: ViewLoadingBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this)
    }
}
