/*
 * Binds a list of coupons to RecyclerView cells that show each coupon's title and image. Taps on a
 * cell's base view go to the optional listener with that row's coupon. Each holder is bound with
 * data binding once, when it is created, so onBindViewHolder only updates views that already
 * exist.
 */
package com.lv.imanara.custom.coupon

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.dortalor.R
import com.dortalor.databinding.CustomCellCategoryCouponBinding
import com.squareup.picasso.Picasso

class CategoryCouponListAdapter(val activity: MAActivity, private var list: List<CommonCoupon>) : RecyclerView.Adapter<CategoryCouponListAdapter.ViewHolder>() {

    /**
     * Set after construction; while it is null, taps on a cell do nothing.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(coupon: CommonCoupon)
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomCellCategoryCouponBinding? = null

        init {
            binding = DataBindingUtil.bind(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = list[position]
        // The click lambda captures this position's coupon, and rebinding a recycled holder
        // replaces the lambda, so a tap reports the coupon the cell currently shows.
        if (holder.binding != null && holder.binding!!.customCouponBase != null) {
            holder.binding!!.customCouponBase!!.setOnClickListener {
                listener?.onClick(coupon)
            }
        }

        if (holder.binding != null && holder.binding!!.customCouponTitle != null) {
            holder.binding!!.customCouponTitle!!.text = coupon.commonCouponTitle
        }

        // An empty or null URL loads the bundled no-image drawable directly; otherwise that
        // drawable is the placeholder while loading and the fallback on error.
        if (TextUtils.isEmpty(coupon.commonCouponImageUrl)) {
            Picasso.with(holder.view.context).load(R.drawable.no_image_menu_detail).into(holder.binding?.customCommonCouponImage)
        } else {
            Picasso.with(holder.view.context)
                .load(coupon.commonCouponImageUrl)
                .placeholder(R.drawable.no_image_menu_detail)
                .error(R.drawable.no_image_menu_detail)
                .into(holder.binding?.customCommonCouponImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_category_coupon, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Bounds-checked lookup: returns null for a negative position or one at or past the list size,
     * e.g. position 3 in a 3-item list.
     */
    fun getItem(position: Int): CommonCoupon? {
        return if (position >= 0 && list.size > position) {
            list[position]
        } else null
    }
}
