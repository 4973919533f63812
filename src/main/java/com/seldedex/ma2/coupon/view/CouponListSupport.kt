package com.seldedex.ma2.coupon.view

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import com.seldedex.ma2.coupon.NautilusCoupon
import com.seldedex.ma2.coupon.R
import com.seldedex.ma2.coupon.config.NautilusCouponConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * クーポン一覧の行の文言と絵.
 */
internal object DefaultCouponItemViewConfig : AbstractCouponRecyclerViewAdapter.CouponItemViewConfig {
    override val noImageDrawableRes = R.drawable.ma_coupon_list_cell_no_image
    override val useButtonText = "利用する"
    override val closeButtonText = "閉じる"
    override val couponUsableText = "利用期限"
    /**
     * This is a date pattern passed to changeFormat, not plain display text.
     */
    override val availablePeriodTextFormat = "yyyy/MM/dd HH:mm まで"
    override val showUseConditionButtonText = "利用条件を見る"
    override val showCouponUsageText = "店頭でこの画面をご提示ください"
    override val unlimitUseButtonText = "何度でも使えます"
    override val addFavoriteDrawableRes = R.drawable.ma_coupon_list_cell_add_favorite_button
    override val removeFavoriteDrawableRes = R.drawable.ma_coupon_list_cell_remove_favorite_button
    override val beforePublishOverlayDrawableRes = R.drawable.ma_coupon_list_cell_overlay_before_publish
    override val expireOverlayDrawableRes = R.drawable.ma_coupon_list_cell_overlay_expire
    override val usedOverlayDrawableRes = R.drawable.ma_coupon_list_cell_overlay_used
}

/**
 * coupons を設定の並べ方で recycler に出す. 行のタップは詳細画面を開き、お気に入りはサーバに送る.
 */
internal fun Fragment.showCoupons(recycler: RecyclerView, coupons: List<CouponForView>, scope: CoroutineScope) {
    // The style is read on every call, so a config change applies the next time a list is shown.
    val config = NautilusCoupon.config
    val context = requireContext()
    val adapter = when (config.listStyle) {
        NautilusCouponConfig.ListStyle.GRID ->
            CouponGridItemRecyclerViewAdapter(config, DefaultCouponItemViewConfig, context.imageLoader, coupons)
        NautilusCouponConfig.ListStyle.LIST_DETAIL ->
            CouponListDetailItemRecyclerViewAdapter(config, DefaultCouponItemViewConfig, context.imageLoader, coupons)
        NautilusCouponConfig.ListStyle.LIST ->
            CouponListItemRecyclerViewAdapter(config, DefaultCouponItemViewConfig, context.imageLoader, coupons)
    }
    // The hosting activity must implement CouponDetailActivityIntentCreator; otherwise taps do
    // nothing.
    val openDetail = { coupon: CouponForView ->
        (activity as? CouponDetailActivityIntentCreator)?.let { startActivity(it.createCouponDetailActivityIntent(context, coupon)) }
    }
    adapter.setOnItemClickListener(object : AbstractCouponRecyclerViewAdapter.OnItemClickListener {
        override fun onItemClick(view: View, coupon: CouponForView) {
            openDetail(coupon)
        }
    })
    // The use button opens the detail screen instead of using the coupon in the list.
    adapter.setOnUseButtonClickListener(object : AbstractCouponRecyclerViewAdapter.OnUseButtonClickListener {
        override fun onClick(v: View, coupon: CouponForView) {
            openDetail(coupon)
        }
    })
    adapter.setOnFavoriteButtonClickListener(object : AbstractCouponRecyclerViewAdapter.OnFavoriteButtonClickListener {
        override fun onClick(view: View, coupon: CouponForView, isChecked: Boolean) {
            // Launched in the caller's scope, so leaving the screen cancels a pending favorite
            // request.
            scope.launch { sendFavorite(context, coupon.couponId, isChecked) }
        }
    })
    recycler.layoutManager = if (config.listStyle == NautilusCouponConfig.ListStyle.GRID) GridLayoutManager(context, 2) else LinearLayoutManager(context)
    recycler.adapter = adapter
}

/**
 * Errors end in a toast and are not rethrown. The toast runs on the caller's dispatcher, and the
 * callers here launch on Main.
 */
internal suspend fun sendFavorite(context: Context, couponId: Int, favorite: Boolean) {
    try {
        if (favorite) NautilusCoupon.addFavoriteCoupon(listOf(couponId)) else NautilusCoupon.deleteFavoriteCoupon(listOf(couponId))
    } catch (e: Exception) {
        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
    }
}
