/*
 * Binds Kao mile campaigns to RecyclerView cells, each showing the campaign image and an entered
 * or not-entered badge. A tap passes that cell's campaign to the optional listener.
 * updateEntryStatus rewrites one item's stored status and redraws the list, so the badge changes
 * on the next bind.
 */
package com.lv.imanara.kao.mile.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.kaomile.api.KaoCampaignInfo
import com.lv.imanara.custom.kaomile.api.KaoEntryResultInfo
import com.dortalor.R
import com.dortalor.databinding.CustomCellMileCampaignBinding
import com.squareup.picasso.Picasso

/**
 * Kaoマイルキャンペーン一覧
 */
class MileCampaignListAdapter(val activity: MAActivity, private var list: List<KaoCampaignInfo>) : RecyclerView.Adapter<MileCampaignListAdapter.ViewHolder>() {

    /**
     * This is read when a tap happens, so it can be set after cells are bound; while it is null,
     * taps do nothing.
     */
    var listener: OnItemClickListener? = null

    /**
     * クリックリスナー
     */
    interface OnItemClickListener {
        fun onClick(info: KaoCampaignInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_mile_campaign, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = list[position]
        // クリックリスナーのセット
        holder.binding?.customCellMileCampaignBase?.setOnClickListener {
            listener?.onClick(info)
        }
        // 画像のセット
        if (info.image_url.isNullOrEmpty()) {
            Picasso.with(holder.view.context).load(R.drawable.no_image_benefit_top).into(holder.binding?.customCellMileCampaignImage);
        } else {
            Picasso.with(holder.view.context)
                    .load(info.image_url)
                    .placeholder(R.drawable.no_image_benefit_top)
                    .error(R.drawable.no_image_benefit_top)
                    .into(holder.binding?.customCellMileCampaignImage)
        }
        // 応募状況画像のセット
        if (info.entry_status.isNullOrEmpty()) {
            holder.binding?.customCellMileCampaignEntryStatusImage?.visibility = View.GONE
        } else {
            holder.binding?.customCellMileCampaignEntryStatusImage?.let {
                it.visibility = View.VISIBLE
                if (info.entry_status == KaoMileUtils.EntryStatus.ALREADY_ENTRY.value) {
                    it.setImageResource(R.drawable.custom_kao_mile_campaign_entered)
                } else {
                    it.setImageResource(R.drawable.custom_kao_mile_campaign_not_entered)
                }
            }
        }
    }

    /**
     * 応募ステータスを更新する
     */
    fun updateEntryStatus(result: KaoEntryResultInfo, position: Int) {
        // Changes the stored item in place; position must be a valid index, or the list access
        // throws.
        list[position].apply {
            entry_status = KaoMileUtils.getEntryStatus(result)
        }
        // 表示を更新
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var view = view
        /**
         * DataBindingUtil.bind can return null, which is why every binding access is null-safe.
         */
        internal var binding: CustomCellMileCampaignBinding? = DataBindingUtil.bind(view)
    }
}
