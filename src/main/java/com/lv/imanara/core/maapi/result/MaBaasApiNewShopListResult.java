package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

/**
 * 新店舗リスト取得APIResultクラス（JSON: shop_list）
 */
public class MaBaasApiNewShopListResult extends MaBaasApiBaseResult {
    /**
     * Has no XML annotation, so only the JSON reader fills this field, under the name shop_list.
     */
    public List<Shop> shopList;

    /**
     * Returns the field itself, which may be null.
     */
    public List<Shop> getShopList() {
        return shopList;
    }
}
