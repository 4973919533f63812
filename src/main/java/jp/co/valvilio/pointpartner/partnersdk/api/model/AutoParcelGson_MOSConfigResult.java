/*
 * Holds two integer barcode delay settings, read from JSON by Gson under the keys
 * barcodeDelayTimePSDK and barcodeDelayPointsPSDK and passed between Android components as a
 * Parcelable. Instances are immutable. They come either from the nested Builder, which insists
 * that both values be set, or from CREATOR, which rebuilds one from a Parcel in the order
 * writeToParcel wrote it. Equality, hashing and the text form all use just these two values.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcel;

final class AutoParcelGson_MOSConfigResult extends MOSConfigResult {

    public final static Creator<AutoParcelGson_MOSConfigResult> CREATOR = new Creator<AutoParcelGson_MOSConfigResult>() {
        @Override
        public AutoParcelGson_MOSConfigResult createFromParcel(Parcel in) {
            return new AutoParcelGson_MOSConfigResult(in);
        }

        @Override
        public AutoParcelGson_MOSConfigResult[] newArray(int size) {
            return new AutoParcelGson_MOSConfigResult[size];
        }
    };
    private static final java.lang.ClassLoader CL = AutoParcelGson_MOSConfigResult.class.getClassLoader();
    /**
     * Gson reads and writes this field under the JSON key in the annotation, not under the field
     * name.
     */
    @com.google.gson.annotations.SerializedName(value = "barcodeDelayTimePSDK")
    private final int barcodeDelayTimeSDK;
    @com.google.gson.annotations.SerializedName(value = "barcodeDelayPointsPSDK")
    private final int barcodeDelayPointsSDK;

    private AutoParcelGson_MOSConfigResult(int barcodeDelayTimeSDK, int barcodeDelayPointsSDK) {
        this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
        this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
    }

    private AutoParcelGson_MOSConfigResult(Parcel in) {
        // Reads the values in the same order writeToParcel writes them, time first, so changing
        // either side alone would swap the fields. Each entry is cast to Integer and unboxed, so a
        // null or non-Integer entry throws.
        this(((Integer) in.readValue(CL)).intValue(),
                ((Integer) in.readValue(CL)).intValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Integer.valueOf(barcodeDelayTimeSDK));
        dest.writeValue(Integer.valueOf(barcodeDelayPointsSDK));
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any MOSConfigResult and reads the other side through its getters, so an object
        // of another subclass with the same two values counts as equal.
        if (o != null && o instanceof MOSConfigResult) {
            MOSConfigResult other = (MOSConfigResult) o;
            return this.barcodeDelayTimeSDK == other.getBarcodeDelayTimeSDK() && this.barcodeDelayPointsSDK == other.getBarcodeDelayPointsSDK();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in order by multiplying by 1000003 and XOR-ing each value in, letting
        // int overflow wrap. Equal objects therefore get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= barcodeDelayTimeSDK;
        h *= 1000003;
        h ^= barcodeDelayPointsSDK;
        return h;
    }

    @Override
    public String toString() {
        return "MOSConfigResult{"
                + "barcodeDelayTimeSDK=" + barcodeDelayTimeSDK + ", "
                + "barcodeDelayPointsSDK=" + barcodeDelayPointsSDK
                + "}";
    }

    @Override
    public int getBarcodeDelayTimeSDK() {
        return barcodeDelayTimeSDK;
    }

    @Override
    public int getBarcodeDelayPointsSDK() {
        return barcodeDelayPointsSDK;
    }

    static final class Builder extends MOSConfigResult.Builder {

        private int barcodeDelayTimeSDK;
        private int barcodeDelayPointsSDK;
        /**
         * Bit 0 marks barcodeDelayTimeSDK as set and bit 1 marks barcodeDelayPointsSDK, because an
         * int field alone cannot tell an explicit 0 from one never assigned.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        Builder() {
        }

        Builder(MOSConfigResult source) {
            barcodeDelayTimeSDK(source.getBarcodeDelayTimeSDK());
            barcodeDelayPointsSDK(source.getBarcodeDelayPointsSDK());
        }

        @Override
        public MOSConfigResult.Builder barcodeDelayTimeSDK(int barcodeDelayTimeSDK) {
            this.barcodeDelayTimeSDK = barcodeDelayTimeSDK;
            set$.set(0);
            return this;
        }

        @Override
        public MOSConfigResult.Builder barcodeDelayPointsSDK(int barcodeDelayPointsSDK) {
            this.barcodeDelayPointsSDK = barcodeDelayPointsSDK;
            set$.set(1);
            return this;
        }

        @Override
        public MOSConfigResult build() {
            // Fewer than two set bits means a setter was skipped. For example, calling only
            // barcodeDelayTimeSDK leaves bit 1 clear, and the exception reads "Missing required
            // properties: barcodeDelayPointsSDK".
            if (set$.cardinality() < 2) {
                java.util.ArrayList<String> missing = new java.util.ArrayList<String>();
                String[] allFields = {"barcodeDelayTimeSDK", "barcodeDelayPointsSDK"};

                for (int i = 0; i < allFields.length; i++) {
                    if (!set$.get(i)) {
                        missing.add(allFields[i]);
                    }
                }
                StringBuilder message = new StringBuilder();
                message.append("Missing required properties:");
                for (String item : missing) {
                    message.append(' ').append(item);
                }
                throw new IllegalStateException(message.toString());
            }

            return new AutoParcelGson_MOSConfigResult(barcodeDelayTimeSDK, barcodeDelayPointsSDK);
        }
    }
}
