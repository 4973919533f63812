/*
 * Holds one campaign entry read from XML by the Simple XML framework and lets it pass between
 * Android components as a Parcelable. Every field is an optional string: a missing element leaves
 * its field null, and strict = false lets unknown elements pass. The Parcel constructor reads the
 * fields back in the same order writeToParcel writes them.
 */
package com.lv.imanara.custom.kaomile.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * KaoCampaignInfoクラス
 **/
@Root(name = "campaign_info", strict = false)
public class KaoCampaignInfo implements Serializable, Parcelable {
    @Element(required = false, name = "campaign_id")
    public String campaign_id;

    @Element(required = false, name = "campaign_title")
    public String campaign_title;

    @Element(required = false, name = "campaign_text")
    public String campaign_text;

    @Element(required = false, name = "image_url")
    public String image_url;

    @Element(required = false, name = "release_day")
    public String release_day;

    /**
     * The day fields are kept as raw strings and are not parsed into dates here.
     */
    @Element(required = false, name = "close_day")
    public String close_day;

    @Element(required = false, name = "campaign_start_day")
    public String campaign_start_day;

    @Element(required = false, name = "campaign_close_day")
    public String campaign_close_day;

    @Element(required = false, name = "entry_status")
    public String entry_status;

    /**
     * No-argument constructor that the XML deserializer uses to create the object before filling
     * its fields.
     */
    public KaoCampaignInfo() {}

    /**
     * The read order must match writeToParcel field for field. Since all fields are strings,
     * swapping two reads would put each value into the other field without any error.
     */
    protected KaoCampaignInfo(final Parcel in) {
        this.campaign_id = in.readString();
        this.campaign_title = in.readString();
        this.campaign_text = in.readString();
        this.image_url = in.readString();
        this.release_day = in.readString();
        this.close_day = in.readString();
        this.campaign_start_day = in.readString();
        this.campaign_close_day = in.readString();
        this.entry_status = in.readString();
    }

    @Override
    public String toString() {
        return "CommonCoupon{";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.campaign_id);
        dest.writeString(this.campaign_title);
        dest.writeString(this.campaign_text);
        dest.writeString(this.image_url);
        dest.writeString(this.release_day);
        dest.writeString(this.close_day);
        dest.writeString(this.campaign_start_day);
        dest.writeString(this.campaign_close_day);
        dest.writeString(this.entry_status);
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<KaoCampaignInfo> CREATOR = new Creator<KaoCampaignInfo>() {
        @Override
        public KaoCampaignInfo createFromParcel(final Parcel source) {
            return new KaoCampaignInfo(source);
        }

        @Override
        public KaoCampaignInfo[] newArray(final int size) {
            return new KaoCampaignInfo[size];
        }
    };
}
