/*
 * Binds one coupon per row of a vertical coupon list, using the click hooks and item config from
 * AbstractCouponRecyclerViewAdapter. The adapter only inflates the row binding. Each holder's
 * createView then sizes the image area, sets the edge margins and loads the lowest-ordered coupon
 * image through Coil. It also restores the favorite checkbox, picks a state overlay and fills the
 * texts. Each holder keeps its latest image job, so a rebind cancels the previous load before
 * starting another.
 */
package com.seldedex.ma2.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.coupon.R
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.coupon.databinding.ViewCouponListItemBinding
import com.seldedex.ma2.util.imaging.ImagingUtil
import com.seldedex.ma2.view.ktx.applyVerticalBaseDimensionRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CouponListItemRecyclerViewAdapter(
    private val config: NautilusCouponConfig,
    itemViewConfig: AbstractCouponRecyclerViewAdapter.CouponItemViewConfig,
    imageLoader: ImageLoader,
    private val couponList: List<CouponForView>
) : AbstractCouponRecyclerViewAdapter(config, itemViewConfig, imageLoader, couponList) {

    override fun createItemViewBindingHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself once the holder is
        // returned.
        val binding: ViewCouponListItemBinding =
            ViewCouponListItemBinding.inflate(layoutInflater, parent, false)
        return CouponListItemBindingHolder(binding)
    }

    internal inner class CouponListItemBindingHolder(binding: ViewCouponListItemBinding) :
        ItemBindingHolder<ViewCouponListItemBinding>(binding) {

        private val loadImageScope = CoroutineScope(Job() + Dispatchers.Main)

        private var loadImageJob: Job? = null

        /**
         * Runs on every bind, including rebinds of a recycled holder, so values written here
         * replace those left by the previous coupon.
         */
        override fun createView(position: Int) {
            val couponForView = itemList[position]
            binding.constraint.applyVerticalBaseDimensionRatio(
                binding.imageViewCoupon,
                COUPON_HEIGHT_PER_WIDTH_RATIO
            )

            (itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
                // The first row gets a fixed 16dp top margin, converted with the screen density
                // (16 × 2.625 = 42 px). Other rows use the coupon_vertical_margin dimension.
                it.topMargin = when (position) {
                    // 表示順番の一番目の場合のみ16dpのマージンを設ける
                    0 -> (16F * itemView.context.resources.displayMetrics.density).toInt()
                    else -> itemView.context.resources.getDimensionPixelSize(
                        R.dimen.coupon_vertical_margin
                    )
                }
                // In a one-item list, position 0 is also lastIndex, so that row gets both the 16dp
                // top margin and the 16dp bottom margin.
                it.bottomMargin = when (position) {
                    // 表示順番の一番最後の場合のみマージンを設ける
                    couponList.lastIndex -> (16F * itemView.context.resources.displayMetrics.density).toInt()
                    else -> 0
                }
                itemView.layoutParams = it
            }

            // クーポン画像を読込む
            val couponImage = couponForView.couponImageList?.minByOrNull { couponImage ->
                couponImage.sortNo ?: Int.MAX_VALUE
            }
            // The cancel runs even when the new coupon has no image, so an earlier load cannot
            // later overwrite the no-image drawable.
            loadImageJob?.cancel()
            // The image with the smallest sortNo is chosen, and a missing sortNo ranks as
            // Int.MAX_VALUE: sortNo 3, null, 1 picks 1. A null or empty image list leaves
            // couponImage null, which shows the no-image drawable.
            if (couponImage == null) {
                // 画像がない場合はリソースから読み込む
                binding.imageViewCoupon.setImageResource(itemViewConfig.noImageDrawableRes)
            } else {
                val imageRequest = ImageRequest.Builder(binding.root.context)
                    .data(couponImage.imagePath)
                    .build()
                // A load started for an earlier bind is cancelled above and the view is cleared,
                // so a slow result cannot land on a recycled view after a newer one.
                binding.imageViewCoupon.setImageDrawable(null)
                val job = loadImageScope.launch {
                    // execute suspends until Coil finishes, and the block runs on the main
                    // dispatcher, so the drawable is written straight into the view.
                    val result = imageLoader.execute(imageRequest)
                    binding.imageViewCoupon.setImageDrawable(result.drawable)
                }
                loadImageJob = job
                if (job == null) {
                    binding.imageViewCoupon.setImageResource(itemViewConfig.noImageDrawableRes)
                }
            }

            val checkboxFavorite = binding.checkboxFavorite
            // The old listener is detached first, so restoring isChecked for this coupon does not
            // fire the callback bound to a previously shown coupon.
            checkboxFavorite.setOnCheckedChangeListener(null)
            checkboxFavorite.isChecked = couponForView.flagFavorite ?: false
            // A user toggle is written back into couponForView, so the state survives rebinding,
            // and is then reported to favoriteButtonClickListener.
            checkboxFavorite.setOnCheckedChangeListener { _, isChecked ->
                couponForView.flagFavorite = isChecked
                checkboxFavorite.isChecked = isChecked
                favoriteButtonClickListener?.onClick(checkboxFavorite, couponForView, isChecked)
            }

            // AVAILABLE and HEADER hide the overlay. BEFORE, USED/USED_LIMITED and LIMITED each
            // show their configured drawable. Any other state does not touch the overlay.
            when (couponForView.couponState) {
                CouponStateForView.AVAILABLE,
                CouponStateForView.HEADER -> {
                    binding.imageViewOverlay.visibility = View.GONE
                }

                CouponStateForView.BEFORE -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.beforePublishOverlayDrawableRes)
                    }
                }

                CouponStateForView.USED,
                CouponStateForView.USED_LIMITED -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.usedOverlayDrawableRes)
                    }
                }

                CouponStateForView.LIMITED -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.expireOverlayDrawableRes)
                    }
                }

                else -> {
                }
            }

            // Checked shows the remove-favorite image and unchecked shows the add-favorite image.
            checkboxFavorite.buttonDrawable =
                ImagingUtil.createCheckboxStateListDrawable(
                    context = binding.root.context,
                    checkedResId = itemViewConfig.removeFavoriteDrawableRes,
                    uncheckedResId = itemViewConfig.addFavoriteDrawableRes
                )

            // 利用可能期間テキストを表示
            binding.textViewEndDatetime.text =
                couponForView.useEndDatetimeText?.let { endDatetime ->
                    with(DatetimeProvider) {
                        // A null useEndDatetimeText sets the text to null. Otherwise the text is
                        // reformatted with availablePeriodTextFormat, passing no oldFormat.
                        endDatetime.changeFormat(oldFormat = null, newFormat = itemViewConfig.availablePeriodTextFormat)
                    }
                }

            // タイトルテキストを表示
            val imageText = couponForView.couponImageText
            with(binding.textViewTitle) {
                // Blank text such as spaces is treated like null, and GONE keeps the hidden title
                // from taking space.
                if (imageText.isNullOrBlank()) {
                    text = null
                    visibility = View.GONE
                } else {
                    text = couponForView.couponImageText
                    visibility = View.VISIBLE
                }
            }

            // アイテム全体へのクリックリスナーを設定
            binding.root.setOnClickListener {
                itemClickListener?.onItemClick(it, couponForView)
            }
        }
    }

    companion object {
        /**
         * Passed as the image's height-per-width ratio, so a 400 px wide image area pairs with 300
         * px of height.
         */
        private const val COUPON_HEIGHT_PER_WIDTH_RATIO: Float = 0.75f
    }
}
