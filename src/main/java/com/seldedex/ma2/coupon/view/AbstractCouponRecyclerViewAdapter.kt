/*
 * Serves as the abstract base adapter for coupon lists that mix section-header rows and coupon
 * rows in one list. getItemViewType gives view type 0 to entries that carry a headerTitle and 1 to
 * all others. createViewHolder builds a HeaderBindingHolder for type 0 and hands every other type
 * to the subclass's createItemViewBindingHolder. Callers register listeners through setters. The
 * click-listener factories read those listener fields only when a tap happens, so a listener set
 * after binding still receives later taps.
 */
package com.seldedex.ma2.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.request.ImageRequest

import com.seldedex.ma2.coupon.R
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.view.NautilusCommonRecyclerViewAdapter
import com.seldedex.ma2.view.databinding.ViewNautilusCommonListHeaderBinding

/**
 * Takes item strings and drawables from itemViewConfig, and passes the image loader and list up to
 * the common adapter, which provides imageLoader and itemList here.
 */
abstract class AbstractCouponRecyclerViewAdapter(
    private val config: NautilusCouponConfig,
    protected val itemViewConfig: CouponItemViewConfig,
    imageLoader: ImageLoader,
    couponList: List<CouponForView>
) : NautilusCommonRecyclerViewAdapter<CouponForView>(imageLoader, couponList) {

    /**
     * Each listener stays null until its setter is called, and taps routed to a null listener are
     * dropped.
     */
    protected var useButtonClickListener: OnUseButtonClickListener? = null
    protected var noticeTextClickClickListener: OnNoticeTextClickClickListener? = null
    protected var favoriteButtonClickListener: OnFavoriteButtonClickListener? = null
    protected var itemClickListener: OnItemClickListener? = null

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        const val FIX_ASPECT_RATIO = 0.75f
    }

    fun setOnUseButtonClickListener(listener: OnUseButtonClickListener?) {
        this.useButtonClickListener = listener
    }

    fun setOnNoticeTextClickClickListener(listener: OnNoticeTextClickClickListener?) {
        this.noticeTextClickClickListener = listener
    }

    fun setOnFavoriteButtonClickListener(listener: OnFavoriteButtonClickListener?) {
        this.favoriteButtonClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * 利用ボタン (回数制限あり・なし) のタップを OnUseButtonClickListener に渡すリスナー.
     */
    protected fun useButtonClickListener(button: View, holder: RecyclerView.ViewHolder, coupon: CouponForView) =
        View.OnClickListener { useButtonClickListener?.onClick(button, coupon) }

    /**
     * Sends taps to the same OnUseButtonClickListener as the limited button, so the listener can
     * tell the two apart only by the button view or the coupon.
     */
    protected fun unlimitedUseButtonClickListener(button: View, holder: RecyclerView.ViewHolder, coupon: CouponForView) =
        View.OnClickListener { useButtonClickListener?.onClick(button, coupon) }

    /**
     * 利用条件のタップを OnNoticeTextClickClickListener に渡すリスナー.
     */
    protected fun useConditionClickListener(holder: RecyclerView.ViewHolder, coupon: CouponForView) =
        View.OnClickListener { noticeTextClickClickListener?.onClick(it, coupon) }

    /**
     * クーポン画像を読み込んで行の image_view_coupon に出す. 読めなければ画像なしの絵にする.
     */
    protected suspend fun loadCouponImage(request: ImageRequest, holder: RecyclerView.ViewHolder) {
        // execute suspends until the request finishes, and drawable is null when the result
        // carries no image.
        val drawable = imageLoader.execute(request).drawable
        // Returns quietly when the row's layout has no image_view_coupon.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.image_view_coupon) ?: return
        if (drawable != null) imageView.setImageDrawable(drawable) else imageView.setImageResource(itemViewConfig.noImageDrawableRes)
    }

    /**
     * Binds a header row by copying the headerTitle of the entry at the bound position into the
     * header text.
     */
    inner class HeaderBindingHolder(binding: ViewNautilusCommonListHeaderBinding) :
        ItemBindingHolder<ViewNautilusCommonListHeaderBinding>(binding) {
        override fun createView(position: Int) {
            binding.textHeaderTitle.text = itemList[position].headerTitle
        }
    }

    /**
     * Declared final so view type 0 always inflates the shared list header, whatever the subclass
     * does.
     */
    final override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ViewNautilusCommonListHeaderBinding.inflate(layoutInflater, parent, false)
                HeaderBindingHolder(binding)
            }
            else -> createItemViewBindingHolder(layoutInflater, parent, viewType)
        }
    }

    /**
     * Declared final so the header-or-item choice stays in one place; an entry with a non-null
     * headerTitle gives 0, and one with a null headerTitle gives 1.
     */
    final override fun getItemViewType(position: Int): Int {
        // Entries carrying a header title are shown as section headers (view type 0)
        return if (itemList[position].headerTitle != null) {
            0
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Receives every view type except 0, which in this class is only VIEW_TYPE_ITEM (1).
     */
    protected abstract fun createItemViewBindingHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Implementations supply the texts and drawable resource ids that item rows show, including
     * the placeholder used when a coupon image fails to load.
     */
    interface CouponItemViewConfig {
        val noImageDrawableRes: Int
        val useButtonText: String
        val closeButtonText: String
        val couponUsableText: String
        val availablePeriodTextFormat: String
        val showUseConditionButtonText: String
        val showCouponUsageText: String
        val unlimitUseButtonText: String
        val addFavoriteDrawableRes: Int
        val removeFavoriteDrawableRes: Int
        val beforePublishOverlayDrawableRes: Int
        val expireOverlayDrawableRes: Int
        val usedOverlayDrawableRes: Int
    }

    interface OnUseButtonClickListener {
        fun onClick(v: View, coupon: CouponForView)
    }

    interface OnNoticeTextClickClickListener {
        fun onClick(v: View, coupon: CouponForView)
    }

    interface OnFavoriteButtonClickListener {
        fun onClick(view: View, coupon: CouponForView, isChecked: Boolean)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, coupon: CouponForView)
    }
}
