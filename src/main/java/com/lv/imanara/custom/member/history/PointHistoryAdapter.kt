/*
 * Binds each PointHistory from the given list to a custom_cell_point_history row, filling store
 * name, status, points, date and reason. The list is held by reference, not copied, so the
 * activity's appends and clears show once it notifies the adapter. Each entry's status supplies
 * both the label string and a color resource that tints the status badge and the point text.
 */
package com.lv.imanara.custom.member.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.custom.member.common.setupRoundedCorners
import com.dortalor.R

class PointHistoryAdapter(private val list: List<PointHistory>) : RecyclerView.Adapter<PointHistoryAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_point_history,
                parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val point = list[position]
        holder.apply {
            storeName.text = point.storeName
            status.text = context.resources.getString(point.status.string)
            // Inside holder.apply the local val point shadows the holder's point TextView, so the
            // view has to be reached as this.point.
            this.point.text = context.getString(R.string.custom_point_history_point, point.point)
            date.text = point.displayDateTime()
            reason.text = point.reason

            // The color resource is resolved to a color value for setTextColor, while
            // setupRoundedCorners is given the resource id itself.
            val color = ContextCompat.getColor(context, point.status.color)
            status.setupRoundedCorners(point.status.color)
            status.setTextColor(color)
            this.point.setTextColor(color)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var context: Context = view.context
        internal var point: TextView = view.findViewById(R.id.custom_point_history_point)
        internal var status: TextView = view.findViewById(R.id.custom_point_history_status)
        internal var storeName: TextView = view.findViewById(R.id.custom_point_history_store_name)
        internal var date: TextView = view.findViewById(R.id.custom_point_history_date_time)
        internal var reason: TextView = view.findViewById(R.id.custom_point_history_reason)
    }
}
