/*
 * Lists user ranks from NONE to DIAMOND, each paired with an int that Gson maps to the JSON values
 * "0" to "5".
 */
package jp.co.valvilio.pointpartner.partnersdk.api.model;

import com.google.gson.annotations.SerializedName;

public enum RankType {
    @SerializedName("0") NONE(0),
    @SerializedName("1") REGULAR(1),
    @SerializedName("2") SILVER(2),
    @SerializedName("3") GOLD(3),
    @SerializedName("4") PLATINUM(4),
    @SerializedName("5") DIAMOND(5);

    private final int mValue;

    RankType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns the rank whose value matches input, or NONE for any other number, so 7 gives NONE.
     */
    public static RankType valueOf(int input) {
        for (RankType v : RankType.values()) {
            if (v.mValue == input) {
                return v;
            }
        }

        return RankType.NONE;
    }

    /**
     * Compares by ordinal, which follows the same order as the values; with no arguments it
     * returns NONE.
     */
    public static RankType max(RankType... values) {
        RankType max = RankType.NONE;

        for (RankType value : values) {
            if (max.ordinal() < value.ordinal()) {
                max = value;
            }
        }

        return max;
    }
}
