package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.Brand;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * ブランド一覧取得APIResultクラス
 */
public class MaBaasApiBrandListResult extends MaBaasApiBaseResult {
    /**
     * Brand elements sit directly under the result element. If none are present, this stays null
     * rather than empty.
     */
    @ElementList(name = "brand", inline = true, required = false)
    public List<Brand> brandList;
}
