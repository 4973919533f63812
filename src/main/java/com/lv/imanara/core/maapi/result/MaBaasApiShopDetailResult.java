package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * 店舗詳細APIResultクラス
 */
public class MaBaasApiShopDetailResult extends MaBaasApiBaseResult {
    /**
     * Shop elements sit directly under the result element. If none are present, this is null.
     */
    @ElementList(name = "shop", inline = true, required = false)
    public List<Shop> shopList;

    /**
     * Returns the field itself, which may be null.
     */
    public List<Shop> getShopList() {
        return shopList;
    }
}
