/*
 * Holds the result of one campaign entry, read from an entry_result_info element, with campaign
 * ID, result and error code as optional strings. It can be parcelled, and the constructor reads
 * the three strings in the same order writeToParcel writes them.
 */
package com.lv.imanara.custom.kaomile.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * KaoEntryResultInfoクラス
 **/
@Root(name = "entry_result_info", strict = false)
public class KaoEntryResultInfo implements Serializable, Parcelable {
    @Element(required = false, name = "campaign_id")
    public String campaign_id;

    @Element(required = false, name = "entry_result")
    public String entry_result;

    @Element(required = false, name = "err_code")
    public String err_code;

    public KaoEntryResultInfo() {
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.campaign_id);
        dest.writeString(this.entry_result);
        dest.writeString(this.err_code);
    }

    /**
     * The order campaign_id, entry_result, err_code mirrors writeToParcel. Changing one side alone
     * would swap values silently, because all three are strings.
     */
    protected KaoEntryResultInfo(final Parcel in) {
        this.campaign_id = in.readString();
        this.entry_result = in.readString();
        this.err_code = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<KaoEntryResultInfo> CREATOR = new Creator<KaoEntryResultInfo>() {
        @Override
        public KaoEntryResultInfo createFromParcel(final Parcel source) {
            return new KaoEntryResultInfo(source);
        }

        @Override
        public KaoEntryResultInfo[] newArray(final int size) {
            return new KaoEntryResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CommonCoupon{";
    }
}
