/*
 * Holds an issued barcode number with its issue time, renew-after time, a point-usable flag and
 * two Result statuses, as an immutable, Parcelable object whose fields SerializedName maps to JSON
 * keys. The object is made in one of two ways: from a Parcel through CREATOR, or through the
 * Builder, which copies an existing instance for edit(). Both ways end in the private six-argument
 * constructor, which rejects null for the five reference fields. The parcel write and read
 * sequences must list the fields in the same order.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_OTBNumberInfo extends OTBNumberInfo {

    @SerializedName("result_status")
    private final Result resultStatus;
    @SerializedName("result_detail")
    private final Result resultDetail;
    @SerializedName("barcode_no")
    private final String barcodeNumber;
    @SerializedName("issue_at")
    private final String issueAt;
    @SerializedName("should_renew_after")
    private final String renewAfter;
    /**
     * This is a primitive int, so it is never null. It is the only field the constructor does not
     * check.
     */
    @SerializedName("is_point_usable")
    private final int pointsUsable;

    private AutoParcelGson_OTBNumberInfo(
            Result resultStatus,
            Result resultDetail,
            String barcodeNumber,
            String issueAt,
            String renewAfter,
            int pointsUsable) {
        // Each reference field is checked in declaration order, so the first null argument named
        // in the exception is the earliest one missing.
        if (resultStatus == null) {
            throw new NullPointerException("Null resultStatus");
        }
        this.resultStatus = resultStatus;
        if (resultDetail == null) {
            throw new NullPointerException("Null resultDetail");
        }
        this.resultDetail = resultDetail;
        if (barcodeNumber == null) {
            throw new NullPointerException("Null barcodeNumber");
        }
        this.barcodeNumber = barcodeNumber;
        if (issueAt == null) {
            throw new NullPointerException("Null issueAt");
        }
        this.issueAt = issueAt;
        if (renewAfter == null) {
            throw new NullPointerException("Null renewAfter");
        }
        this.renewAfter = renewAfter;
        this.pointsUsable = pointsUsable;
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
    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    @Override
    public String getIssueAt() {
        return issueAt;
    }

    @Override
    public String getRenewAfter() {
        return renewAfter;
    }

    @Override
    public int getPointsUsable() {
        return pointsUsable;
    }

    @Override
    public String toString() {
        return "OTBNumberInfo{"
                + "resultStatus=" + resultStatus
                + ", resultDetail=" + resultDetail
                + ", barcodeNumber=" + barcodeNumber
                + ", issueAt=" + issueAt
                + ", renewAfter=" + renewAfter
                + ", pointsUsable=" + pointsUsable
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OTBNumberInfo) {
            OTBNumberInfo that = (OTBNumberInfo) o;
            // Reference fields compare with equals, and pointsUsable compares with ==. The other
            // side is read through its getters, so any OTBNumberInfo subclass can be equal.
            return (this.resultStatus.equals(that.getResultStatus()))
                    && (this.resultDetail.equals(that.getResultDetail()))
                    && (this.barcodeNumber.equals(that.getBarcodeNumber()))
                    && (this.issueAt.equals(that.getIssueAt()))
                    && (this.renewAfter.equals(that.getRenewAfter()))
                    && (this.pointsUsable == that.getPointsUsable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR fold for each of the six fields, with silent
        // int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.resultStatus.hashCode();
        h *= 1000003;
        h ^= this.resultDetail.hashCode();
        h *= 1000003;
        h ^= this.barcodeNumber.hashCode();
        h *= 1000003;
        h ^= this.issueAt.hashCode();
        h *= 1000003;
        h ^= this.renewAfter.hashCode();
        h *= 1000003;
        // The int value is XORed in directly instead of through a hashCode() call.
        h ^= this.pointsUsable;
        return h;
    }

    public static final Parcelable.Creator<AutoParcelGson_OTBNumberInfo> CREATOR
            = new Parcelable.Creator<AutoParcelGson_OTBNumberInfo>() {
        @Override
        public AutoParcelGson_OTBNumberInfo createFromParcel(Parcel in) {
            return new AutoParcelGson_OTBNumberInfo(in);
        }

        @Override
        public AutoParcelGson_OTBNumberInfo[] newArray(int size) {
            return new AutoParcelGson_OTBNumberInfo[size];
        }
    };
    /**
     * The class loader lets readValue find the Result class when it unpacks the parceled values.
     */
    private static final ClassLoader CL = AutoParcelGson_OTBNumberInfo.class.getClassLoader();

    /**
     * Reads the six values in writeToParcel's order. The last one comes back as an Integer and is
     * unboxed, so a null there throws NullPointerException before the constructor runs.
     */
    private AutoParcelGson_OTBNumberInfo(Parcel in) {
        this(
                (Result) in.readValue(CL),
                (Result) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                ((Integer) in.readValue(CL)));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultStatus);
        dest.writeValue(resultDetail);
        dest.writeValue(barcodeNumber);
        dest.writeValue(issueAt);
        dest.writeValue(renewAfter);
        // The int is autoboxed to an Integer here, and the Parcel constructor reads it back as an
        // Integer.
        dest.writeValue(pointsUsable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends OTBNumberInfo.Builder {
        /**
         * Bits 0 to 5 follow the order resultStatus, resultDetail, barcodeNumber, issueAt,
         * renewAfter, pointsUsable, which is also the order of NAMES in build().
         */
        private final BitSet set$ = new BitSet();
        private Result resultStatus;
        private Result resultDetail;
        private String barcodeNumber;
        private String issueAt;
        private String renewAfter;
        /**
         * The field defaults to 0, but build() still demands an explicit pointsUsable call,
         * because it checks bit 5 and not the value.
         */
        private int pointsUsable;

        Builder() {
        }

        /**
         * Passes every getter through its setter, so all six bits are set and edit() can change
         * single fields before rebuilding.
         */
        Builder(OTBNumberInfo source) {
            this.resultStatus(source.getResultStatus());
            this.resultDetail(source.getResultDetail());
            this.barcodeNumber(source.getBarcodeNumber());
            this.issueAt(source.getIssueAt());
            this.renewAfter(source.getRenewAfter());
            this.pointsUsable(source.getPointsUsable());
        }

        @Override
        public OTBNumberInfo.Builder resultStatus(Result resultStatus) {
            this.resultStatus = resultStatus;
            set$.set(0);
            return this;
        }

        @Override
        public OTBNumberInfo.Builder resultDetail(Result resultDetail) {
            this.resultDetail = resultDetail;
            set$.set(1);
            return this;
        }

        @Override
        public OTBNumberInfo.Builder barcodeNumber(String barcodeNumber) {
            this.barcodeNumber = barcodeNumber;
            set$.set(2);
            return this;
        }

        @Override
        public OTBNumberInfo.Builder issueAt(String issueAt) {
            this.issueAt = issueAt;
            set$.set(3);
            return this;
        }

        @Override
        public OTBNumberInfo.Builder renewAfter(String renewAfter) {
            this.renewAfter = renewAfter;
            set$.set(4);
            return this;
        }

        @Override
        public OTBNumberInfo.Builder pointsUsable(int pointsUsable) {
            this.pointsUsable = pointsUsable;
            set$.set(5);
            return this;
        }

        @Override
        public OTBNumberInfo build() {
            // For example, setting everything except issueAt and pointsUsable leaves 4 bits, and
            // the exception reads "Missing required properties: issueAt pointsUsable".
            if (set$.cardinality() < 6) {
                String[] NAMES = {"resultStatus", "resultDetail", "barcodeNumber", "issueAt", "renewAfter", "pointsUsable"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(NAMES[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            // Null strings or Results passed to the setters pass the bit check but are rejected by
            // the constructor.
            return new AutoParcelGson_OTBNumberInfo(resultStatus, resultDetail, barcodeNumber, issueAt, renewAfter, pointsUsable);
        }
    }
}
