package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * レシートアップロードAPIResultクラス
 */
public class MaBaasApiUploadReceiptResult extends MaBaasApiBaseResult {
    // "SUCCESS":付与成功
    @Element(name = "reward_result", required = false)
    public String rewardResult;
}
