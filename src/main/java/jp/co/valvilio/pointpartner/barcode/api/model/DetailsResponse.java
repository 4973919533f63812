/*
 * Holds one landscape or portrait entry, made of a compatible code and a message, both strings
 * that may be null. It parcels the two strings through a Bundle keyed by their JSON names.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

class DetailsResponse implements Parcelable {

    /**
     * CompatibilityResponse passes this value to Integer.parseInt unless it is null or "null", so
     * any other text must be a whole number.
     */
    @SerializedName("compatible")
    private String compatible;

    @SerializedName("message")
    private String message;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCompatible() {
        return this.compatible;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCompatible(String compatible) {
        this.compatible = compatible;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DetailsResponse(String compatible, String message) {
        this.compatible = compatible;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These keys must match the ones read back in the Parcel constructor.
        Bundle source = new Bundle();
        source.putString("compatible", compatible);
        source.putString("message", message);
        dest.writeBundle(source);
    }

    public static final Parcelable.Creator<DetailsResponse> CREATOR =
            new Parcelable.Creator<DetailsResponse>() {

                @Override
                public DetailsResponse createFromParcel(Parcel source) {
                    return new DetailsResponse(source);
                }

                @Override
                public DetailsResponse[] newArray(int size) {
                    return new DetailsResponse[size];
                }
            };

    private DetailsResponse(Parcel parcel) {
        // The class's own loader is passed to readBundle so the Bundle can unpack its contents.
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        compatible = bundle.getString("compatible");
        message = bundle.getString("message");
    }
}
