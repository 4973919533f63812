package com.lv.imanara.core.maapi.result.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * ブランドエンティティ（brand_listの<brand>要素）
 */
@Root(name = "brand", strict = false)
public class Brand {
    /**
     * Every field is a string and stays null when missing.
     */
    @Element(name = "brand_id", required = false)
    public String brandId;

    @Element(name = "company_name", required = false)
    public String companyName;

    /**
     * This is a string, so "10" sorts before "2" unless it is parsed first.
     */
    @Element(name = "sort_id", required = false)
    public String sortId;

    public String getId() {
        return brandId;
    }

    /**
     * Reads from the argument, not from this instance.
     */
    public String getCompanyName(Brand brand) {
        return brand.companyName;
    }

    /**
     * Reads from the argument, not from this instance.
     */
    public String getSortId(Brand brand) {
        return brand.sortId;
    }
}
