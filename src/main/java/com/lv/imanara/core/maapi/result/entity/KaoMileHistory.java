/*
 * Holds one mile-history entry read from a kao_mile_history XML element, and passes it between
 * Android components as a Parcelable or through Java serialization. Every field is an optional
 * string, so a missing element leaves that field null. writeToParcel and the Parcel constructor
 * handle the same four fields in the same order, and that shared order is what lets an entry come
 * back intact after a round trip.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the parser skip child elements that have no matching field instead of
 * failing on them.
 */
@Root(name = "kao_mile_history", strict = false)
public class KaoMileHistory implements Serializable, Parcelable {

    @Element(name = "purchase_date", required = false)
    public String purchaseDate; /** 購入日 */

    @Element(name = "purchase_time", required = false)
    public String purchaseTime; /** 購入日時 */

    @Element(name = "mile_gave_shop", required = false)
    public String mileGaveShop; /** マイルを付与された場所 */

    @Element(name = "gave_miles", required = false)
    public String gaveMiles; /** 付与されたマイル数 */

    /**
     * Gives callers, including the XML parser, an empty entry whose four fields all start as null.
     */
    public KaoMileHistory() {
        super();
    }
    
    /** Parcelable解除処理 */
    public static final Creator<KaoMileHistory> CREATOR = new Creator<KaoMileHistory>() {
        @Override
        public KaoMileHistory createFromParcel(Parcel in) {
            return new KaoMileHistory(in);
        }
        @Override
        public KaoMileHistory[] newArray(int size) {
            return new KaoMileHistory[size];
        }
    };

    /** Parcelable引数コンストラクタ */
    protected KaoMileHistory(Parcel in) {
        // Reads date, time, shop and miles in the order writeToParcel writes them; if one side
        // changes order, values land in the wrong fields.
        purchaseDate = in.readString();
        purchaseTime = in.readString();
        mileGaveShop = in.readString();
        gaveMiles = in.readString();
    }

    /** Parcelableメイン処理 */
    @Override
    public int describeContents() {
        return 0;
    }
    /** Parcelableメイン処理 */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeString accepts null, so a field the XML did not supply comes back as null
        // rather than empty text.
        out.writeString(purchaseDate);
        out.writeString(purchaseTime);
        out.writeString(mileGaveShop);
        out.writeString(gaveMiles);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("CommonCoupon").append("{")
                .append("mileGaveDate='").append(purchaseDate).append("'")
                .append(", purchaseTime='").append(purchaseTime).append("'")
                .append(", mileGaveShop='").append(mileGaveShop).append("'")
                .append(", gaveMiles='").append(gaveMiles).append("'")
                .append("}").toString();
    }

}
