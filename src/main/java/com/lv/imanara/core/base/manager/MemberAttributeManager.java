package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.ModuleSettingListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会員属性。値は PreferencesManager に項目名をキーにして保存し、
 * 項目ごとの設定（use/necessary/update/title/type/master）はモジュール設定の同名セクションから読む
 */
public class MemberAttributeManager {

    // 会員属性の項目（member_info で送る項目）
    private static final List<String> ATTRIBUTE_KEYS = Arrays.asList(
            "attribute_name", "attribute_gender", "attribute_birth_year", "attribute_birth_month",
            "attribute_birth_day", "attribute_blood_type", "attribute_job", "attribute_zip_code",
            "attribute_prefecture", "attribute_manage_code", "attribute_brand",
            "attribute_opt1", "attribute_opt2", "attribute_opt3", "attribute_opt4", "attribute_opt5",
            "attribute_opt6", "attribute_opt7", "attribute_opt8", "attribute_opt9", "attribute_opt10");

    // 複数選択項目の一覧（リスト設定。id が項目名）
    private static final String MULTI_SELECT_LIST_NAME = "member_attribute_multi_select";

    // ブランドの項目（マスタはDBのブランドマスタ）
    private static final String KEY_BRAND = "attribute_brand";

    /**
     * 会員属性項目の設定
     */
    public static class Property {
        private final boolean use;
        private final boolean necessary;
        private final boolean update;
        private final String title;
        private final String type;
        private final String master;

        Property(ModuleSettingData setting) {
            use = setting.getBoolean("use");
            necessary = setting.getBoolean("necessary");
            update = setting.getBoolean("update");
            title = setting.getString("title");
            type = setting.getString("type");
            master = setting.getString("master");
        }

        public boolean isUse() {
            return use;
        }

        public boolean isNecessary() {
            return necessary;
        }

        public boolean isUpdate() {
            return update;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static String getValue(String key) {
        return PreferencesManager.getMemberAttributeValue(key);
    }

    public static void setValue(String key, String value) {
        PreferencesManager.setMemberAttributeValue(key, value);
    }

    public static Property getProperty(String key) {
        return new Property(ModuleSettingManager.getInstance().getModuleSetting(key));
    }

    /**
     * 項目の選択肢。ブランドはDBのブランドマスタ、それ以外は設定の master に書かれたリスト設定。無い場合は null
     */
    public static Object getMasterData(Context context, String key) {
        if (KEY_BRAND.equals(key)) {
            return new MemberAttributeBrandMasterDao(context).selectBrandAll();
        }
        String master = getProperty(key).master;
        if (master == null || master.length() == 0) {
            return null;
        }
        return ModuleSettingManager.getList(master);
    }

    /**
     * 使用する会員属性項目（毎回新しいリストを返す）
     */
    public static List<String> getKeyList() {
        List<String> keyList = new ArrayList<>();
        for (String key : ATTRIBUTE_KEYS) {
            if (getProperty(key).isUse()) {
                keyList.add(key);
            }
        }
        return keyList;
    }

    /**
     * 複数選択の会員属性項目（毎回新しいリストを返す）
     */
    public static List<String> getMultiSelectKeyList() {
        List<String> keyList = new ArrayList<>();
        for (ModuleSettingListItem item : ModuleSettingManager.getList(MULTI_SELECT_LIST_NAME)) {
            keyList.add(item.getId());
        }
        return keyList;
    }

    /**
     * 複数選択項目の値（項目名 → 値）
     */
    public static Map<String, String> getMultiSelectMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : getMultiSelectKeyList()) {
            map.put(key, getValue(key));
        }
        return map;
    }

    /**
     * 複数選択項目の値をまとめた文字列（JSON）
     */
    public static String getMultiSelectValue() {
        return new Gson().toJson(getMultiSelectMap());
    }

    public static boolean isNecessaryFromAttribute(String key) {
        return getProperty(key).isNecessary();
    }

    public static boolean isUpdateFromAttribute(String key) {
        return getProperty(key).isUpdate();
    }
}
