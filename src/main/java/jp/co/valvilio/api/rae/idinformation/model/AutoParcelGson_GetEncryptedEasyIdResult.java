/*
 * Concrete value class behind GetEncryptedEasyIdResult, holding one non-null easyId that Gson
 * fills from the "easyId" key and that a Parcel round-trips through writeValue and readValue.
 * Equality and hash depend only on easyId, so it compares equal to any GetEncryptedEasyIdResult
 * reporting the same id.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_GetEncryptedEasyIdResult extends GetEncryptedEasyIdResult {


    // This Creator is found through the CREATOR field.
    public static final Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult> CREATOR =
        new Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult>() {
            @Override
            public AutoParcelGson_GetEncryptedEasyIdResult createFromParcel(Parcel in) {
                return new AutoParcelGson_GetEncryptedEasyIdResult(in);
            }

            @Override
            public AutoParcelGson_GetEncryptedEasyIdResult[] newArray(int size) {
                return new AutoParcelGson_GetEncryptedEasyIdResult[size];
            }
        };

    /**
     * Class loader handed to Parcel.readValue when rebuilding from a parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_GetEncryptedEasyIdResult.class.getClassLoader();
    @SerializedName("easyId")
    private final String easyId;

    private AutoParcelGson_GetEncryptedEasyIdResult(
            String easyId) {
        super();
        // Null is rejected here, so a parcel holding a null value fails with NullPointerException
        // when unmarshalled.
        if (easyId == null) {
            throw new NullPointerException("Null easyId");
        }
        this.easyId = easyId;
    }

    @Override
    public final String getEasyId() {
        return easyId;
    }

    @Override
    @SuppressWarnings("ReferenceEquality")
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof GetEncryptedEasyIdResult) {
            GetEncryptedEasyIdResult that = (GetEncryptedEasyIdResult) other;
            return (this.easyId.equals(that.getEasyId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: easyId "a" has hashCode 97, and 1000003 ^ 97 gives 999970.
        int h = 1000003;
        h ^= this.easyId.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "GetEncryptedEasyIdResult{"
                + "easyId=" + easyId
                + "}";
    }

    @Override
    public final int describeContents() {
        // No file descriptors are held, so the contents flag is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only easyId is written; the Parcel constructor below must read it back with a single
        // matching readValue.
        dest.writeValue(this.easyId);
    }

    private AutoParcelGson_GetEncryptedEasyIdResult(Parcel in) {
        this((String) in.readValue(CL)
        );
    }

    static final class Builder extends GetEncryptedEasyIdResultBuilder {
        private final BitSet mBuilt = new BitSet();

    }
}
