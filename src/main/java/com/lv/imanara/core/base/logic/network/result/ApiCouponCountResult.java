package com.lv.imanara.core.base.logic.network.result;

import com.lv.imanara.core.maapi.result.MaBaasApiCouponCountResult;

/**
 * 周辺クーポン数の結果
 */
public class ApiCouponCountResult extends BaseResult {
    private final String couponCount;

    public ApiCouponCountResult(MaBaasApiCouponCountResult result) {
        super(result);
        this.couponCount = result.couponCount;
    }

    /**
     * @return クーポン数。数値でない場合は0
     */
    public int getCouponCountToInt() {
        try {
            return Integer.parseInt(couponCount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
