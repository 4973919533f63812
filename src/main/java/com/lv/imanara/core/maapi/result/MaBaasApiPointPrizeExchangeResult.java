package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * ポイント景品交換APIResultクラス
 */
public class MaBaasApiPointPrizeExchangeResult extends MaBaasApiBaseResult {
    // 交換後の保有ポイント
    @Element(name = "point_barance", required = false)
    public String pointBarance;
}
