package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 会員属性(複数選択)マスタ取得APIResultクラス
 */
public class MaBaasApiMemberInfoMultiListResult extends MaBaasApiBaseResult {
    /**
     * Choices for every key come in one flat list. Group them by key.
     */
    @ElementList(name = "member_info_multi", inline = true, required = false)
    public List<MemberInfoMulti> memberInfoMultiList;

    /**
     * Every field is optional and stays null when missing.
     */
    @Root(name = "member_info_multi", strict = false)
    public static class MemberInfoMulti {
        // 属性キー
        @Element(name = "key", required = false)
        public String key;

        // 選択肢ID
        @Element(name = "id", required = false)
        public String id;

        // 表示文言
        @Element(name = "text", required = false)
        public String text;

        /**
         * This is a string, so "10" sorts before "2". Parse it for numeric order.
         */
        @Element(name = "sort_no", required = false)
        public String sortNo;
    }
}
