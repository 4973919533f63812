/*
 * Shows mile history entries in a RecyclerView, one inflated cell per entry with store name, mile
 * amount and purchase date and time. Both getItemCount and onBindViewHolder read getDisplayList(),
 * so the constructor's list sets both the row count and each row's content. The private helpers
 * turn raw strings into display text, falling back to a hyphen or blanks when a value is missing.
 */
package com.lv.imanara.kao.mile.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.result.entity.KaoMileHistory
import com.lv.imanara.custom.member.common.parseInt
import com.dortalor.R

internal class MileHistoryAdapter(private var list: List<KaoMileHistory>) :
    RecyclerView.Adapter<MileHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var context: Context = view.context
        internal var mile: TextView = view.findViewById(R.id.kao_mile_history_mile)
        internal var storeName: TextView = view.findViewById(R.id.kao_mile_history_store_name)
        internal var date: TextView = view.findViewById(R.id.kao_mile_history_date_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching to the RecyclerView, which adds the cell itself; the
        // parent still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.kao_cell_mile_history, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hyphen = holder.view.context.getString(R.string.kao_hyphen)
        val history = getDisplayList()[position]
        holder.storeName.text = history.mileGaveShop
        // When the mile value is null, empty or parseInt yields null, the hyphen string fills the
        // format argument instead.
        holder.mile.text = holder.view.context.getString(R.string.kao_mile_history_mile, displayMile(history.gaveMiles) ?: hyphen)
        holder.date.text = displayDateTime(history.purchaseDate, history.purchaseTime)
    }

    override fun getItemCount(): Int {
        return getDisplayList().size
    }

    private fun displayDateTime(date: String?, time: String?): String {
        // A missing date or time becomes an empty string, so the result may be one part with a
        // leading or trailing space, or a single space.
        return String.format("%s %s", displayDate(date) ?: "", displayTime(time) ?: "")
    }

    private fun displayDate(date: String?): String? {
        if (date == null || date.isEmpty()) {
            return null
        }
        return MADateTimeUtil.convertToJSTString(MADateTimeUtil.convertFromJSTString(date, "yyyyMMdd"), "yyyy.MM.dd")
    }

    private fun displayTime(time: String?): String? {
        if (time == null || time.isEmpty()) {
            return null
        }
        return MADateTimeUtil.convertToJSTString(MADateTimeUtil.convertFromJSTString(time, "HHmm"), "HH:mm")
    }

    private fun displayMile(rawValue: String?): String? {
        if (rawValue == null || rawValue.isEmpty()) {
            return null
        }
        return getNumberFormatString(rawValue)
    }

    /**
     * %,d adds the default locale's grouping separators, e.g. "12345" becomes "12,345" in an
     * English locale.
     */
    private fun getNumberFormatString(numStr: String): String? {
        return numStr.parseInt()?.let { String.format("%,d", it) }
    }

    fun getDisplayList(): List<KaoMileHistory> {
        return list
    }
}
