/*
 * Wraps a single string value read from the JSON key "value". It is parceled through a Bundle
 * under the same key.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The api's response mapping.
 */
public class Result implements Parcelable {

    @SerializedName("value")
    private String mValue;

    /**
     * The same key is used for writing and reading the Bundle, so the two sides cannot drift
     * apart.
     */
    private static final String VALUE = "value";

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        // Returns the raw value, which may be null, so the response classes print it directly in
        // their toString output.
        return mValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle source = new Bundle();
        source.putString(VALUE, mValue);
        dest.writeBundle(source);
    }

    public static final Parcelable.Creator<Result> CREATOR =
            new Parcelable.Creator<Result>() {

                @Override
                public Result createFromParcel(Parcel source) {
                    return new Result(source);
                }

                @Override
                public Result[] newArray(int size) {
                    return new Result[size];
                }
            };

    /**
     * This is the only constructor shown, and it is private, so outside this class a Result comes
     * from JSON mapping or from CREATOR.
     */
    private Result(Parcel parcel) {
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        mValue = bundle.getString(VALUE);
    }
}
