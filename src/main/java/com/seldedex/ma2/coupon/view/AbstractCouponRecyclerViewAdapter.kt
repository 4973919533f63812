package com.seldedex.ma2.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader

import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.view.NautilusCommonRecyclerViewAdapter
import com.seldedex.ma2.view.databinding.ViewNautilusCommonListHeaderBinding

/**
 * Base adapter for coupon lists. Rows whose headerTitle is set become header rows. All other rows
 * are built by the subclass through createItemViewBindingHolder.
 */
abstract class AbstractCouponRecyclerViewAdapter(
    private val config: NautilusCouponConfig,
    protected val itemViewConfig: CouponItemViewConfig,
    imageLoader: ImageLoader,
    couponList: List<CouponForView>
) : NautilusCommonRecyclerViewAdapter<CouponForView>(imageLoader, couponList) {

    /**
     * Set through the public setters. Passing null clears the listener.
     */
    protected var useButtonClickListener: OnUseButtonClickListener? = null
    protected var noticeTextClickClickListener: OnNoticeTextClickClickListener? = null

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

    /**
     * Final so the header/item split is kept in step with getItemViewType.
     */
    final override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 must match the header value returned by getItemViewType. Every other
            // type goes to the subclass.
            0 -> {
                val binding = ViewNautilusCommonListHeaderBinding.inflate(layoutInflater, parent, false)
                HeaderBindingHolder(binding)
            }
            else -> createItemViewBindingHolder(layoutInflater, parent, viewType)
        }
    }

    /**
     * Final so subclasses cannot change which rows are headers. They only supply the item holder.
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
     * Called for every non-header view type. With the shown getItemViewType this is only
     * VIEW_TYPE_ITEM.
     */
    protected abstract fun createItemViewBindingHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    interface CouponItemViewConfig {
        fun getNoImageDrawableRes(): Int
        fun getUseButtonText(): String
        fun getCloseButtonText(): String
        fun getCouponUsableText(): String
        fun getAvailablePeriodTextFormat(): String
        fun getShowUseConditionButtonText(): String
        fun getShowCouponUsageText(): String
        fun getUnlimitUseButtonText(): String
        fun getAddFavoriteDrawableRes(): Int
        fun getRemoveFavoriteDrawableRes(): Int
        fun getBeforePublishOverlayDrawableRes(): Int
        fun getExpireOverlayDrawableRes(): Int
        fun getUsedOverlayDrawableRes(): Int
    }

    interface OnUseButtonClickListener {
        fun onClick(v: View, coupon: CouponForView)
    }

    interface OnNoticeTextClickClickListener {
        fun onClick(v: View, coupon: CouponForView)
    }
}
