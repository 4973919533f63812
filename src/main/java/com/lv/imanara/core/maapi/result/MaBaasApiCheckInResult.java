package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * チェックインAPIResultクラス
 */
public class MaBaasApiCheckInResult extends MaBaasApiBaseResult {
    /**
     * Entries sit directly under the result element with no wrapper. If none are present, the list
     * is null.
     */
    @ElementList(name = "check_in_result", inline = true, required = false)
    public List<CheckInResult> checkInResultList;

    /**
     * Fields left out of a response keep their defaults: null for strings and 0 for stampCount.
     */
    @Root(name = "check_in_result", strict = false)
    public static class CheckInResult {
        /**
         * Kept as a string, so compare it as text.
         */
        @Element(name = "stamp_id", required = false)
        public String stampId;
        @Element(name = "stamp_title", required = false)
        public String stampTitle;
        @Element(name = "message", required = false)
        public String message;
        // チェックイン後のスタンプ数
        @Element(name = "stamp_count", required = false)
        public int stampCount;
    }
}
