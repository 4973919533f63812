/*
 * Persists shop search conditions in SharedPreferences under two slots: a temporary one that is
 * edited first, and a current one that is written only by copying the temporary slot over it. Each
 * field of a ShopSearchCondition is stored under its own key, built from a fixed field name plus
 * the slot suffix. Loading rebuilds a fresh condition from those keys. Callers save to the
 * temporary slot, then call the overwrite method to make that slot current.
 */
package com.lv.imanara.core.base.manager;

import com.google.android.gms.maps.model.LatLng;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.module.data.ShopSearchCondition;

public class ShopSearchConditionUtil {
    /**
     * Slot suffixes are appended to every field key so that the same field can be stored twice
     * without clashing; for example, the temporary keyword key becomes
     * PREF_SHOP_SEARCH_CONDITION_KEYWORD_OF_CONDITION_TEMPORARY.
     */
    private static final String CONDITION_ID_TEMPORARY = "_OF_CONDITION_TEMPORARY";
    private static final String CONDITION_ID_CURRENT   = "_OF_CONDITION_CURRENT";

    // ========== 条件一時保持
    /**
     * 一時的な検索条件を保持
     */
    public static void setTemporaryShopSearchCondition(ShopSearchCondition condition){
        // Callers must pass a non-null condition, since toString is called on it before anything
        // is saved.
        LogUtil.d("setTemporaryShopSearchCondition:" + condition.toString());
        saveShopSearhConditionToSharedPreference(CONDITION_ID_TEMPORARY, condition);
    }

    /**
     * Always returns a new object; if nothing was ever saved to this slot, its fields hold the
     * load defaults of null strings, false and 0.
     */
    public static ShopSearchCondition getTemporaryShopSearchCondition(){
        return loadShopSearchConditionFromSharedPreference(CONDITION_ID_TEMPORARY);
    }


    /**
     * 現在の検索条件を保持
     * 現在の検索条件の保存は 「現在の一時検索条件」の保存完了を用いてください。(overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition)
     */
    private static void setCurrentShopSearchCondition(ShopSearchCondition condition){
        LogUtil.d("setCurrentShopSearchCondition:" + condition.toString());
        saveShopSearhConditionToSharedPreference(CONDITION_ID_CURRENT, condition);
    }

    public static ShopSearchCondition getCurrentShopSearchCondition(){
        return loadShopSearchConditionFromSharedPreference(CONDITION_ID_CURRENT);
    }

    /**
     * 現在の一時検索条件を実際の検索条件に反映する。
     */
    public static void overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition(){
        // Reads the temporary slot back from storage and writes it into the current slot field by
        // field; because loading never returns null, this always overwrites the current slot, even
        // when the temporary slot was never written.
        setCurrentShopSearchCondition(getTemporaryShopSearchCondition());
    }

    private static void saveShopSearhConditionToSharedPreference(String suffix, ShopSearchCondition condition){
        // A null condition or suffix leaves every stored key of that slot as it was.
        if(condition == null || suffix == null){
            return;
        }

        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_KEYWORD" + suffix, condition.getKeyword());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID" + suffix, condition.getPrefectureId());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME" + suffix, condition.getPrefectureName());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID" + suffix, condition.getMunicipalityId());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME" + suffix, condition.getMunicipalityName());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID" + suffix, condition.getBusinessCategoryId());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME" + suffix, condition.getBusinessCategoryName());
        SharedPreferencesUtil.setBoolean("PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH" + suffix, condition.isCouponOnlySearch());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE" + suffix, condition.getNameOfPlace());

        // Without a center, both coordinate keys are removed rather than left stale, so a later
        // load can use their presence to decide whether a center exists.
        if(condition.getCenterLatLng() != null){
            SharedPreferencesUtil.setDouble("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE" + suffix, condition.getCenterLatLng().latitude);
            SharedPreferencesUtil.setDouble("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE" + suffix, condition.getCenterLatLng().longitude);
        }else{
            SharedPreferencesUtil.remove("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE" + suffix);
            SharedPreferencesUtil.remove("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE" + suffix);
        }

        // The range is stored as a long, and loading reads 0 when this key is absent.
        SharedPreferencesUtil.setLong("PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE" + suffix, condition.getRange());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_IDS" + suffix, condition.getTagId());
        SharedPreferencesUtil.setString("PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_NAMES" + suffix, condition.getTagName());
    }

    /**
     * Each field is read with a default that applies when its key is missing: null for strings,
     * false for the coupon flag and 0 for the range.
     */
    private static ShopSearchCondition loadShopSearchConditionFromSharedPreference(String suffix){
        ShopSearchCondition condition =new ShopSearchCondition();

        // キーワード設定
        condition.setKeyword(SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_KEYWORD" + suffix, null));
        // 都道府県設定
        condition.setPrefecture(
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID" + suffix, null),
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME" + suffix, null)
                );
        // 市区町村設定
        condition.setMunicipality(
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID" + suffix, null),
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME" + suffix, null));

        // 業種設定
        condition.setBusinessCategory(
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID" + suffix, null),
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME" + suffix, null));
        // クーポン限定設定
        condition.setCouponOnlySearch(SharedPreferencesUtil.getBoolean("PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH" + suffix, false));
        condition.setNameOfPlace(SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE" + suffix, null));

        // 場所設定
        if(SharedPreferencesUtil.contains("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE" + suffix)
            && SharedPreferencesUtil.contains("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE" + suffix)){
            // This is reached only when both coordinate keys exist, so the 0D defaults are not
            // used here; for example, stored values 35.0 and 139.0 give LatLng(35.0, 139.0). If
            // either key is missing, no center is set.
            condition.setCenterLatLng(new LatLng(
                    SharedPreferencesUtil.getDouble("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE" + suffix, 0D),
                    SharedPreferencesUtil.getDouble("PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE" + suffix, 0D)
            ));
        }
        // 場所検索範囲
        condition.setRange(SharedPreferencesUtil.getLong("PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE" + suffix, 0));

        // サービス・タグ
        condition.setupTag(
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_IDS" + suffix, null),
                SharedPreferencesUtil.getString("PREF_SHOP_SEARCH_CONDITION_SERVICE_TAG_NAMES" + suffix, null));

        return condition;
    }




}
