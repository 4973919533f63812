package com.lv.imanara.custom.benefits

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.dortalor.R
import com.dortalor.databinding.CustomCellCategoryBenefitBinding
import com.squareup.picasso.Picasso

class CategoryBenefitListAdapter(val activity: MAActivity, private var list: List<BenefitData>) : RecyclerView.Adapter<CategoryBenefitListAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(benefit: BenefitData)
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomCellCategoryBenefitBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val benefit = list[position]
        // A view that did not bind to the data-binding layout is left as inflated.
        val binding = holder.binding ?: return
        binding.customBenefitBase.setOnClickListener {
            // The listener is read at click time, so one set after binding still receives clicks.
            listener?.onClick(benefit)
        }

        // 画像の縦横比（未設定・数値でない場合はレイアウトのまま）
        benefit.benefitImageAspectRatio?.toFloatOrNull()?.let {
            binding.customBenefitImageLayout.setAspectRate(it)
        }

        if (TextUtils.isEmpty(benefit.benefitImage)) {
            // With no URL the placeholder is loaded directly; otherwise it shows while loading and
            // again on failure.
            Picasso.with(holder.view.context).load(R.drawable.no_image_benefit_top).into(binding.customBenefitImage)
        } else {
            Picasso.with(holder.view.context)
                .load(benefit.benefitImage)
                .placeholder(R.drawable.no_image_benefit_top)
                .error(R.drawable.no_image_benefit_top)
                .into(binding.customBenefitImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false lets RecyclerView attach the view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_cell_category_benefit, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
