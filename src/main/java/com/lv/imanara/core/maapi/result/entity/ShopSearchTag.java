/*
 * Describes one shop-search tag read from JSON by Gson and passed between Android components as a
 * Parcelable. Every field carries @Expose, so even a Gson built to skip fields without that
 * annotation still reads all six. The fields are private and have getters only, so callers get
 * values from Gson or a Parcel and cannot change them afterwards.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 店舗検索タグ
 *
 */
public class ShopSearchTag implements Parcelable, Serializable {

    /** タグID */
    @SerializedName("shop_search_tag_id") @Expose
    private String shopSearchTagId;
    /** タグ名 */
    @SerializedName("tag_name")           @Expose
    private String tagName;
    /** タグエイリアス名 */
    @SerializedName("tag_alias")          @Expose
    private String tagAlias;
    /** ソート番号 */
    @SerializedName("sort_no")            @Expose
    private String sortNo;
    /** タグ画像パス */
    @SerializedName("image_path")         @Expose
    private String imagePath;
    /** 更新日時 */
    @SerializedName("updated")            @Expose
    private String updated;

    /** Parcelable解除処理 */
    public static final Creator<ShopSearchTag> CREATOR = new Creator<ShopSearchTag>() {
        @Override
        public ShopSearchTag createFromParcel(Parcel in) {
            return new ShopSearchTag(in);
        }

        @Override
        public ShopSearchTag[] newArray(int size) {
            return new ShopSearchTag[size];
        }
    };

    /** コンストラクタ */
    public ShopSearchTag() {
    }
    /** Parcelableメイン処理 */
    protected ShopSearchTag(Parcel in) {
        // Reads the six strings in exactly the order writeToParcel writes them. A new field has to
        // go in at the same position on both sides, or every later field is shifted into the wrong
        // slot.
        shopSearchTagId = in.readString();
        tagName = in.readString();
        tagAlias = in.readString();
        sortNo = in.readString();
        imagePath = in.readString();
        updated = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a tag whose JSON left out a key keeps that field
        // null after a round trip.
        dest.writeString(shopSearchTagId);
        dest.writeString(tagName);
        dest.writeString(tagAlias);
        dest.writeString(sortNo);
        dest.writeString(imagePath);
        dest.writeString(updated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShopSearchTagId() {
        return shopSearchTagId;
    }
    public String getTagName() {
        return tagName;
    }
    public String getTagAlias() {
        return tagAlias;
    }
    public String getSortNo() {
        return sortNo;
    }
    public String getImagePath() {
        return imagePath;
    }
}
