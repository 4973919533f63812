/*
 * Mutable set of shop search criteria: a keyword, id and name pairs for prefecture, municipality
 * and business category, any number of tags, a coupon-only flag, a map center, a range and a place
 * name. Tags live in a TreeMap keyed by id, so getTagId and getTagName join them in the same
 * sorted id order and their comma-separated lists line up position by position; setupTag reads
 * such a pair of lists back into the map. getConditionDescriptionString turns the criteria into
 * display text and uses hasNoLimits to decide whether any filter is present.
 */
package com.lv.imanara.core.module.data;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.TreeMap;

public class ShopSearchCondition {

    public static final int SHOP_SEARCH_LIMIT = 30;

    private String keyword = null;
    private String prefectureId = null;
    private String prefectureName = null;
    private String municipalityId = null;
    private String municipalityName = null;
    private String businessCategoryId = null;
    private String businessCategoryName = null;
    /**
     * getTag hands out this map itself, so changes made by callers alter this condition.
     */
    private TreeMap<String, String> mTag = new TreeMap<>();
    private boolean couponOnlySearch = false;
    private LatLng centerLatLng = null;
    private long range = 0;
    private String nameOfPlace = null;

    public long getRange() {
        return range;
    }

    public void setRange(long range) {
        this.range = range;
    }

    public String getNameOfPlace() {
        return nameOfPlace;
    }

    public void setNameOfPlace(String nameOfPlace) {
        this.nameOfPlace = nameOfPlace;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    @Override
    public String toString() {
        return "ShopSearchCondition{" +
                "keyword='" + keyword + '\'' +
                ", prefectureId='" + prefectureId + '\'' +
                ", prefectureName='" + prefectureName + '\'' +
                ", municipalityId='" + municipalityId + '\'' +
                ", municipalityName='" + municipalityName + '\'' +
                ", businessCategoryId='" + businessCategoryId + '\'' +
                ", businessCategoryName='" + businessCategoryName + '\'' +
                ", tagName='" + getTagName() + '\'' +
                ", couponOnlySearch=" + couponOnlySearch +
                ", centerLatLng=" + centerLatLng +
                ", range=" + range +
                ", nameOfPlace='" + nameOfPlace + '\'' +
                '}';
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isCouponOnlySearch() {
        return couponOnlySearch;
    }

    public void setCouponOnlySearch(boolean couponOnlySearch) {
        this.couponOnlySearch = couponOnlySearch;
    }

    public void setPrefecture(String id, String name) {
        this.prefectureId = id;
        this.prefectureName = name;
    }

    public void setMunicipality(String id, String name) {
        this.municipalityId = id;
        this.municipalityName = name;
    }

    public void setBusinessCategory(String id, String name) {
        this.businessCategoryId = id;
        this.businessCategoryName = name;
    }

    public String getPrefectureId() {
        return prefectureId;
    }

    public String getPrefectureName() {
        return prefectureName;
    }

    public String getMunicipalityId() {
        return municipalityId;
    }

    public String getMunicipalityName() {
        return municipalityName;
    }

    public String getBusinessCategoryId() {
        return businessCategoryId;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    /**
     * Joins the two names with no separator, so "A" and "B" give "AB"; a municipality is only
     * added after a non-empty prefecture, so a municipality alone yields "".
     */
    public String getPrefectureAndMunicipalityName() {
        StringBuilder sbPrefectureAndMunicipality = new StringBuilder("");
        if (prefectureName != null && !"".equals(prefectureName)) {
            sbPrefectureAndMunicipality.append(this.prefectureName);
            if (municipalityName != null && !"".equals(municipalityName)) {
                sbPrefectureAndMunicipality.append(this.municipalityName);

            }

        }
        return sbPrefectureAndMunicipality.toString().trim();
    }

    /**
     * 検索条件を説明文字列にして返す
     * 条件なしのときは strThroughout
     * 条件あるときは interpunction に続けて指定した条件の説明
     */
    public String getConditionDescriptionString(String strThroughout,
                                                String interpunction, String trimming) {
        StringBuilder sbResult = new StringBuilder("");
        // Only the names, the keyword, the tags and the coupon flag count here; the ids, center,
        // range and place name never affect this choice.
        boolean noLimit = hasNoLimits();
        if (noLimit) {
            sbResult.append(strThroughout);
        } else {
            sbResult.append(interpunction);
            if (keyword != null && !"".equals(keyword)) {
                sbResult.append(this.keyword).append(" ");
            }
            // Appended even when empty, with its trailing space; the final trim removes spaces
            // only at the ends.
            sbResult.append(getPrefectureAndMunicipalityName()).append(" ");
            if (businessCategoryName != null
                    && !"".equals(businessCategoryName)) {
                sbResult.append(this.businessCategoryName).append(" ");
            }
            if (!mTag.isEmpty()) {
                sbResult.append(getTagName()).append(" ");
            }
            // With interpunction "*", keyword "k", prefecture "A", no category or tags, the coupon
            // flag set and trimming "T", the result is "*k A T".
            if (couponOnlySearch) {
                sbResult.append(trimming).append(" ");
            }

        }
        return sbResult.toString().trim();
    }

    /**
     * 各検索条件がないチェック
     */
    private boolean hasNoLimits() {
        // True only when every listed criterion is null or empty and the coupon flag is off.
        boolean result = false;
        if ((keyword == null || "".equals(keyword))
                && (businessCategoryName == null || "".equals(businessCategoryName))
                && (mTag.isEmpty()) && !couponOnlySearch
                && (prefectureName == null || "".equals(prefectureName))
                && (municipalityName == null || "".equals(municipalityName))) {
            result = true;
        }
        return result;
    }

    /**
     * 複数タグに対応(追加されたタグをリストに追加、既に選択されていたタグは削除)
     * @param id
     * @param tagName
     */
    public void setTag(String id, String tagName) {
        // Toggles one tag: calling setTag("3", "x") twice leaves tag 3 absent.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(tagName)) {
            // IDか名前が空のときはすべてクリアする
            mTag.clear();
        } else if (mTag.containsKey(id)) {
            mTag.remove(id);
        } else {
            mTag.put(id, tagName);
        }
    }

    public TreeMap<String, String> getTag() {
        return mTag;
    }

    public void setupTag(String idTag, String nameTag) {
        // Clearing first means the map ends empty whenever the input is rejected below.
        mTag.clear();

        if (TextUtils.isEmpty(idTag) || TextUtils.isEmpty(nameTag)) {
            return;
        }

        // Each piece goes through setTag, so a repeated id toggles off, and an empty piece such as
        // the middle of "1,,2" clears every tag added before it; split also drops trailing empty
        // pieces.
        String[] idSplit = idTag.split(",");
        String[] nameSplit = nameTag.split(",");
        // Mismatched counts, such as ids "1,2" with names "a", leave no tags.
        if (idSplit.length != nameSplit.length) { // もしあるとすれば文字列のフォーマットが合わない
            return;
        }

        for (int i = 0; i < idSplit.length; i++) {
            setTag(idSplit[i], nameSplit[i]);
        }
    }

    /**
     * An empty map gives an empty string.
     */
    public String getTagId() {
        return TextUtils.join(",", mTag.keySet());
    }

    public String getTagName() {
        return TextUtils.join(",", mTag.values());
    }
}
