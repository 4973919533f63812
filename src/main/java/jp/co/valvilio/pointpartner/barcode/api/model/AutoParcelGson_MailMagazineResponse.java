/*
 * Holds the two Result values of a mail magazine response as an immutable, Parcelable object.
 * SerializedName maps the fields to the JSON keys result_status and result_detail. Instances can
 * also come back from a Parcel through CREATOR, or be assembled with the nested Builder. The
 * Parcel path and Builder.build both go through the private two-argument constructor, which
 * rejects nulls. writeToParcel must write the fields in the same order that the Parcel constructor
 * reads them back.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_MailMagazineResponse extends MailMagazineResponse {

    @SerializedName("result_status")
    private final Result resultStatus;
    @SerializedName("result_detail")
    private final Result resultDetail;

    private AutoParcelGson_MailMagazineResponse(
            Result resultStatus,
            Result resultDetail) {
        // Null checks run before each assignment, so a bad builder or parcel fails here with the
        // field's name in the message.
        if (resultStatus == null) {
            throw new NullPointerException("Null resultStatus");
        }
        this.resultStatus = resultStatus;
        if (resultDetail == null) {
            throw new NullPointerException("Null resultDetail");
        }
        this.resultDetail = resultDetail;
    }

    @Override
    public Result getResultStatus() {
        return resultStatus;
    }

    @Override
    public Result getResultDetail() {
        return resultDetail;
    }

    @Override
    public String toString() {
        return "MailMagazineResponse{"
                + "resultStatus=" + resultStatus
                + ", resultDetail=" + resultDetail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check accepts any MailMagazineResponse and compares through its getters, so another
        // subclass holding equal Results counts as equal.
        if (o instanceof MailMagazineResponse) {
            MailMagazineResponse that = (MailMagazineResponse) o;
            return (this.resultStatus.equals(that.getResultStatus()))
                    && (this.resultDetail.equals(that.getResultDetail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = h * 1000003 ^ fieldHash, and int overflow simply wraps.
        // For two fields the result is ((1 * 1000003) ^ statusHash) * 1000003 ^ detailHash.
        int h = 1;
        h *= 1000003;
        h ^= this.resultStatus.hashCode();
        h *= 1000003;
        h ^= this.resultDetail.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_MailMagazineResponse> CREATOR
            = new Parcelable.Creator<AutoParcelGson_MailMagazineResponse>() {
        @Override
        public AutoParcelGson_MailMagazineResponse createFromParcel(Parcel in) {
            return new AutoParcelGson_MailMagazineResponse(in);
        }

        @Override
        public AutoParcelGson_MailMagazineResponse[] newArray(int size) {
            return new AutoParcelGson_MailMagazineResponse[size];
        }
    };
    /**
     * The class loader lets readValue find the Result class when it unpacks the parceled values.
     */
    private static final ClassLoader CL = AutoParcelGson_MailMagazineResponse.class.getClassLoader();

    /**
     * Reads status and then detail, matching writeToParcel. A null read from the parcel ends in
     * the constructor's NullPointerException.
     */
    private AutoParcelGson_MailMagazineResponse(Parcel in) {
        this(
                (Result) in.readValue(CL),
                (Result) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order has to stay in step with the Parcel constructor above.
        dest.writeValue(resultStatus);
        dest.writeValue(resultDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends MailMagazineResponse.Builder {
        /**
         * Bit 0 marks resultStatus and bit 1 marks resultDetail. A bit is set when its setter is
         * called, even if the value passed is null.
         */
        private final BitSet set$ = new BitSet();
        private Result resultStatus;
        private Result resultDetail;

        Builder() {
        }

        /**
         * Copies an existing response through the setters, so both bits are set and build()
         * succeeds at once.
         */
        Builder(MailMagazineResponse source) {
            this.resultStatus(source.getResultStatus());
            this.resultDetail(source.getResultDetail());
        }

        @Override
        public MailMagazineResponse.Builder resultStatus(Result resultStatus) {
            this.resultStatus = resultStatus;
            set$.set(0);
            return this;
        }

        @Override
        public MailMagazineResponse.Builder resultDetail(Result resultDetail) {
            this.resultDetail = resultDetail;
            set$.set(1);
            return this;
        }

        @Override
        public MailMagazineResponse build() {
            // Fewer than two set bits means a setter was never called. For example, calling only
            // resultStatus throws "Missing required properties: resultDetail".
            if (set$.cardinality() < 2) {
                String[] NAMES = {"resultStatus", "resultDetail"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            // A setter called with null still sets its bit, so that case reaches the constructor's
            // null check and throws NullPointerException.
            return new AutoParcelGson_MailMagazineResponse(resultStatus, resultDetail);
        }
    }
}
