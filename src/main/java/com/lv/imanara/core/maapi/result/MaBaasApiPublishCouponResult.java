package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * 限定機能：限定IDAuthクーポン発行APIResultクラス
 */
public class MaBaasApiPublishCouponResult extends MaBaasApiBaseResult {

    // 限定IDAuthクーポン
    @ElementList(name = "common_coupon", inline = true, required = false)
    public List<CommonCoupon> commonCouponList;
}
