package com.lv.imanara.core.module.data;

/**
 * ブランドマスタの1件（member_attribute_brand_master の1行）
 */
public class BrandListItemData {
    private String brandId;
    private String paramType;
    private String paramId;
    private String value;
    /**
     * Every field stays a string as read, including sortNo; compared as text, "10" comes before
     * "9".
     */
    private String sortNo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
