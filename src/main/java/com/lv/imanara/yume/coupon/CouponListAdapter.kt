/*
 * Binds a mutable list of CustomCoupon records to RecyclerView cells inflated from the coupon cell
 * layout, and reaches each cell's views through a data binding kept on its ViewHolder.
 * onBindViewHolder first wires the three buttons to the shared listener and then takes one of two
 * paths. An invalid coupon hides most views, shows an invalid notice and returns early. A valid
 * coupon fills in the image, discount, expiration, SKU, supplement, button, cover and text views.
 * Because holders are recycled, each path sets the visibility of every view it relies on, and the
 * choice of button depends on the coupon status and on the reservation counts held by
 * CustomReNUInfo.
 */
package com.lv.imanara.yume.coupon

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.yume.common.CouponUtil
import com.lv.imanara.yume.common.isHidden
import com.lv.imanara.yume.coupon.common.CustomCoupon
import com.lv.imanara.yume.coupon.common.CustomCouponConst
import com.lv.imanara.yume.info.CustomReNUInfo
import com.dortalor.R
import com.dortalor.databinding.CustomYumeCellCouponBinding
import com.squareup.picasso.Picasso

/**
 * クーポン一覧 ListAdapter
 */
class CouponListAdapter(
    val context: Context,
    private val list: MutableList<CustomCoupon>
) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    /**
     * Holds the cell view and its binding. The binding is nullable, so every access below uses
     * safe calls, and a null binding leaves the cell untouched.
     */
    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        internal var binding: CustomYumeCellCouponBinding? = null

        init {
            // ViewDataBinding インスタンス作成
            binding = DataBindingUtil.bind(view)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing attachToRoot false leaves attaching the view to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_yume_cell_coupon, parent, false)
        return ViewHolder(view)
    }

    /**
     * The early return for invalid coupons skips everything below it, so the valid path must
     * restore any view the invalid path hid on an earlier coupon in the same recycled holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = list[position]
        val binding = holder.binding

        // Listeners are set again on every bind so that each closure captures the coupon at this
        // position rather than one a recycled holder showed before. All three buttons report the
        // same coupon.
        binding?.couponButton?.setOnClickListener {
            listener?.onClick(coupon)
        }
        binding?.couponButtonAssistance?.setOnClickListener {
            listener?.onClick(coupon)
        }
        binding?.couponButtonAssistanceBorderless?.setOnClickListener {
            listener?.onClick(coupon)
        }

        // 有効 / 無効
        if (!coupon.isValid) {
            // For an invalid coupon, isHidden(true) is applied to every content, accent and
            // over-quantity view. Only the invalid notice and, when it is non-empty, the coupon
            // name in its invalid-style view remain.
            binding?.couponImage?.isHidden(true)
            binding?.couponDiscountCategory?.isHidden(true)
            binding?.couponExpiration?.isHidden(true)
            binding?.couponSku?.isHidden(true)
            binding?.supplementalLayout?.isHidden(true)
            binding?.accentuation?.isHidden(true)
            binding?.couponCatchCopy?.isHidden(true)
            binding?.couponMakerSpec?.isHidden(true)
            binding?.couponName?.isHidden(true)
            binding?.couponBorder?.isHidden(true)
            binding?.couponOverQuantity?.isHidden(true)

            binding?.couponInvalidAttention?.isHidden(false)
            binding?.couponNameInvalid?.text = coupon.couponName
            binding?.couponNameInvalid?.isHidden(coupon.couponName.isNullOrEmpty())

            // The borderless assistance button is the only button left for invalid coupons, and it
            // takes its label from the Reserved status.
            val status = CustomCouponConst.Status.Reserved
            binding?.couponButton?.isHidden(true)
            binding?.couponButtonAssistance?.isHidden(true)
            binding?.couponButtonAssistanceBorderless?.isHidden(false)
            binding?.couponButtonAssistanceBorderless?.text = status.buttonLabel
            return
        }

        // Reverses the invalid path's isHidden calls for these views, since the holder may last
        // have shown an invalid coupon.
        binding?.supplementalLayout?.isHidden(false)
        binding?.couponImage?.isHidden(false)
        binding?.couponBorder?.isHidden(false)
        binding?.couponNameInvalid?.isHidden(true)
        binding?.couponInvalidAttention?.isHidden(true)

        // 商品画像 URL
        if (coupon.buttonImageUrl(context).isNullOrEmpty()) {
            Picasso.with(holder.view.context)
                    .load(R.drawable.custom_yume_no_image)
                    .into(binding?.couponImage)
        } else {
            Picasso.with(holder.view.context)
                    .load(CouponUtil.addUrlParamTimeStamp(coupon.buttonImageUrl(context)))
                    .placeholder(R.drawable.custom_yume_no_image)
                    .error(R.drawable.custom_yume_no_image)
                    .into(binding?.couponImage)
        }
        // A null discount yields a null label, which hides the category. The prefix, title and
        // suffix are filled in only when the label is non-empty.
        val couponDiscountLabel = coupon.discount?.label(coupon.couponPrice)
        binding?.couponDiscountCategory?.isHidden(couponDiscountLabel.isNullOrEmpty())
        if (!couponDiscountLabel.isNullOrEmpty()) {
            binding?.couponDiscountCategory?.visibility = View.VISIBLE
            binding?.couponDiscountPrefix?.text = coupon.discount?.prefix
            binding?.couponDiscountTitle?.text = coupon.discount?.title
            binding?.couponDiscountSuffix?.text = coupon.discount?.suffix
            binding?.couponDiscountLabel?.text = couponDiscountLabel
        }

        // 利用期間
        binding?.couponExpirationDate?.text = coupon.expiration
        // The title follows the expiration alone, while the whole block hides only when both texts
        // are empty. For example, an empty expiration with remaining "3" keeps the block but hides
        // the title.
        binding?.couponExpirationTitle?.isHidden(coupon.expiration.isNullOrEmpty())
        binding?.couponExpirationRemainingNumber?.text = coupon.remaining
        binding?.couponExpiration?.isHidden(coupon.expiration.isNullOrEmpty() && coupon.remaining.isNullOrEmpty())

        // クーポン ID
        binding?.couponSku?.text = coupon.currentSku(context) ?: coupon.substituteSku(context)
        binding?.couponSku?.isHidden(binding?.couponSku?.text.isNullOrEmpty())

        // The text colour depends on whether the displayed SKU equals the
        // custom_yume_coupon_invalid string: a match gives light pink, anything else navy blue.
        if (context.getString(R.string.custom_yume_coupon_invalid) != binding?.couponSku?.text) {
            binding?.couponSku?.setTextColor(ContextCompat.getColor(context, R.color.custom_yume_navy_blue))
        } else {
            binding?.couponSku?.setTextColor(ContextCompat.getColor(context, R.color.custom_yume_light_pink))
        }

        // 補足
        val status = coupon.status(context)
        binding?.supplementalLayout?.setBackgroundColor(status.supplementColor(context))
        binding?.supplementalText?.text = status.supplementTitle

        // ボタン表示制御①
        if (status == CustomCouponConst.Status.Normal &&
                CustomReNUInfo.getInstance(context).maxReservedCount <= CustomReNUInfo.getInstance(context).reservedCouponCount) {
            binding?.couponButton?.isHidden(true)
            binding?.couponButtonAssistance?.isHidden(true)
            binding?.couponButtonAssistanceBorderless?.isHidden(true)
            binding?.couponOverQuantity?.isHidden(false)
            binding?.couponOverQuantityText?.text = context.getString(R.string.custom_yume_coupon_over_quantity_label,
                    CustomReNUInfo.getInstance(context).maxReservedCount)
        } else {
            // ボタン表示制御②
            when (status.buttonStyle) {
                R.style.Custom_Yume_Button_Round -> {
                    binding?.couponButton?.isHidden(false)
                    binding?.couponButtonAssistance?.isHidden(true)
                    binding?.couponButtonAssistanceBorderless?.isHidden(true)
                    binding?.couponButton?.text = status.buttonLabel
                }
                R.style.Custom_Yume_Button_Round_Assistance -> {
                    binding?.couponButton?.isHidden(true)
                    binding?.couponButtonAssistance?.isHidden(false)
                    binding?.couponButtonAssistanceBorderless?.isHidden(true)
                    binding?.couponButtonAssistance?.text = status.buttonLabel
                }
                R.style.Custom_Yume_Button_Round_Assistance_Border -> {
                    binding?.couponButton?.isHidden(true)
                    binding?.couponButtonAssistance?.isHidden(true)
                    binding?.couponButtonAssistanceBorderless?.isHidden(false)
                    binding?.couponButtonAssistanceBorderless?.text = status.buttonLabel
                }
            }
            binding?.couponOverQuantity?.isHidden(true)
        }

        // 使用済みステータスレイヤー判別
        if (status == CustomCouponConst.Status.Printed) {
            binding?.cover?.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_FILTER_LIGHT))
        } else {
            binding?.cover?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        }

        // アクセント表示制御
        binding?.accentuation?.isHidden(!coupon.isFullScreen)

        // For an isEPop coupon all three text views hide. Otherwise each one shows only when its
        // text is non-empty.
        if (coupon.isEPop) {
            binding?.couponCatchCopy?.isHidden(true)
            binding?.couponMakerSpec?.isHidden(true)
            binding?.couponName?.isHidden(true)
        } else {
            // 商品キャッチコピー
            binding?.couponCatchCopy?.text = coupon.catchCopy
            binding?.couponCatchCopy?.isHidden(coupon.catchCopy.isNullOrEmpty())

            // メーカー種別
            binding?.couponMakerSpec?.text = coupon.specMaker
            binding?.couponMakerSpec?.isHidden(coupon.specMaker.isNullOrEmpty())

            // 商品名
            binding?.couponName?.text = coupon.couponName
            binding?.couponName?.isHidden(coupon.couponName.isNullOrEmpty())
        }
    }

    /**
     * タップ時のクリックリスナー
     */
    var listener: CouponListClickListener? = null

    /**
     * Receives the coupon of whichever of the cell's three buttons was tapped.
     */
    interface CouponListClickListener {
        fun onClick(coupon: CustomCoupon)
    }
}
