package com.lv.imanara.module.coupon.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 会員クーポン一覧のタブ（カテゴリ）. id、名前、並び順がすべて同じものを同じカテゴリとみなす.
 */
public class CommonCouponCategory implements Parcelable {

    private final String id;
    private final String name;
    private final int order;

    public CommonCouponCategory(String id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, order. Changing only one side breaks
     * restoring.
     */
    protected CommonCouponCategory(Parcel in) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonCouponCategory)) return false;
        CommonCouponCategory that = (CommonCouponCategory) o;
        // TextUtils.equals treats two nulls as equal. This matches hashCode, where a null id or
        // name counts as 0.
        return order == that.order && TextUtils.equals(id, that.id) && TextUtils.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Uses the same three fields as equals, so equal categories get equal hashes.
        result = 31 * result + order;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonCouponCategory> CREATOR = new Creator<CommonCouponCategory>() {
        @Override
        public CommonCouponCategory createFromParcel(Parcel in) {
            return new CommonCouponCategory(in);
        }

        @Override
        public CommonCouponCategory[] newArray(int size) {
            return new CommonCouponCategory[size];
        }
    };

    @Override
    public String toString() {
        return "CommonCouponCategory{id='" + id + "', name='" + name + "', order=" + order + "}";
    }
}
