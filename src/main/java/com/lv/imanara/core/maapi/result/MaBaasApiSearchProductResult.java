package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.ProductInfo;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * 商品検索APIResultクラス
 */
public class MaBaasApiSearchProductResult extends MaBaasApiBaseResult {
    /**
     * If there are no products, this is null.
     */
    @ElementList(name = "product_info", inline = true, required = false)
    public List<ProductInfo> productInfoList;

    /**
     * Returns the field itself, which may be null.
     */
    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
