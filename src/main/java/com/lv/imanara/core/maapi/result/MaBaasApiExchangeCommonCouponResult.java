package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 共通クーポン交換APIResultクラス
 */
public class MaBaasApiExchangeCommonCouponResult extends MaBaasApiBaseResult {
    // ECC000:交換済み、ECC100/101/102/999:エラー
    @Element(name = "result", required = false)
    public String result;
}
