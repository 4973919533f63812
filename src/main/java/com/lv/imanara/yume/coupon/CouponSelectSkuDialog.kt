/*
 * Lets the user pick one SKU of a coupon and passes the pair back. The two-argument constructor
 * stores the coupon and its SKU list as JSON strings in the fragment arguments. onCreateDialog
 * parses them back and builds a transparent, full-size alert dialog whose list uses
 * CouponSelectSkuAdapter. Pressing the SKU button reads the checked position and reports coupon
 * and SKU to the host activity's listener, set in onAttach, and to the target fragment if it
 * implements the interface. It then dismisses.
 */
package com.lv.imanara.yume.coupon

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponSku
import com.dortalor.R
import com.dortalor.databinding.CustomYumeDialogCouponSelectSkuBinding

class CouponSelectSkuDialog : DialogFragment {

    companion object {
        private const val ARG_KEY_COUPON_SKU = "ARG_KEY_COUPON_SKU"
        private const val ARG_KEY_COUPON = "ARG_KEY_COUPON"
        /**
         * The type tokens keep the generic List element type for Gson, which Kotlin's erased List
         * type would lose at runtime.
         */
        private val TYPE_SKU = object: TypeToken<List<CustomCouponSku>>(){}.type
        private val TYPE_COUPON = object: TypeToken<CustomCoupon>(){}.type
    }

    private lateinit var binding: CustomYumeDialogCouponSelectSkuBinding
    private lateinit var adapter: CouponSelectSkuAdapter
    private var listener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(coupon: CustomCoupon, couponSku: CustomCouponSku)
    }

    /**
     * The framework calls this no-argument form when it recreates the fragment. The data then
     * comes only from the restored arguments.
     */
    constructor() : super()

    /**
     * Data goes into the arguments bundle rather than fields so it survives the fragment being
     * recreated.
     */
    constructor(coupon: CustomCoupon, couponSku: List<CustomCouponSku>) {
        arguments = Bundle()
        arguments?.putString(ARG_KEY_COUPON_SKU, Gson().toJson(couponSku, TYPE_SKU))
        arguments?.putString(ARG_KEY_COUPON, Gson().toJson(coupon, TYPE_COUPON))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_yume_dialog_coupon_select_sku, null, false)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        val list = Gson().fromJson<List<CustomCouponSku>>(arguments?.getString(ARG_KEY_COUPON_SKU), TYPE_SKU)
        val coupon = Gson().fromJson<CustomCoupon>(arguments?.getString(ARG_KEY_COUPON), TYPE_COUPON)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)

        // The adapter is only created when a context exists. The isInitialized check in the button
        // handler depends on this.
        context?.let {
            adapter = CouponSelectSkuAdapter(it, list)
            binding.recycler.adapter = adapter
            val decoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(it, R.drawable.custom_yume_dialog_divider)
            decoration.setDrawable(drawable!!)
            binding.recycler.addItemDecoration(decoration)
        }

        binding.skuButton.setOnClickListener {
            // This falls back to 0 without an adapter. In both cases the list must not be empty,
            // or list[index] throws.
            val index = if (::adapter.isInitialized) adapter.getCheckedPosition() else 0
            val sku = list[index]
            // If both the activity and the target fragment implement OnClickListener, both receive
            // the same selection.
            listener?.onClick(coupon, sku)

            val target = targetFragment
            if (target is OnClickListener) {
                target.onClick(coupon, sku)
            }

            dismiss()
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host activity does not implement OnClickListener. In that case
        // only a target fragment gets the result.
        listener = context as? OnClickListener
    }
}
