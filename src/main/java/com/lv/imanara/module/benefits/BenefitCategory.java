package com.lv.imanara.module.benefits;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特典一覧のタブ（カテゴリ）. id が CATEGORY_ID_SHOP_BENEFIT のものはお気に入り店舗の特典を表す.
 */
public class BenefitCategory implements Parcelable {

    /**
     * Only the shop-benefit tab may carry this id, because isShopBenefitCategory treats any
     * category with it as shop benefits.
     */
    public static final String CATEGORY_ID_SHOP_BENEFIT = "CATEGORY_ID_SHOP_BENEFIT";

    private final String id;
    private final String name;
    private final int order;

    public BenefitCategory(String id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: id, name, order.
     */
    protected BenefitCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        order = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean isShopBenefitCategory() {
        return CATEGORY_ID_SHOP_BENEFIT.equals(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<BenefitCategory> CREATOR = new Creator<BenefitCategory>() {
        @Override
        public BenefitCategory createFromParcel(Parcel in) {
            return new BenefitCategory(in);
        }

        @Override
        public BenefitCategory[] newArray(int size) {
            return new BenefitCategory[size];
        }
    };

    @Override
    public String toString() {
        return "BenefitCategory{id='" + id + "', name='" + name + "', order=" + order + "}";
    }
}
