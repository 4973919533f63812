package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 保有ポイント取得APIResultクラス
 */
public class MaBaasApiGetPointHistoryTotalResult extends MaBaasApiBaseResult {
    // 保有ポイント
    @Element(name = "point_barance", required = false)
    public String pointBarance;

    // 直近の失効予定ポイント（無ければnull）
    @Element(name = "point_newest_expiration", required = false)
    public PointNewestExpiration pointNewestExpiration;

    /**
     * If the element is absent, pointNewestExpiration stays null. Both fields are strings and must
     * be parsed before doing arithmetic or date handling.
     */
    @Root(name = "point_newest_expiration", strict = false)
    public static class PointNewestExpiration {
        // 失効予定ポイント数
        @Element(name = "point_count", required = false)
        public String pointCount;

        // 失効予定日時 yyyyMMddHHmmss(JST)
        @Element(name = "point_expiration_date", required = false)
        public String pointExpirationDate;
    }
}
