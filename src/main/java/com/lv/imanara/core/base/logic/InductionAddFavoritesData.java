package com.lv.imanara.core.base.logic;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * お気に入り誘導ダイアログの店舗1行分の表示データ（nearest_shop_item にバインドする）
 */
public class InductionAddFavoritesData extends BaseObservable {
    private final String mShopName;
    private final String mShopDistance;

    public InductionAddFavoritesData(String shopName, String shopDistance) {
        mShopName = shopName;
        mShopDistance = shopDistance;
    }

    @Bindable
    public String getShopName() {
        return mShopName;
    }

    @Bindable
    public String getShopDistance() {
        return mShopDistance;
    }
}
