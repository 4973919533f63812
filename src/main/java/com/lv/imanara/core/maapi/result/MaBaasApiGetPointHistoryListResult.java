package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * ポイント履歴取得APIResultクラス
 */
public class MaBaasApiGetPointHistoryListResult extends MaBaasApiBaseResult {
    /**
     * If there is no history, this is null rather than an empty list.
     */
    @ElementList(name = "point_history", inline = true, required = false)
    public List<PointHistory> pointHistoryList;

    /**
     * pointDate uses yyyyMMddHHmmss, so plain string order is also time order. Example:
     * "20240105093000" sorts before "20240105120000".
     */
    @Root(name = "point_history", strict = false)
    public static class PointHistory {
        // 日時 yyyyMMddHHmmss
        @Element(name = "point_date", required = false)
        public String pointDate;
        // 増減ポイント
        @Element(name = "point_count", required = false)
        public String pointCount;
        /**
         * Display text for the entry.
         */
        @Element(name = "point_text", required = false)
        public String pointText;
    }
}
