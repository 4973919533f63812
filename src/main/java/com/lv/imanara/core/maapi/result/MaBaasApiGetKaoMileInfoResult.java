package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * 限定機能：kaoMILE会員情報取得APIResultクラス
 */
public class MaBaasApiGetKaoMileInfoResult extends MaBaasApiBaseResult {
    // kaoMILE累計獲得ポイント
    @Element(name = "total_miles", required = false)
    public String totalMiles;
    // 現在のランク
    @Element(name = "rank", required = false)
    public String rank;
    // 次ランクアップにあと何ポイントか
    @Element(name = "remining_miles", required = false)
    public String reminingMiles;
    // 次のランク
    @Element(name = "next_rank", required = false)
    public String nextRank;
}
