/*
 * Shows the items of one purchase, each with its name and, when known, a count formatted through a
 * string resource. It serves as the inner list of each purchase history row.
 */
package com.lv.imanara.custom.cosmetics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.custom.cosmetics.api.result.PurchaseHistoryItem
import com.dortalor.R

/**
 * The list is fixed at construction because there is no setter. The parent row supplies new data
 * by creating a new adapter.
 */
internal class CustomCosmeticsHistoryItemAdapter(private var list: List<PurchaseHistoryItem>) : RecyclerView.Adapter<CustomCosmeticsHistoryItemAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var context: Context = view.context
        internal var itemNameText: TextView = view.findViewById(R.id.custom_cell_cosmetics_history_item_item_name)
        internal var itemCountText: TextView = view.findViewById(R.id.custom_cell_cosmetics_history_item_item_count)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCosmeticsHistoryItemAdapter.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_cosmetics_history_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomCosmeticsHistoryItemAdapter.ViewHolder, position: Int) {
        val item = list[position]
        holder.itemNameText.text = item.itemName
        // The count text is set only when itemCount is non-null. Otherwise the view is left as it
        // was.
        item.itemCount?.let {
            holder.itemCountText.text = holder.context.getString(R.string.custom_cosmetics_history_total_item, item.itemCount)
        }
    }
}
