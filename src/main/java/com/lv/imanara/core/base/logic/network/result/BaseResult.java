package com.lv.imanara.core.base.logic.network.result;

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;

/**
 * ApiConnectManager の結果の基底クラス（エラーコードとエラーメッセージ）
 */
public class BaseResult {
    private final String error_code;
    private final String error_msg;

    public BaseResult(MaBaasApiBaseResult result) {
        this.error_code = result.errorCode;
        this.error_msg = result.errorMsg;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
