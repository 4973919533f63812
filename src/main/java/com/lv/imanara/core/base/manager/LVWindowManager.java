package com.lv.imanara.core.base.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * 画面（Activity）ごとのウィンドウID。タブバーの項目の baseWindowId と同じIDの画面がタブの画面になる
 */
public class LVWindowManager {

    private static final Map<String, String> WINDOW_IDS = new HashMap<>();

    static {
        WINDOW_IDS.put("com.lv.imanara.module.basic.TopActivity", "B01");
        // ポイントカード
        WINDOW_IDS.put("com.lv.imanara.custom.member.card.PointCardActivity", "B02");
        WINDOW_IDS.put("com.lv.imanara.custom.member.card.PointCardInitialActivity", "B02");
        // その他
        WINDOW_IDS.put("com.lv.imanara.custom.member.etc.EtcActivity", "B03");
        // マイページ
        WINDOW_IDS.put("com.lv.imanara.custom.member.mypage.NewMyPageActivity", "B04");
        // クーポン一覧
        WINDOW_IDS.put("com.lv.imanara.custom.coupon.CouponListActivity", "CC01");
    }

    /**
     * @return 画面のウィンドウID。決まっていない画面は null（MAActivity が "B01" として扱う）
     */
    public static String getWindowId(Class<?> activityClass) {
        return WINDOW_IDS.get(activityClass.getName());
    }
}
