package com.lv.imanara.core.base.logic.network.result;

import com.lv.imanara.core.maapi.result.MaBaasApiGetCouponDownloadIncrementResult;

/**
 * クーポンダウンロード数加算の結果
 */
public class ApiGetCouponDlIncResult extends BaseResult {
    private final String result;
    private final String cipherCode;

    public ApiGetCouponDlIncResult(MaBaasApiGetCouponDownloadIncrementResult result) {
        super(result);
        this.result = result.result;
        this.cipherCode = result.cipherCode;
    }

    // "1":成功
    public String getResult() {
        return result;
    }

    public String getCipherCode() {
        return cipherCode;
    }
}
