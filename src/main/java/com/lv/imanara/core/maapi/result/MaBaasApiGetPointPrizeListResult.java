package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * ポイント景品一覧取得APIResultクラス
 */
public class MaBaasApiGetPointPrizeListResult extends MaBaasApiBaseResult {
    /**
     * If the response lists no prizes, this is null.
     */
    @ElementList(name = "point_prize", inline = true, required = false)
    public List<PointPrize> pointPrizeList;

    /**
     * usePoint is an int while balances come back as strings. Parse the balance before comparing
     * it to usePoint.
     */
    @Root(name = "point_prize", strict = false)
    public static class PointPrize {
        @Element(name = "prize_id", required = false)
        public String prizeId;
        /**
         * Defaults to 0 when missing.
         */
        @Element(name = "prize_type", required = false)
        public int prizeType;
        @Element(name = "prize_title", required = false)
        public String prizeTitle;
        /**
         * Image URL as given by the response.
         */
        @Element(name = "prize_image", required = false)
        public String prizeImage;
        // 交換に必要なポイント
        @Element(name = "use_point", required = false)
        public int usePoint;
    }
}
