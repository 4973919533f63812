package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 周辺クーポン数取得APIResultクラス
 */
public class MaBaasApiCouponCountResult extends MaBaasApiBaseResult {
    /**
     * This is a string, so parse it before doing arithmetic. A missing element gives null, not 0.
     */
    @Element(name = "coupon_count", required = false)
    public String couponCount;
}
