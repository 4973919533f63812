package com.lv.imanara.custom.address;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 郵便番号から住所情報検索APIデータ
 */
@Root(name = "address_result", strict = false)
public class AddressModel {
    /**
     * 都道府県名
     */
    @Element(name = "prefecture", required = false)
    public String prefecture;

    /**
     * 市区町村名
     */
    @Element(name = "municipality", required = false)
    public String municipality;

    /**
     * 町域名
     */
    @Element(name = "town_name", required = false)
    public String townName;
}
