package com.seldedex.ma2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.seldedex.ma2.view.databinding.ViewListLoadStateBinding

/**
 * 一覧の上に重ねる状態表示. 読み込み中・空・エラーのどれか一つを出すか、何も出さない.
 * 再読み込みボタンは onReload を呼ぶ.
 */
class NautilusListStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val binding = ViewListLoadStateBinding.inflate(LayoutInflater.from(context), this)

    var onReload: (() -> Unit)? = null

    init {
        binding.viewEmpty.binding.viewButtonEmptyReload.setOnClickListener { onReload?.invoke() }
        binding.viewError.binding.viewButtonErrorReload.setOnClickListener { onReload?.invoke() }
    }

    fun showLoading() = show(binding.viewLoading)

    fun showEmpty() = show(binding.viewEmpty)

    fun showError(message: String?) {
        binding.viewError.binding.viewTextErrorMessage.text = message
        show(binding.viewError)
    }

    fun hide() = show(null)

    private fun show(target: View?) {
        listOf(binding.viewLoading, binding.viewEmpty, binding.viewError).forEach {
            it.visibility = if (it === target) View.VISIBLE else View.GONE
        }
        visibility = if (target == null) View.GONE else View.VISIBLE
    }
}
