/*
 * Fills one detail-style coupon row for a list: the adapter inflates the same item binding for
 * every row and wraps it in an inner holder whose createView writes one CouponForView from
 * itemList into the views. createView sets the shared fields first (dates, title, image, favorite
 * checkbox, notice link), then picks an overlay from couponState and shows or hides sections from
 * couponViewType. Coupon and barcode images load through the adapter's Coil imageLoader in
 * coroutines on a scope owned by each holder. The holder keeps the last job of each kind, so a
 * later bind cancels it before the views are reused. Click handling goes through listeners and
 * listener factories inherited from AbstractCouponRecyclerViewAdapter.
 */
package com.seldedex.ma2.coupon.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.seldedex.ma2.core.datetime.DatetimeProvider
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import com.seldedex.ma2.coupon.databinding.ViewCouponListDetailItemBinding
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.imaging.ImagingUtil
import com.seldedex.ma2.view.ktx.applyVerticalBaseDimensionRatio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hands the config, view config, image loader and coupon list to the base adapter and only
 * supplies the row holder.
 */
internal class CouponListDetailItemRecyclerViewAdapter(
    private val config: NautilusCouponConfig,
    itemViewConfig: AbstractCouponRecyclerViewAdapter.CouponItemViewConfig,
    imageLoader: ImageLoader,
    couponList: List<CouponForView>,
) :
    AbstractCouponRecyclerViewAdapter(config, itemViewConfig, imageLoader, couponList) {

    /**
     * viewType is not read, so every row, headers included, gets this layout. Passing false to
     * inflate leaves attaching the view to RecyclerView.
     */
    override fun createItemViewBindingHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ViewCouponListDetailItemBinding.inflate(layoutInflater, parent, false)

        return CouponListDetailItemBindingHolder(binding)
    }

    /**
     * Inner class so it can read itemList, itemViewConfig, imageLoader and the click listeners of
     * the enclosing adapter.
     */
    inner class CouponListDetailItemBindingHolder(binding: ViewCouponListDetailItemBinding) :
        ItemBindingHolder<ViewCouponListDetailItemBinding>(binding) {

        /**
         * One scope per holder, running on Dispatchers.Main so launched loads can write to this
         * row's image views directly.
         */
        private val loadImageScope = CoroutineScope(Job() + Dispatchers.Main)

        /**
         * Kept so the next createView can cancel a coupon image load still running for the coupon
         * shown before.
         */
        private var loadImageJob: Job? = null

        /**
         * Set by loadBarcodeImagePath and cancelled at the start of the barcode section of the
         * next createView.
         */
        private var loadBarcodeJob: Job? = null

        /**
         * Holders are recycled, so each view this method reaches has to be set or hidden on every
         * call; a value left out would keep what the previous coupon wrote into that view.
         */
        override fun createView(position: Int) {
            val coupon = itemList[position]

            // A null useEndDatetimeText clears the text. changeFormat is an extension declared in
            // DatetimeProvider, so it is only in scope inside with(DatetimeProvider).
            binding.textViewEndDatetime.text = coupon.useEndDatetimeText?.let {
                with(DatetimeProvider) {
                    it.changeFormat(newFormat = itemViewConfig.availablePeriodTextFormat)
                }
            }

            // With no couponImageText the title is cleared and set to GONE, so it takes no space
            // in the row.
            coupon.couponImageText?.let {
                binding.textViewTitle.text = it
                binding.textViewTitle.visibility = View.VISIBLE
            } ?: run {
                binding.textViewTitle.text = null
                binding.textViewTitle.visibility = View.GONE
            }

            binding.imageViewCoupon.visibility = View.GONE
            // The checkbox button drawable is rebuilt from the two configured favorite drawables
            // on every bind.
            binding.checkboxFavorite.buttonDrawable = ImagingUtil.createCheckboxStateListDrawable(
                binding.root.context,
                itemViewConfig.removeFavoriteDrawableRes,
                itemViewConfig.addFavoriteDrawableRes
            )
            binding.imageViewCoupon.visibility = View.VISIBLE

            // Ties the coupon image's proportions to the ratio 0.75f inside binding.constraint
            // through the shared view extension.
            binding.constraint.applyVerticalBaseDimensionRatio(
                binding.imageViewCoupon,
                0.75f
            )

            run {
                // Takes the image with the lowest sortNo; a null sortNo counts as Int.MAX_VALUE
                // and so sorts last. Example: sortNo values 3, null and 1 pick the entry with 1. A
                // null or empty list gives null.
                val couponImagePath =
                    coupon.couponImageList?.minByOrNull { it.sortNo ?: Int.MAX_VALUE }

                // The cancel runs before either branch, so a coupon with no image also stops a
                // pending load for the old coupon before the placeholder is set.
                loadImageJob?.cancel()
                if (couponImagePath != null) {
                    val request = ImageRequest.Builder(binding.root.context)
                        .data(couponImagePath.imagePath)
                        .build()
                    // Loading runs on the main dispatcher in a scope owned by this holder. A load
                    // started for an earlier binding is cancelled above, so it cannot finish after
                    // the holder is rebound.
                    loadImageJob = loadImageScope.launch {
                        loadCouponImage(request, this@CouponListDetailItemBindingHolder)
                    }
                } else {
                    // Placeholder shown when the coupon has no image entry.
                    binding.imageViewCoupon.setImageResource(itemViewConfig.noImageDrawableRes)
                }
            }

            // The old listener is removed first so setting isChecked for the new coupon does not
            // call the previous coupon's listener, which would rewrite that coupon's flagFavorite
            // and notify favoriteButtonClickListener.
            binding.checkboxFavorite.setOnCheckedChangeListener(null)
            // A null flagFavorite shows as unchecked.
            binding.checkboxFavorite.isChecked = coupon.flagFavorite ?: false
            binding.checkboxFavorite.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, b: Boolean) {
                    // Writes the choice back into the CouponForView in itemList, so a later rebind
                    // of this position shows the same state.
                    coupon.flagFavorite = b
                    binding.checkboxFavorite.isChecked = b

                    // Nothing is reported when favoriteButtonClickListener is null; the flag in
                    // the item is still updated.
                    favoriteButtonClickListener?.onClick(binding.checkboxFavorite, coupon, b)
                }
            })

            // Only whether noticeText is null is checked here; the link text shown is the
            // configured showUseConditionButtonText.
            if (coupon.noticeText == null) {
                binding.textViewNoticeText.visibility = View.GONE
                binding.textViewNoticeText.text = null
                binding.textViewNoticeText.setOnClickListener(null)
            } else {
                binding.textViewNoticeText.visibility = View.VISIBLE

                val text = SpannableStringBuilder()
                val span = UnderlineSpan()
                text.append(itemViewConfig.showUseConditionButtonText)
                // The underline spans the whole text, from 0 to text.length.
                text.setSpan(span, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.textViewNoticeText.text = text
                // The click listener comes from the base adapter's factory, built from this holder
                // and the coupon.
                binding.textViewNoticeText.setOnClickListener(useConditionClickListener(this, coupon))
            }

            // The guard keeps the log string from being built unless Plank's level allows debug
            // output.
            if (LogLevel.Debug.canLogging(Plank.logLevel)) {
                Timber.d("表示判定 couponId:${coupon.couponId} state:${coupon.couponState}")
            }

            // Chooses the overlay and the availability container from the state. AVAILABLE and
            // USED go on to the view-type sections, USED_LIMITED, LIMITED, BEFORE and HEADER
            // return early, and any other value, null included, goes on without touching the
            // overlay.
            when (coupon.couponState) {
                CouponStateForView.AVAILABLE -> {
                    binding.imageViewOverlay.visibility = View.GONE
                    binding.containerAvailable.visibility = View.VISIBLE
                }
                CouponStateForView.USED -> {
                    binding.imageViewOverlay.visibility = View.VISIBLE
                    binding.imageViewOverlay.setImageResource(itemViewConfig.usedOverlayDrawableRes)
                    // For a used coupon the container stays visible only for the barcode view
                    // types. Example: USED with LIMITED_BUTTON gives GONE, and USED with
                    // UNLIMITED_SHOW_BARCODE gives VISIBLE.
                    binding.containerAvailable.visibility = when (coupon.couponViewType) {
                        CouponViewType.UNLIMITED_TEXT_SHOW_BARCODE,
                        CouponViewType.LIMITED_TEXT_SHOW_BARCODE,
                        CouponViewType.UNLIMITED_SHOW_BARCODE -> View.VISIBLE

                        else -> View.GONE
                    }
                }
                CouponStateForView.USED_LIMITED -> {
                    binding.imageViewOverlay.visibility = View.VISIBLE
                    binding.imageViewOverlay.setImageResource(itemViewConfig.usedOverlayDrawableRes)
                    binding.containerAvailable.visibility = View.GONE
                    // The return ends createView here, so the barcode, end-date and button
                    // sections below are not updated for this coupon.
                    return
                }
                CouponStateForView.LIMITED -> {
                    binding.imageViewOverlay.visibility = View.VISIBLE
                    binding.imageViewOverlay.setImageResource(itemViewConfig.expireOverlayDrawableRes)
                    binding.containerAvailable.visibility = View.GONE
                    return
                }
                CouponStateForView.BEFORE -> {
                    binding.imageViewOverlay.visibility = View.VISIBLE
                    binding.imageViewOverlay.setImageResource(itemViewConfig.beforePublishOverlayDrawableRes)
                    binding.containerAvailable.visibility = View.GONE
                    return
                }
                // A header row hides both the overlay and the availability container.
                CouponStateForView.HEADER -> {
                    binding.imageViewOverlay.visibility = View.GONE
                    binding.containerAvailable.visibility = View.GONE
                    return
                }
                else -> {
                    // do nothing.
                }
            }

            // The usage text and its divider appear only for the UNLIMITED view type.
            when (coupon.couponViewType) {
                CouponViewType.UNLIMITED -> {
                    binding.textViewWithoutBarcode.visibility = View.VISIBLE
                    binding.textViewWithoutBarcode.text = itemViewConfig.showCouponUsageText
                    binding.viewWithoutBarcodeUpperDivider.visibility = View.VISIBLE
                }
                else -> {
                    binding.textViewWithoutBarcode.visibility = View.GONE
                    binding.viewWithoutBarcodeUpperDivider.visibility = View.GONE
                }
            }

            // A barcode load started for an earlier binding never lands on this one.
            loadBarcodeJob?.cancel()
            // The barcode section appears, already expanded, for the three show-barcode types;
            // this is why the toggle button below starts with closeButtonText.
            when (coupon.couponViewType) {
                CouponViewType.UNLIMITED_SHOW_BARCODE -> {
                    binding.containerBarcodeUpperDivider.visibility = View.VISIBLE
                    binding.containerBarcode.visibility = View.VISIBLE
                    // Only the text barcode types show the end date inside the barcode section.
                    binding.textViewUseEndDatetimeBarcode.visibility = View.GONE
                    // imageViewBarcode is cleared first, so with no barcode image path it does not
                    // show the previous coupon's barcode.
                    binding.imageViewBarcode.setImageDrawable(null)
                    coupon.barcodeImagePath?.let {
                        loadBarcodeImagePath(binding.imageViewBarcode, it)
                    }

                    // A null barcode leaves the text empty.
                    binding.textViewBarcode.text = coupon.barcode
                }
                CouponViewType.UNLIMITED_TEXT_SHOW_BARCODE, CouponViewType.LIMITED_TEXT_SHOW_BARCODE -> {
                    binding.containerBarcodeUpperDivider.visibility = View.VISIBLE
                    binding.containerBarcode.visibility = View.VISIBLE
                    binding.textViewUseEndDatetimeBarcode.visibility = View.VISIBLE
                    // Same formatting as textViewEndDatetime, written into the barcode section's
                    // own end-date view.
                    binding.textViewUseEndDatetimeBarcode.text =
                        coupon.useEndDatetimeText?.let {
                            with(DatetimeProvider) {
                                it.changeFormat(newFormat = itemViewConfig.availablePeriodTextFormat)
                            }
                        }
                    binding.imageViewBarcode.setImageDrawable(null)
                    coupon.barcodeImagePath?.let {
                        loadBarcodeImagePath(binding.imageViewBarcode, it)
                    }

                    binding.textViewBarcode.text = coupon.barcode
                }
                else -> {
                    binding.containerBarcodeUpperDivider.visibility = View.GONE
                    binding.containerBarcode.visibility = View.GONE
                    // The button section below also sets or clears this listener for every view
                    // type that gets there.
                    binding.buttonBarcode.setOnClickListener(null)
                }
            }

            // The separate end-date section appears only for UNLIMITED_TEXT and LIMITED_TEXT, with
            // couponUsableText as its label.
            when (coupon.couponViewType) {
                CouponViewType.UNLIMITED_TEXT, CouponViewType.LIMITED_TEXT -> {
                    binding.containerUseEndDatetimeUpperDivider.visibility = View.VISIBLE
                    binding.containerUseEndDatetime.visibility = View.VISIBLE
                    binding.textViewUseEndDatetime.text = coupon.useEndDatetimeText?.let {
                        with(DatetimeProvider) {
                            it.changeFormat(newFormat = itemViewConfig.availablePeriodTextFormat)
                        }
                    }
                    binding.textViewUseEndDatetimeText.text = itemViewConfig.couponUsableText
                }
                else -> {
                    binding.containerUseEndDatetimeUpperDivider.visibility = View.GONE
                    binding.containerUseEndDatetime.visibility = View.GONE
                }
            }

            // Chooses the button row: a use button for the button types, a barcode toggle for the
            // show-barcode types, neither for the rest. Each branch sets both buttons' visibility
            // and listeners so nothing carries over from a recycled row.
            when (coupon.couponViewType) {
                CouponViewType.UNLIMITED_BUTTON, CouponViewType.UNLIMITED_BUTTON_HIDE_BARCODE -> {
                    binding.buttonUpperDivider.visibility = View.VISIBLE
                    binding.buttonBarcode.visibility = View.GONE
                    binding.buttonBarcode.setOnClickListener(null)
                    binding.buttonUse.visibility = View.VISIBLE
                    binding.buttonUse.text = itemViewConfig.unlimitUseButtonText
                    // The listener is built by the base adapter's factory from the button, this
                    // holder and the coupon.
                    binding.buttonUse.setOnClickListener(
                        unlimitedUseButtonClickListener(
                            binding.buttonUse,
                            this,
                            coupon
                        )
                    )
                }
                CouponViewType.LIMITED_BUTTON, CouponViewType.LIMITED_BUTTON_HIDE_BARCODE -> {
                    binding.buttonUpperDivider.visibility = View.VISIBLE
                    binding.buttonBarcode.visibility = View.GONE
                    binding.buttonBarcode.setOnClickListener(null)
                    binding.buttonUse.visibility = View.VISIBLE
                    binding.buttonUse.text = itemViewConfig.useButtonText
                    // Same as the unlimited case but with useButtonText and the factory for
                    // limited use.
                    binding.buttonUse.setOnClickListener(useButtonClickListener(binding.buttonUse, this, coupon))
                }
                CouponViewType.UNLIMITED_SHOW_BARCODE -> {
                    binding.buttonUpperDivider.visibility = View.VISIBLE
                    binding.buttonBarcode.visibility = View.VISIBLE
                    binding.buttonBarcode.text = itemViewConfig.closeButtonText
                    // The container's current visibility is the toggle's state. Open: hide both
                    // and label the button unlimitUseButtonText. Closed: show both and label it
                    // closeButtonText.
                    binding.buttonBarcode.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (binding.containerBarcode.visibility != View.VISIBLE) {
                                binding.containerBarcodeUpperDivider.visibility = View.VISIBLE
                                binding.containerBarcode.visibility = View.VISIBLE

                                binding.buttonBarcode.text = itemViewConfig.closeButtonText
                            } else {
                                binding.containerBarcodeUpperDivider.visibility = View.GONE
                                binding.containerBarcode.visibility = View.GONE

                                binding.buttonBarcode.text = itemViewConfig.unlimitUseButtonText
                            }
                        }
                    })
                    binding.buttonUse.visibility = View.GONE
                    binding.buttonUse.setOnClickListener(null)
                }
                CouponViewType.UNLIMITED_TEXT_SHOW_BARCODE, CouponViewType.LIMITED_TEXT_SHOW_BARCODE -> {
                    binding.buttonUpperDivider.visibility = View.VISIBLE
                    binding.buttonBarcode.visibility = View.VISIBLE
                    binding.buttonBarcode.text = itemViewConfig.closeButtonText
                    // Same toggle as above, except that the closed label is useButtonText.
                    binding.buttonBarcode.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (binding.containerBarcode.visibility != View.VISIBLE) {
                                binding.containerBarcodeUpperDivider.visibility = View.VISIBLE
                                binding.containerBarcode.visibility = View.VISIBLE

                                binding.buttonBarcode.text = itemViewConfig.closeButtonText
                            } else {
                                binding.containerBarcodeUpperDivider.visibility = View.GONE
                                binding.containerBarcode.visibility = View.GONE

                                binding.buttonBarcode.text = itemViewConfig.useButtonText
                            }
                        }
                    })
                    binding.buttonUse.visibility = View.GONE
                    binding.buttonUse.setOnClickListener(null)
                }
                else -> {
                    // View types without buttons hide the whole row and drop both listeners.
                    binding.buttonUpperDivider.visibility = View.GONE
                    binding.buttonBarcode.visibility = View.GONE
                    binding.buttonBarcode.setOnClickListener(null)
                    binding.buttonUse.visibility = View.GONE
                    binding.buttonUse.setOnClickListener(null)
                }
            }
        }

        /**
         * Builds a Coil request for the path and launches it on the holder's scope, storing the
         * job in loadBarcodeJob so the next bind can cancel it. The target view is passed in
         * rather than read from binding inside the coroutine.
         */
        private fun loadBarcodeImagePath(imageView: ImageView, barcodeImagePath: String) {
            ImageRequest.Builder(binding.root.context)
                .data(barcodeImagePath)
                .build()?.let {
                    loadBarcodeJob = loadImageScope.launch {
                        // execute suspends until Coil finishes. A null drawable leaves the view as
                        // createView cleared it, with no image.
                        val drawable = imageLoader.execute(it).drawable
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable)
                        }
                    }
                }
        }
    }
}
