package com.lv.imanara.module.coupon.shop;

/**
 * 店舗カードの種類ごとの設定（カードのレイアウト）
 */
public class AdapterTypeValue {
    private final int cardViewLayoutId;

    /**
     * Package-private, so it is created within this package, e.g. by AdapterTypeManager.
     */
    AdapterTypeValue(int cardViewLayoutId) {
        this.cardViewLayoutId = cardViewLayoutId;
    }

    public int getCardViewLayoutId() {
        return cardViewLayoutId;
    }
}
