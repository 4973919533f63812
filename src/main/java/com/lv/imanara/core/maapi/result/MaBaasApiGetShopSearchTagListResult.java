package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.ShopSearchTag;

import java.util.List;

/**
 * 店舗検索タグ一覧取得APIResultクラス（JSON: shop_search_tag_list）
 */
public class MaBaasApiGetShopSearchTagListResult extends MaBaasApiBaseResult {
    /**
     * Has no XML annotation, so only the JSON reader fills this field, under the name
     * shop_search_tag_list.
     */
    public List<ShopSearchTag> shopSearchTagList;
}
