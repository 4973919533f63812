/*
 * Shows coupon SKUs as rows, each with an image, the SKU's spec text and a checkbox, and keeps
 * exactly one row chosen. A tap on a row or its checkbox stores that row's position and redraws
 * the whole list, so only that row shows as checked. The owner reads the choice through
 * getCheckedPosition.
 */
package com.lv.imanara.yume.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.yume.common.CouponUtil
import com.lv.imanara.yume.coupon.common.CustomCouponSku
import com.dortalor.R
import com.dortalor.databinding.CustomYumeCellCouponSkuBinding
import com.squareup.picasso.Picasso

class CouponSelectSkuAdapter(val context:Context, private val list:List<CustomCouponSku>) : RecyclerView.Adapter<CouponSelectSkuAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first row is checked before any tap. It stays 0 even when the list is
     * empty.
     */
    private var checkedPosition = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.custom_yume_cell_coupon_sku, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sku = list[position]

        // Each bind sets the checkbox either way, so a reused holder never keeps the check state
        // of its previous row.
        holder.binding?.checkBox?.isChecked = position == checkedPosition
        val clickListener = View.OnClickListener {
            // The captured position stays correct because every tap rebinds all rows and so
            // replaces every listener.
            checkedPosition = position
            // Rebinding every row is what clears the check on the row that was selected before.
            notifyDataSetChanged()
        }
        holder.binding?.container?.setOnClickListener(clickListener)
        holder.binding?.checkBox?.setOnClickListener(clickListener)
        Picasso.with(holder.view.context).load(CouponUtil.addUrlParamTimeStamp(sku.imageUrl(context))).into(holder.binding?.skuImage)
        holder.binding?.skuTitle?.text = sku.spec
    }

    fun getCheckedPosition() = checkedPosition

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomYumeCellCouponSkuBinding? = null

        init {
            binding = DataBindingUtil.bind(view)
        }
    }
}
