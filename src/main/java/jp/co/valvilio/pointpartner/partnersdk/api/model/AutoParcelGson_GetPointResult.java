/*
 * Concrete immutable GetPointResult of six int counts, which GetPointRequest parses from the JSON
 * keys fixedPoint, temporaryPoint, futurePoint, limitedPoint, rank and cash. The same values
 * travel through a Parcel as boxed Integers and can be assembled with the Builder, which refuses
 * to build until all six are set. equals, hashCode and toString cover every field in one fixed
 * order, and writeToParcel and the Parcel constructor follow that same order.
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import java.util.BitSet;

final class AutoParcelGson_GetPointResult extends GetPointResult {
    public static final android.os.Parcelable.Creator<AutoParcelGson_GetPointResult> CREATOR =
            new android.os.Parcelable.Creator<AutoParcelGson_GetPointResult>() {

            @Override
            public AutoParcelGson_GetPointResult createFromParcel(android.os.Parcel parcel) {
                return new AutoParcelGson_GetPointResult(parcel);
            }

            @Override
            public AutoParcelGson_GetPointResult[] newArray(int size) {
                return new AutoParcelGson_GetPointResult[size];
            }

        };

    private static final ClassLoader CL = AutoParcelGson_GetPointResult.class.getClassLoader();

    /**
     * The JSON keys differ from the Java names. Renaming a Java field leaves parsing unchanged,
     * while editing a SerializedName value changes which JSON key is read.
     */
    @com.google.gson.annotations.SerializedName("fixedPoint")
    private final int fixedPoints;
    @com.google.gson.annotations.SerializedName("temporaryPoint")
    private final int pendingPoints;
    @com.google.gson.annotations.SerializedName("futurePoint")
    private final int futurePoints;
    @com.google.gson.annotations.SerializedName("limitedPoint")
    private final int limitedTimePoints;
    @com.google.gson.annotations.SerializedName("rank")
    private final int rank;
    @com.google.gson.annotations.SerializedName("cash")
    private final int rakutenCash;

    private AutoParcelGson_GetPointResult(int fixedPoints, int pendingPoints, int futurePoints,
            int limitedTimePoints, int rank, int rakutenCash) {
        this.fixedPoints = fixedPoints;
        this.pendingPoints = pendingPoints;
        this.futurePoints = futurePoints;
        this.limitedTimePoints = limitedTimePoints;
        this.rank = rank;
        this.rakutenCash = rakutenCash;
    }

    private AutoParcelGson_GetPointResult(android.os.Parcel in) {
        // Each value is read back as an Integer and unboxed, in the order writeToParcel wrote
        // them; a null or non-Integer value in the Parcel would throw here.
        this(((Integer) in.readValue(CL)).intValue(),
            ((Integer) in.readValue(CL)).intValue(),
            ((Integer) in.readValue(CL)).intValue(),
            ((Integer) in.readValue(CL)).intValue(),
            ((Integer) in.readValue(CL)).intValue(),
            ((Integer) in.readValue(CL)).intValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Compares through the getters, so any GetPointResult with the same six ints is equal,
        // including the deprecated pending count.
        if (object instanceof GetPointResult) {
            GetPointResult that = (GetPointResult) object;
            return (this.fixedPoints == that.getFixedPoints())
                 && (this.pendingPoints == that.getPendingPoints())
                 && (this.futurePoints == that.getFuturePoints())
                 && (this.limitedTimePoints == that.getLimitedTimePoints())
                 && (this.rank == that.getRank())
                 && (this.rakutenCash == that.getRakutenCash());
        }
        return false;
    }

    @Override
    public int getFixedPoints() {
        return fixedPoints;
    }

    /**
     * Although deprecated, this count is still stored, compared, hashed and parcelled like the
     * other counts.
     */
    @Override
    @Deprecated
    public int getPendingPoints() {
        return pendingPoints;
    }

    @Override
    public int getFuturePoints() {
        return futurePoints;
    }

    @Override
    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public int getRakutenCash() {
        return rakutenCash;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field is folded in by multiplying by 1000003, with int overflow,
        // and then XORing the value. For example, after the first step h is 1000003 XOR
        // fixedPoints, so a fixedPoints of 5 gives 1000006.
        int h = 1;
        h *= 1000003;
        h ^= fixedPoints;
        h *= 1000003;
        h ^= pendingPoints;
        h *= 1000003;
        h ^= futurePoints;
        h *= 1000003;
        h ^= limitedTimePoints;
        h *= 1000003;
        h ^= rank;
        h *= 1000003;
        h ^= rakutenCash;
        return h;
    }

    @Override
    public String toString() {
        return "GetPointResult{"
             + "fixedPoints=" + fixedPoints + ", "
             + "pendingPoints=" + pendingPoints + ", "
             + "futurePoints=" + futurePoints + ", "
             + "limitedTimePoints=" + limitedTimePoints + ", "
             + "rank=" + rank + ", "
             + "rakutenCash=" + rakutenCash
             + "}";
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeValue boxes each int as an Integer with a type tag, matching the casts in the
        // Parcel constructor.
        dest.writeValue(fixedPoints);
        dest.writeValue(pendingPoints);
        dest.writeValue(futurePoints);
        dest.writeValue(limitedTimePoints);
        dest.writeValue(rank);
        dest.writeValue(rakutenCash);
    }

    static final class Builder extends GetPointResult.Builder {
        /**
         * Bit i marks the i-th property, from 0 for fixedPoints to 5 for the cash field. An int
         * cannot be null, so these bits are the only record of what was set.
         */
        private final BitSet set$ = new BitSet();
        private int fixedPoints;
        private int pendingPoints;
        private int futurePoints;
        private int limitedTimePoints;
        private int rank;
        private int rakutenCash;
        Builder() {
        }
        /**
         * Copying a source sets all six bits, so build on the copy always succeeds.
         */
        Builder(GetPointResult source) {
            this.fixedPoints(source.getFixedPoints());
            this.pendingPoints(source.getPendingPoints());
            this.futurePoints(source.getFuturePoints());
            this.limitedTimePoints(source.getLimitedTimePoints());
            this.rank(source.getRank());
            this.rakutenCash(source.getRakutenCash());
        }
        @Override
        public GetPointResult build() {
            // Example: setting everything except rank leaves bit 4 clear and cardinality at 5, so
            // build throws "Missing required properties: rank". A value of 0 still counts as set.
            if (set$.cardinality() < 6) {
                String[] propertyNames = {
                    "fixedPoints",
                    "pendingPoints",
                    "futurePoints",
                    "limitedTimePoints",
                    "rank",
                    "rakutenCash"
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_GetPointResult(fixedPoints, pendingPoints, futurePoints,
                    limitedTimePoints, rank, rakutenCash);
        }
        /**
         * Each setter stores its value and marks its bit; calling a setter twice just overwrites
         * the value.
         */
        @Override
        public GetPointResult.Builder fixedPoints(int value) {
            fixedPoints = value;
            set$.set(0);
            return this;
        }
        @Override
        public GetPointResult.Builder pendingPoints(int value) {
            pendingPoints = value;
            set$.set(1);
            return this;
        }
        @Override
        public GetPointResult.Builder futurePoints(int value) {
            futurePoints = value;
            set$.set(2);
            return this;
        }
        @Override
        public GetPointResult.Builder limitedTimePoints(int value) {
            limitedTimePoints = value;
            set$.set(3);
            return this;
        }
        @Override
        public GetPointResult.Builder rank(int value) {
            rank = value;
            set$.set(4);
            return this;
        }
        @Override
        public GetPointResult.Builder rakutenCash(int value) {
            rakutenCash = value;
            set$.set(5);
            return this;
        }
    }
}
