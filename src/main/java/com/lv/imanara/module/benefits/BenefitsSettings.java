/*
 * Reads the "benefitslist" module settings and literal strings that drive the benefit list and
 * detail screens, falling back to fixed defaults when a setting is missing or invalid. Every
 * method is static and re-reads the setting on each call, so changed settings take effect on the
 * next read. Title and text getters choose a shop or app literal depending on the given benefit or
 * category.
 */
package com.lv.imanara.module.benefits;

import android.text.TextUtils;

import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

public class BenefitsSettings {

    /**
     * 最大文字数とボタンパターンの動作に関するデフォルト値
     */
    // テキスト最大文字数
    private static final int DEFAULT_LIST_ITEM_TEXT_MAX_LENGTH = 100;

    /**
     * Same value as LIST_ITEM_DETAIL_BUTTON_DETAIL, so an unrecognised pattern behaves like the
     * detail pattern.
     */
    private static final String DEFAULT_LIST_ITEM_DETAIL_BUTTON_PATTERN = "detail";
    // ボタンパターン定義
    public static final String LIST_ITEM_DETAIL_BUTTON_INTERNALBROWSER = "internalBrowser";

    public static final String LIST_ITEM_DETAIL_BUTTON_EXTERNALBROWSER = "externalBrowser";
    public static final String LIST_ITEM_DETAIL_BUTTON_DETAIL = "detail";

    /**
     * All settings come from the "benefitslist" module entry of ModuleSettingManager.
     */
    private static String getValue(String key) {
        return ModuleSettingManager.getInstance().getModuleSetting("benefitslist").getString(key);
    }

    private static String getStr(String key) {
        return LiteralManager.getInstance().getStr(key);
    }

    // 公開日表示有無
    public static boolean isShowReleaseDay() {
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing or other
        // value means the date is hidden.
        return Boolean.parseBoolean(getValue("show_list_item_release_day"));
    }

    // テキスト最大文字数
    public static int getMaxTextSize() {

        try {
            // A value that fails to parse falls back to 100, but a configured 0 or negative number
            // passes through, and the adapter then hides the description.
            return Integer.parseInt(getValue("show_list_item_text_max_length"));
        } catch (Exception e) {
            return DEFAULT_LIST_ITEM_TEXT_MAX_LENGTH;
        }
    }

    // （Listでのボタン：ボタンパターン）
    public static String getDetailButtonPattern() {
        // Only the three known pattern strings are passed through; an empty or unknown value
        // yields "detail".
        String value = getValue("show_list_item_detail_button_pattern");

        if (TextUtils.isEmpty(value)) {
            return DEFAULT_LIST_ITEM_DETAIL_BUTTON_PATTERN;
        }

        if (LIST_ITEM_DETAIL_BUTTON_DETAIL.equals(value)) {
            return LIST_ITEM_DETAIL_BUTTON_DETAIL;
        }
        if (LIST_ITEM_DETAIL_BUTTON_INTERNALBROWSER.equals(value)) {
            return LIST_ITEM_DETAIL_BUTTON_INTERNALBROWSER;
        }

        if (LIST_ITEM_DETAIL_BUTTON_EXTERNALBROWSER.equals(value)) {
            return LIST_ITEM_DETAIL_BUTTON_EXTERNALBROWSER;
        }

        return DEFAULT_LIST_ITEM_DETAIL_BUTTON_PATTERN;
    }

    // 詳細画面タイトル
    public static String getDetailTitle(BenefitData data) {
        // A null benefit, or one that is not a shop benefit, gets the app detail title.
        String result = data != null && data.isShopBenefit() ?
                getStr("shop_benefits_detail_title") : getStr("app_benefits_detail_title");
        return result;
    }

    // 特典なし画面
    public static String getNoItemTitle(BenefitCategory category) {
        // A null category gets the app-side literal, as in getNoItemText below.
        String result = category != null && category.isShopBenefitCategory() ?
                getStr("shop_benefits_list_no_item_title") : getStr("app_benefits_list_no_item_title");

        return result;
    }

    public static String getNoItemText(BenefitCategory category) {
        String result = category != null && category.isShopBenefitCategory() ?
                getStr("shop_benefits_list_no_item_text") : getStr("app_benefits_list_no_item_text");
        return result;
    }

    /**
     * These three getters only expose membership card registration literals.
     */
    public static String getRegisterGuideTextForCard() {
        return getStr("membership_card_register_user_info_guide_text");
    }

    public static String getRegisterAdditionalTextForCard() {
        return getStr("membership_card_register_user_info_guide_additional_text");
    }

    public static String getRegisterBtnTextForCard() {
        return getStr("membership_card_register_user_info_button_text");
    }
}
