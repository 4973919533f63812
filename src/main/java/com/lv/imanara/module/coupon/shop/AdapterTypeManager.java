package com.lv.imanara.module.coupon.shop;

import com.dortalor.R;

/**
 * 画面種別から店舗カードの種類を決める. 地図の下の横スクロールは横長のカード、それ以外は縦に並べるカード
 */
public class AdapterTypeManager {

    // 地図の下に横に並べる店舗カード（LVHorizontalScrollViewItem）
    static final int WINDOW_HORIZONTAL_LIST = 2;

    /**
     * Only WINDOW_HORIZONTAL_LIST gets the horizontal card. Every other value gets the vertical
     * card.
     */
    public AdapterTypeValue getAdapterValue(int windowType) {
        if (windowType == WINDOW_HORIZONTAL_LIST) {
            return new AdapterTypeValue(R.layout.cardview_shop_for_horizontal_list);
        }
        return new AdapterTypeValue(R.layout.cardview_shop_for_vertical_list);
    }
}
