package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * お問い合わせコード取得APIResultクラス
 */
public class MaBaasApiGetContactCodeResult extends MaBaasApiBaseResult {
    /**
     * This is a string. A missing element leaves it null.
     */
    @Element(name = "contact_cd", required = false)
    public String contactCd;
}
