/*
 * Shows a list of purchase history records, one row each with a display date, the shop name and an
 * inner list of the items bought. Each bind gives the row's inner RecyclerView a new
 * CustomCosmeticsHistoryItemAdapter built from that record's items. setList swaps in a whole new
 * list and redraws every row.
 */
package com.lv.imanara.custom.cosmetics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.cosmetics.api.result.PurchaseHistoryData
import com.dortalor.R

internal class CustomCosmeticsHistoryAdapter(private var list: List<PurchaseHistoryData>) : RecyclerView.Adapter<CustomCosmeticsHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var context: Context = view.context
        internal var dateText: TextView = view.findViewById(R.id.custom_cell_cosmetics_history_date)
        internal var shopNameText: TextView = view.findViewById(R.id.custom_cell_cosmetics_history_shop_name)
        internal var itemsRecyclerView: RecyclerView = view.findViewById(R.id.custom_cell_cosmetics_history_items)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCosmeticsHistoryAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_cosmetics_history, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomCosmeticsHistoryAdapter.ViewHolder, position: Int) {
        val data = list[position]
        // The stored date is parsed as a JST yyyyMMdd string and then reformatted for display. A
        // null date is passed on as an empty string rather than skipped.
        holder.dateText.text = MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMdd((data.date ?: "")))
        holder.shopNameText.text = data.shopName ?: ""
        // A new inner adapter is built on every bind, so a recycled row never keeps the items of
        // the record it showed before. A null items list shows an empty inner list.
        holder.itemsRecyclerView.adapter = CustomCosmeticsHistoryItemAdapter(data.items ?: emptyList())
    }

    /**
     * Only the reference is replaced and no diff is computed, so every visible row is rebound.
     */
    fun setList(listLocal: List<PurchaseHistoryData>) {
        this.list = listLocal
        this.notifyDataSetChanged()
    }
}
