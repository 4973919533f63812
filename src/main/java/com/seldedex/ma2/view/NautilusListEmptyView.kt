package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.seldedex.ma2.view.databinding.ViewListEmptyBinding

/**
 * 一覧が空のときの表示.
 */
class NautilusListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding: ViewListEmptyBinding = ViewListEmptyBinding.inflate(LayoutInflater.from(context), this)
}
