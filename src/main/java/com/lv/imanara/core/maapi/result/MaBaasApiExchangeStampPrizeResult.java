package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * スタンプ景品交換APIResultクラス
 */
public class MaBaasApiExchangeStampPrizeResult extends MaBaasApiBaseResult {
    // 交換後のスタンプ数
    @Element(name = "stamp_count", required = false)
    public int stampCount;
}
