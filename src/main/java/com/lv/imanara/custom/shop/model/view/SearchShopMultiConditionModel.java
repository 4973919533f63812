/*
 * Holds one row of the shop search condition list: either a selectable condition with id, title,
 * optional image URL and placeholder drawable, or a section header that carries only a title. It
 * is Parcelable so rows can be passed through Bundles or saved state, which relies on
 * writeToParcel and the Parcel constructor agreeing on field order.
 */
package com.lv.imanara.custom.shop.model.view;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchShopMultiConditionModel implements Parcelable {
    private String id;
    private String title;
    private String url;
    private int placeHolder;
    private boolean isChecked;
    /**
     * Only the title-only constructor sets this to true; the Parcel constructor restores the saved
     * value.
     */
    private boolean isSection = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    public SearchShopMultiConditionModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url  = in.readString();
        this.placeHolder = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        this.isChecked = in.readByte() != 0;
        this.isSection = in.readByte() != 0;
    }

    public SearchShopMultiConditionModel(String id, String title, String url, int placeHolder) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.placeHolder = placeHolder;
    }

    /**
     * Section headers leave id and url null and placeHolder 0, and start unchecked.
     */
    public SearchShopMultiConditionModel(String title) {
        this.title = title;
        this.isSection = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(placeHolder);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isSection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchShopMultiConditionModel> CREATOR = new Creator<SearchShopMultiConditionModel>() {
        @Override
        public SearchShopMultiConditionModel createFromParcel(Parcel in) {
            return new SearchShopMultiConditionModel(in);
        }

        @Override
        public SearchShopMultiConditionModel[] newArray(int size) {
            return new SearchShopMultiConditionModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isSection() {
        return isSection;
    }
}
