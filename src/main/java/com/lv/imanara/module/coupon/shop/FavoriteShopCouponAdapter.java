package com.lv.imanara.module.coupon.shop;

import com.lv.imanara.core.base.logic.MAActivity;

/**
 * 店舗一覧・お気に入り店舗一覧の店舗カード（縦に並べるカード）
 */
public class FavoriteShopCouponAdapter extends ShopCouponAdapter {

    public FavoriteShopCouponAdapter(MAActivity activity) {
        // Fixes the window type for this adapter's cards.
        super(activity, WINDOW_FAVORITE);
    }
}
