package com.lv.imanara.core.maapi.result;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * スタンプラリーカード取得APIResultクラス
 */
public class MaBaasApiGetStampRallyCardResult extends MaBaasApiBaseResult {
    /**
     * If there are no rallies, this is null.
     */
    @ElementList(name = "stamp_rally", inline = true, required = false)
    public List<StampRally> stampRallyList;

    /**
     * This must stay Serializable along with CheckPoint, because serializing a rally also
     * serializes its checkPointList.
     */
    @Root(name = "stamp_rally", strict = false)
    public static class StampRally implements Serializable {
        @Element(name = "stamp_id", required = false)
        public String stampId;
        @Element(name = "stamp_title", required = false)
        public String stampTitle;
        @Element(name = "stamp_text", required = false)
        public String stampText;
        /**
         * A string date; it is not parsed here.
         */
        @Element(name = "close_date", required = false)
        public String closeDate;
        /**
         * Check points are nested directly inside each stamp_rally. If there are none, this is
         * null.
         */
        @ElementList(name = "check_point", inline = true, required = false)
        public List<CheckPoint> checkPointList;
    }

    /**
     * checkedIn is a string, so test it against "1" rather than parsing it.
     */
    @Root(name = "check_point", strict = false)
    public static class CheckPoint implements Serializable {
        @Element(name = "check_point_id", required = false)
        public String checkPointId;
        @Element(name = "check_point_name", required = false)
        public String checkPointName;
        /**
         * Image URL as given by the response.
         */
        @Element(name = "stamp_image", required = false)
        public String stampImage;
        // "1":チェックイン済み
        @Element(name = "checked_in", required = false)
        public String checkedIn;
    }
}
