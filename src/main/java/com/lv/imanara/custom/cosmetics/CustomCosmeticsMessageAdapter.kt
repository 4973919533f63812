/*
 * Shows a list of GetMessageData entries in a RecyclerView, with one row per entry giving its
 * date, shop name and message text. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its three text views once. onBindViewHolder then fills those views from the entry at
 * the given position. setList swaps in a new backing list and asks for a full redraw.
 */
package com.lv.imanara.custom.cosmetics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.cosmetics.api.result.GetMessageData
import com.dortalor.R

class CustomCosmeticsMessageAdapter(private var list: List<GetMessageData>) : RecyclerView.Adapter<CustomCosmeticsMessageAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The attach flag is false because the RecyclerView attaches the row itself; attaching
        // here as well would add the view twice.
        val view : View =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_cosmetics_message, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null date is passed on as an empty string, so the conversion is always given a non-null
     * string; what it shows in that case depends on MADateTimeUtil.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // DATA
        val data = list[position]
        // UI
        holder.dateText.text =
            MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMdd(data.date ?: ""))
        holder.shopNameText.text = data.shopName
        holder.messageText.text = data.message
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var context: Context
        internal var dateText: TextView
        internal var shopNameText: TextView
        internal var messageText: TextView

        init {
            context = view.context
            dateText = view.findViewById(R.id.custom_cell_cosmetics_message_date)
            shopNameText = view.findViewById(R.id.custom_cell_cosmetics_message_shop_name)
            messageText = view.findViewById(R.id.custom_cell_cosmetics_message_message)
        }
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy. notifyDataSetChanged
     * rebinds every visible row, since nothing tracks which entries changed.
     */
    fun setList(listLocal: List<GetMessageData>) {
        list = listLocal
        notifyDataSetChanged()
    }

}
