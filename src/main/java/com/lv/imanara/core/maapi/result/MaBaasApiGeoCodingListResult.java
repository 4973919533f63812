package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 住所から緯度経度の候補リスト取得APIResultクラス
 */
public class MaBaasApiGeoCodingListResult extends MaBaasApiBaseResult {
    /**
     * If there are no candidates, this is null, not an empty list.
     */
    @ElementList(name = "geocoding", inline = true, required = false)
    public List<GeoCoding> geoCodingList;

    /**
     * The double fields default to 0.0 when missing. That is also a valid coordinate, so an absent
     * value cannot be told apart from zero.
     */
    @Root(name = "geocoding", strict = false)
    public static class GeoCoding {
        @Element(name = "address", required = false)
        public String address;
        @Element(name = "lat", required = false)
        public double lat;
        @Element(name = "lon", required = false)
        public double lon;
        // 表示範囲（北東・南西の角）
        @Element(name = "northeast_lat", required = false)
        public double northeastLat;
        /**
         * The northeast and southwest pairs are two opposite corners of the display bounds.
         */
        @Element(name = "northeast_lon", required = false)
        public double northeastLon;
        @Element(name = "southwest_lat", required = false)
        public double southwestLat;
        @Element(name = "southwest_lon", required = false)
        public double southwestLon;
    }
}
