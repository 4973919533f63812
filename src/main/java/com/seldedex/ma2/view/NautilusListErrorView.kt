package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.seldedex.ma2.view.databinding.ViewListErrorBinding

/**
 * 一覧を読み込めなかったときの表示.
 */
class NautilusListErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ViewListErrorBinding = ViewListErrorBinding.inflate(LayoutInflater.from(context), this)
}
