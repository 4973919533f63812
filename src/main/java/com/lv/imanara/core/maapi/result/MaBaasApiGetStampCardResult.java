package com.lv.imanara.core.maapi.result;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * スタンプカード取得APIResultクラス
 */
public class MaBaasApiGetStampCardResult extends MaBaasApiBaseResult {
    /**
     * If there are no cards, this is null, not empty.
     */
    @ElementList(name = "stamp_card", inline = true, required = false)
    public List<StampCard> stampCardList;

    /**
     * This must stay Serializable along with Prize. Serializing a card also serializes its
     * prizeList.
     */
    @Root(name = "stamp_card", strict = false)
    public static class StampCard implements Serializable {
        /**
         * The ID as a string.
         */
        @Element(name = "stamp_id", required = false)
        public String stampId;
        @Element(name = "stamp_title", required = false)
        public String stampTitle;
        /**
         * Image URL as given by the response.
         */
        @Element(name = "stamp_image", required = false)
        public String stampImage;
        @Element(name = "stamp_text", required = false)
        public String stampText;
        // 有効期限 yyyyMMddHHmmss
        @Element(name = "close_date", required = false)
        public String closeDate;
        // 集めたスタンプ数
        @Element(name = "stamp_count", required = false)
        public int stampCount;
        // 1枚のスタンプ数
        @Element(name = "max_stamp", required = false)
        public int maxStamp;
        /**
         * Prizes are nested directly inside each stamp_card. If there are none, this is null.
         */
        @ElementList(name = "prize", inline = true, required = false)
        public List<Prize> prizeList;
    }

    /**
     * Has no serialVersionUID, so changing its fields breaks reading instances serialized before
     * the change.
     */
    @Root(name = "prize", strict = false)
    public static class Prize implements Serializable {
        @Element(name = "prize_id", required = false)
        public String prizeId;
        /**
         * Defaults to 0 when missing.
         */
        @Element(name = "prize_type", required = false)
        public int prizeType;
        @Element(name = "prize_title", required = false)
        public String prizeTitle;
        // 交換に必要なスタンプ数
        @Element(name = "required_stamp", required = false)
        public int requiredStamp;
        // "1":交換済み
        @Element(name = "exchanged", required = false)
        public String exchanged;
    }
}
