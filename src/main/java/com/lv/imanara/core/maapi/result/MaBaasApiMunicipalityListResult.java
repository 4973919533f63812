package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 市区町村一覧取得APIResultクラス
 */
public class MaBaasApiMunicipalityListResult extends MaBaasApiBaseResult {
    /**
     * If the response lists no municipalities, this is null.
     */
    @ElementList(name = "municipality", inline = true, required = false)
    public List<Municipality> municipalityList;

    /**
     * Both fields are strings and stay null when missing.
     */
    @Root(name = "municipality", strict = false)
    public static class Municipality {
        // 市区町村ID
        @Element(name = "municipality_id", required = false)
        public String municipalityId;

        // 市区町村名
        @Element(name = "municipality_name", required = false)
        public String municipalityName;
    }
}
