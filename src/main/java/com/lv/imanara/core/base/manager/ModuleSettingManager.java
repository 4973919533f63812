package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.core.module.data.TabBarItemData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * モジュール基本設定。アプリに同梱した assets/module_setting.json を init で読み込む
 */
public class ModuleSettingManager {

    /**
     * Read from the app's assets by init; the JSON shape is given by SettingFile below.
     */
    private static final String SETTING_FILE_NAME = "module_setting.json";

    // 共通の設定値（init で設定ファイルの constants から読み込む）
    public static String MA_BAAS_API_DOMAIN;
    public static String REDIRECT_URL;
    public static String SHOP_ACCOUNT_APP_ID;
    public static String GOOGLE_ANALYTICS_TRACKING_ID;
    public static String INQUIRY_MAIL_ADDRESS;
    public static String COLOR_ACCENT;
    public static String COLOR_ACCENT_OPPOSITE;
    public static String COLOR_FILTER_LIGHT;
    public static String COLOR_MAIN_BACKGROUND;
    public static String COLOR_MAIN_TEXT;
    public static String COLOR_MAIN_TEXT_SUB;
    public static String COLOR_NORMAL_BACKGROUND;
    public static String COLOR_NORMAL_BORDER;
    public static String COLOR_NORMAL_DARK_BACKGROUND;
    public static String COLOR_NORMAL_DARK_TEXT;
    public static String COLOR_NORMAL_FRAME;
    public static String COLOR_NORMAL_TEXT;
    public static String COLOR_NORMAL_TEXT_SUB;
    public static String COLOR_TABBAR_ACTIVE_ANDROID;
    public static String COLOR_TABBAR_BACKGROUND_ANDROID;
    public static String COLOR_TABBAR_NON_ACTIVE_ANDROID;

    /**
     * Eagerly created singleton. The static getList reads this instance's settingFile, so it sees
     * whatever the last init loaded.
     */
    private static final ModuleSettingManager instance = new ModuleSettingManager();

    // 設定ファイルの内容
    private SettingFile settingFile = new SettingFile();

    public static ModuleSettingManager getInstance() {
        return instance;
    }

    private ModuleSettingManager() {
    }

    /**
     * 設定ファイルを読み込む
     */
    public void init(Context context) throws IOException {
        // Gson returns null for empty input, so fall back to an empty SettingFile. This keeps
        // settingFile non-null after init.
        SettingFile file = new Gson().fromJson(AssetUtil.getAssetsFile(context, SETTING_FILE_NAME), SettingFile.class);
        settingFile = file != null ? file : new SettingFile();

        // Each init overwrites every static below. A key missing from constants sets its field to
        // null rather than keeping the old value.
        Map<String, String> c = settingFile.constants;
        MA_BAAS_API_DOMAIN = c.get("MA_BAAS_API_DOMAIN");
        REDIRECT_URL = c.get("REDIRECT_URL");
        SHOP_ACCOUNT_APP_ID = c.get("SHOP_ACCOUNT_APP_ID");
        GOOGLE_ANALYTICS_TRACKING_ID = c.get("GOOGLE_ANALYTICS_TRACKING_ID");
        INQUIRY_MAIL_ADDRESS = c.get("INQUIRY_MAIL_ADDRESS");
        COLOR_ACCENT = c.get("COLOR_ACCENT");
        COLOR_ACCENT_OPPOSITE = c.get("COLOR_ACCENT_OPPOSITE");
        COLOR_FILTER_LIGHT = c.get("COLOR_FILTER_LIGHT");
        COLOR_MAIN_BACKGROUND = c.get("COLOR_MAIN_BACKGROUND");
        COLOR_MAIN_TEXT = c.get("COLOR_MAIN_TEXT");
        COLOR_MAIN_TEXT_SUB = c.get("COLOR_MAIN_TEXT_SUB");
        COLOR_NORMAL_BACKGROUND = c.get("COLOR_NORMAL_BACKGROUND");
        COLOR_NORMAL_BORDER = c.get("COLOR_NORMAL_BORDER");
        COLOR_NORMAL_DARK_BACKGROUND = c.get("COLOR_NORMAL_DARK_BACKGROUND");
        COLOR_NORMAL_DARK_TEXT = c.get("COLOR_NORMAL_DARK_TEXT");
        COLOR_NORMAL_FRAME = c.get("COLOR_NORMAL_FRAME");
        COLOR_NORMAL_TEXT = c.get("COLOR_NORMAL_TEXT");
        COLOR_NORMAL_TEXT_SUB = c.get("COLOR_NORMAL_TEXT_SUB");
        COLOR_TABBAR_ACTIVE_ANDROID = c.get("COLOR_TABBAR_ACTIVE_ANDROID");
        COLOR_TABBAR_BACKGROUND_ANDROID = c.get("COLOR_TABBAR_BACKGROUND_ANDROID");
        COLOR_TABBAR_NON_ACTIVE_ANDROID = c.get("COLOR_TABBAR_NON_ACTIVE_ANDROID");
        // The version may be null when the file has no "version" key.
        LogUtil.d("ModuleSettingManager init version:" + settingFile.version);
    }

    public String getSettingFileVersion() {
        return settingFile.version;
    }

    /**
     * モジュール設定を取得する。設定が無い場合は空の設定（getBoolean は false）
     */
    public ModuleSettingData getModuleSetting(String name) {
        // An unknown module name yields an empty map, so callers always get a ModuleSettingData,
        // never null.
        Map<String, String> module = settingFile.modules.get(name);
        return new ModuleSettingData(module != null ? module : new HashMap<String, String>());
    }

    /**
     * リスト設定を order 順に取得する。設定が無い場合は空のリスト
     */
    public static ArrayList<ModuleSettingListItem> getList(String name) {
        ArrayList<ModuleSettingListItem> result = new ArrayList<>();
        // Before init this is the default empty map, so the result is an empty list.
        List<ListItem> items = instance.settingFile.lists.get(name);
        if (items != null) {
            for (ListItem item : items) {
                result.add(new ModuleSettingListItem(item.id, item.order, item.name, item.value, item.color));
            }
        }
        // Collections.sort is stable, so items with equal order keep their file order. For
        // example, orders 2, 1, 2 become 1, then the first 2, then the second 2.
        Collections.sort(result, new Comparator<ModuleSettingListItem>() {
            @Override
            public int compare(ModuleSettingListItem a, ModuleSettingListItem b) {
                // Integer.compare avoids the overflow that a.getOrder() - b.getOrder() could hit
                // with extreme values.
                return Integer.compare(a.getOrder(), b.getOrder());
            }
        });
        return result;
    }

    /**
     * タブバーの項目を order 順に取得する
     */
    public List<TabBarItemData> getTabBarItemDataList() {
        List<TabBarItemData> result = new ArrayList<>();
        // If "tab_bar" is absent, the list initializer leaves this empty and the result is an
        // empty list.
        for (TabBarItem item : settingFile.tabBar) {
            TabBarItemData data = new TabBarItemData();
            data.setReflectionMethodName(item.method);
            data.setOrder(item.order);
            data.setBaseWindowId(item.windowId);
            data.setGaEventName(item.gaEvent);
            data.setBadge(item.badge);
            data.setTitle(item.title);
            result.add(data);
        }
        // Same stable sort by order as getList: ties stay in file order.
        Collections.sort(result, new Comparator<TabBarItemData>() {
            @Override
            public int compare(TabBarItemData a, TabBarItemData b) {
                return Integer.compare(a.getOrder(), b.getOrder());
            }
        });
        return result;
    }

    public ModuleSettingData getOpening() {
        return getModuleSetting("opening");
    }

    public ModuleSettingData getDirectLaunchSetting() {
        return getModuleSetting("direct_launch");
    }

    public ModuleSettingData getShopCouponSearchSetting() {
        return getModuleSetting("shop_coupon_search");
    }

    public ModuleSettingData getCommonCouponList() {
        return getModuleSetting("common_coupon_list");
    }

    public ModuleSettingData getLimitCoupon() {
        return getModuleSetting("limit_coupon");
    }

    public ModuleSettingData getShop() {
        return getModuleSetting("shop");
    }

    public ModuleSettingData getFooMoo() {
        return getModuleSetting("foomoo");
    }

    public ModuleSettingData getQ_and_A() {
        return getModuleSetting("q_and_a");
    }

    public ModuleSettingData getGaScreenOverWriteName() {
        return getModuleSetting("ga_screen_overwrite_name");
    }

    public ModuleSettingData getMultipurpose1() {
        return getModuleSetting("multipurpose1");
    }

    public ModuleSettingData getMultipurpose2() {
        return getModuleSetting("multipurpose2");
    }

    public ModuleSettingData getMultipurpose3() {
        return getModuleSetting("multipurpose3");
    }

    public ModuleSettingData getMultipurpose4() {
        return getModuleSetting("multipurpose4");
    }

    public ModuleSettingData getMultipurpose5() {
        return getModuleSetting("multipurpose5");
    }

    public ModuleSettingData getTransWebContentsTabBar1() {
        return getModuleSetting("trans_web_contents_tab_bar1");
    }

    public ModuleSettingData getTransWebContentsTabBar2() {
        return getModuleSetting("trans_web_contents_tab_bar2");
    }

    public ModuleSettingData getTransWebContentsTabBar3() {
        return getModuleSetting("trans_web_contents_tab_bar3");
    }

    public ModuleSettingData getTransWebContentsTabBar4() {
        return getModuleSetting("trans_web_contents_tab_bar4");
    }

    public ModuleSettingData getTransWebContentsTabBar5() {
        return getModuleSetting("trans_web_contents_tab_bar5");
    }

    public ModuleSettingData getEnableKaoMilage() {
        return getModuleSetting("enable_kao_milage");
    }

    // 設定ファイル（JSON）の形
    private static class SettingFile {
        String version;
        /**
         * The initializers give empty defaults when a key is absent from the JSON, because Gson
         * builds this class through its no-arg constructor.
         */
        Map<String, String> constants = new HashMap<>();
        Map<String, Map<String, String>> modules = new HashMap<>();
        Map<String, List<ListItem>> lists = new HashMap<>();
        /**
         * The JSON key is "tab_bar"; the other fields use their own names as keys.
         */
        @SerializedName("tab_bar")
        List<TabBarItem> tabBar = new ArrayList<>();
    }

    private static class ListItem {
        String id;
        /**
         * A missing "order" stays 0, so such items sort ahead of any positive order.
         */
        int order;
        String name;
        String value;
        String color;
    }

    private static class TabBarItem {
        String method;
        int order;
        /**
         * The JSON key is "window_id"; likewise "ga_event" below.
         */
        @SerializedName("window_id")
        String windowId;
        @SerializedName("ga_event")
        String gaEvent;
        String badge;
        String title;
    }
}
