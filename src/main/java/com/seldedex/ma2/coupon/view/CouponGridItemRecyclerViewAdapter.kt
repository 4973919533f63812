/*
 * Binds coupon entries into grid cells. Each bind runs createView on a holder, which reads the
 * coupon at that position and styles the cell. It sizes the image by ratio, adds an extra 16dp
 * outer margin to the first two and last two positions, and starts the image load on a coroutine
 * scope owned by the holder. It then sets the favourite checkbox, the state overlay and the texts.
 * The checkbox writes the user's choice back into the shared item, so later binds of the same
 * coupon show it.
 */
package com.seldedex.ma2.coupon.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.seldedex.ma2.core.datetime.DatetimeProvider.changeFormat
import com.seldedex.ma2.coupon.R
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.coupon.databinding.ViewCouponGridItemBinding
import com.seldedex.ma2.util.imaging.ImagingUtil
import com.seldedex.ma2.view.ktx.applyVerticalBaseDimensionRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [RecyclerView.Adapter] that displays coupons as grid items.
 */
internal class CouponGridItemRecyclerViewAdapter(
    private val config: NautilusCouponConfig,
    itemViewConfig: CouponItemViewConfig,
    imageLoader: ImageLoader,
    private val couponList: List<CouponForView>
) : AbstractCouponRecyclerViewAdapter(
    config = config,
    itemViewConfig = itemViewConfig,
    imageLoader = imageLoader,
    couponList = couponList
) {

    /**
     * One holder is reused across positions, so every view it touches is reset on each bind rather
     * than only set when a value is present.
     */
    inner class CouponGridItemBindingHolder(binding: ViewCouponGridItemBinding): ItemBindingHolder<ViewCouponGridItemBinding>(binding) {

        /**
         * Each holder has its own Job, so cancelling one holder's loads leaves other holders'
         * loads running; launched loads run on the main thread.
         */
        private val loadImageScope = CoroutineScope(Job() + Dispatchers.Main)

        /**
         * Holds the load started by the latest bind, so the next bind can cancel it.
         */
        private var loadImageJob: Job? = null

        override fun createView(position: Int) {
            val item = itemList[position]

            // Applies XML_IMAGE_VIEW_COUPON_RATIO to the coupon image inside the cell's constraint
            // layout.
            binding.root.findViewById<ConstraintLayout>(R.id.constraint).applyVerticalBaseDimensionRatio(binding.imageViewCoupon, XML_IMAGE_VIEW_COUPON_RATIO)

            itemView.layoutParams?.let {
                if (it is RecyclerView.LayoutParams) {
                    // The dp value is converted by hand, so at density 2.0 positions 0 and 1 get
                    // 32 px; every other position uses the coupon_vertical_margin dimension.
                    val topMargin =
                        if (position == 0 || position == 1) {
                            (16 * itemView.context.resources.displayMetrics.density).toInt()
                        } else {
                            itemView.context.resources.getDimensionPixelSize(R.dimen.coupon_vertical_margin)
                        }
                    it.topMargin = topMargin

                    // With 10 coupons, lastIndex is 9, so positions 8 and 9 get the 16dp bottom
                    // margin; all others get 0.
                    val bottomMargin =
                        if (position == couponList.lastIndex
                            || position == couponList.lastIndex -1
                        ) {
                            (16 * itemView.context.resources.displayMetrics.density).toInt()
                        } else {
                            0
                        }
                    it.bottomMargin = bottomMargin

                    // Assigning the params back makes the view apply the changed margins.
                    itemView.layoutParams = it
                }
            }

            // Cancelling before the new request or placeholder stops a slow load from an earlier
            // bind overwriting this coupon's image.
            loadImageJob?.cancel()
            // Image with the smallest sort number; images without one come last
            item.couponImageList?.minByOrNull {
                // With sort numbers 3, null and 1 the image with 1 wins; if every value is null,
                // the first image in the list wins. A null or empty list falls through to the
                // no-image drawable.
                it.sortNo ?: Int.MAX_VALUE
            }?.let {
                val imageRequest = ImageRequest.Builder(binding.root.context)
                    .data(it.imagePath)
                    .build()
                loadImageJob = loadImageScope.launch {
                    loadCouponImage(imageRequest, this@CouponGridItemBindingHolder)
                }
            } ?: binding.imageViewCoupon.setImageResource(itemViewConfig.noImageDrawableRes)

            //Favorite checkbox
            binding.checkboxFavorite.apply {
                // The listener is cleared first, so restoring the recycled checkbox state does not
                // fire it and report a favourite click that never happened.
                setOnCheckedChangeListener(null)
                isChecked = item.flagFavorite == true
                // The listener captures this bind's item, so a toggle updates the coupon now
                // shown. No one is notified when favoriteButtonClickListener is null.
                setOnCheckedChangeListener { _, isChecked ->
                    item.flagFavorite = isChecked
                    this.isChecked = isChecked
                    favoriteButtonClickListener?.onClick(view = this, coupon = item, isChecked = isChecked)
                }
            }

            //overlay
            when(item.couponState) {
                // Every branch sets visibility, so an overlay left by a previous coupon is hidden
                // for AVAILABLE and HEADER. USED and USED_LIMITED share the used drawable.
                CouponStateForView.AVAILABLE -> {
                    binding.imageViewOverlay.visibility = View.GONE
                }
                CouponStateForView.BEFORE -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.beforePublishOverlayDrawableRes)
                    }
                }
                CouponStateForView.LIMITED -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.expireOverlayDrawableRes)
                    }
                }
                CouponStateForView.USED,
                CouponStateForView.USED_LIMITED -> {
                    binding.imageViewOverlay.apply {
                        visibility = View.VISIBLE
                        setImageResource(itemViewConfig.usedOverlayDrawableRes)
                    }
                }
                CouponStateForView.HEADER -> {
                    binding.imageViewOverlay.visibility = View.GONE
                }
                else -> {}
            }

            //Available period
            binding.textViewEndDatetime.text = item.useEndDatetimeText
                ?.changeFormat(newFormat = itemViewConfig.availablePeriodTextFormat)

            //coupon image text
            binding.textViewTitle.run {
                // A null image text clears the text and hides the title, so a recycled cell never
                // shows the previous coupon's text.
                item.couponImageText
                    ?.let {
                        text = it
                        visibility = View.VISIBLE
                    }
                    ?: run {
                        text = null
                        visibility = View.GONE
                    }
            }

            binding.checkboxFavorite.apply {
                // The drawable is rebuilt on every bind, with the remove drawable for checked
                // and the add drawable for unchecked, as in the other coupon adapters.
                buttonDrawable = ImagingUtil.createCheckboxStateListDrawable(
                    context = binding.root.context,
                    checkedResId = itemViewConfig.removeFavoriteDrawableRes,
                    uncheckedResId = itemViewConfig.addFavoriteDrawableRes
                )
            }

            // Click Listener
            binding.root.setOnClickListener {
                // Taps are ignored when itemClickListener is null.
                itemClickListener?.onItemClick(view = it, coupon = item)
            }
        }
    }

    /**
     * viewType is ignored, so every item uses the grid layout; the binding is not attached here
     * because RecyclerView adds the view itself.
     */
    override fun createItemViewBindingHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponGridItemBindingHolder(ViewCouponGridItemBinding.inflate(layoutInflater, parent, false))
    }

    companion object {
        private const val XML_IMAGE_VIEW_COUPON_RATIO = .75f
    }
}
