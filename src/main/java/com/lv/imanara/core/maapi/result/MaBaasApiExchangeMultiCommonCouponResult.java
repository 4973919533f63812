/*
 * Maps the XML response of a batch exchange request. It adds result-code constants and a list of
 * exchange entries to the inherited result fields; each entry holds a coupon ID, a prize-exchange
 * ID and a download ID.
 */
package com.lv.imanara.core.maapi.result;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 交換情報一括取得APIResultクラス
 */
public class MaBaasApiExchangeMultiCommonCouponResult extends MaBaasApiExchangeCommonCouponResult {
    // result_code:交換済み
    public static final String RESULT_EXCHANGE_OK = "ECC000";
    // result_code:登録ユーザー情報無し
    public static final String RESULT_CODE_ECC100 = "ECC100";
    // result_code:MMAユーザー情報無し
    public static final String RESULT_CODE_ECC101 = "ECC101";
    // result_code:システムエラー
    public static final String RESULT_CODE_ECC999 = "ECC999";
    // result_code:クーポンID無し
    public static final String RESULT_CODE_DCC100 = "DCC100";
    // result_code:共通クーポン交換済みです
    public static final String RESULT_CODE_DCC101 = "DCC101";
    // result_code:共通クーポン発行期間外です
    public static final String RESULT_CODE_DCC102 = "DCC102";
    // result_code:共通クーポン交換不可です(クーポン個人制限数)
    public static final String RESULT_CODE_ECC102 = "ECC102";

    /**
     * inline means repeated exchange elements sit directly under the root with no wrapper element.
     * required=false leaves the list null when there are none.
     */
    @ElementList(name="exchange",type=Exchange.class,inline=true,required=false)
    List<Exchange> exchange;

    /**
     * Every field is optional, so any of these getters can return null.
     */
    @Root(name="exchange")
    public static class Exchange {
        public String getCommonCouponId() {
            return commonCouponId;
        }
        public String getCommonPrizeExchangeId() {
            return commonPrizeExchangeId;
        }
        public String getCommonCouponDownloadId() {
            return commonCouponDownloadId;
        }

        @Element(name="common_coupon_id",required=false)
        String commonCouponId;

        @Element(name="common_prize_exchange_id",required=false)
        String commonPrizeExchangeId;

        @Element(name="common_coupon_download_id",required=false)
        String commonCouponDownloadId;
    }

    /**
     * Returns the parsed list itself, or null when the response had no exchange elements.
     */
    public List<Exchange> getExchangeList() {
        return exchange;
    }
}
