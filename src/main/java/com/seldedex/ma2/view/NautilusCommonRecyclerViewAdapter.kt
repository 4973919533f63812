package com.seldedex.ma2.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.ImageLoader

/**
 * ViewBinding の行を並べる一覧の基底. 行は ItemBindingHolder.createView で位置ごとに作る.
 */
abstract class NautilusCommonRecyclerViewAdapter<T>(
    protected val imageLoader: ImageLoader,
    protected val itemList: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class ItemBindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
        abstract fun createView(position: Int)
    }

    protected abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(LayoutInflater.from(parent.context), parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemBindingHolder<*>)?.createView(position)
    }

    override fun getItemCount(): Int = itemList.size
}
