package com.lv.imanara.core.maapi.result;

import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * 会員クーポン取得APIResultクラス
 */
public class MaBaasApiGetUserIndividualCouponResult extends MaBaasApiBaseResult {
    /**
     * Coupon elements sit directly under the result element. If none are present, this is null.
     */
    @ElementList(name = "common_coupon", inline = true, required = false)
    public List<CommonCoupon> commonCouponList;
}
