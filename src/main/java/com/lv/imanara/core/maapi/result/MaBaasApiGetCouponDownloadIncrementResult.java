package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * クーポン閲覧/ダウンロード数インクリメントAPIResultクラス
 */
public class MaBaasApiGetCouponDownloadIncrementResult extends MaBaasApiBaseResult {
    // "1":成功
    @Element(name = "result", required = false)
    public String result;

    // ダウンロードしたクーポンの暗号コード
    @Element(name = "cipher_code", required = false)
    public String cipherCode;
}
