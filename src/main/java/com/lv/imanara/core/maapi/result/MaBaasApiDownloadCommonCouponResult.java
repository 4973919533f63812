package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 共通クーポンダウンロードAPIResultクラス
 */
public class MaBaasApiDownloadCommonCouponResult extends MaBaasApiBaseResult {
    // DCC000:成功、DCC100/101/102/999:エラー
    @Element(name = "result", required = false)
    public String result;

    /**
     * Read this together with result. It is only meaningful when the download succeeded.
     */
    @Element(name = "common_coupon_download_id", required = false)
    public String commonCouponDownloadId;
}
