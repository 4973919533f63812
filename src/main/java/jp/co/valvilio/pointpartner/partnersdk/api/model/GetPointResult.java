package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoParcelGson
public abstract class GetPointResult implements Parcelable {

    /**
     * These constants share the values 0 to 5 used by RankType, and getRank returns one of them as
     * a plain int.
     */
    public static final int RANK_NONE = 0;
    public static final int RANK_REGULAR = 1;
    public static final int RANK_SILVER = 2;
    public static final int RANK_GOLD = 3;
    public static final int RANK_PLATINUM = 4;
    public static final int RANK_DIAMOND = 5;

    /**
     * Amount of fixed points which can be used by the user.
     *
     * @return value indicating how many fixed points the user has which can be used
     */
    public abstract int getFixedPoints();

    public abstract int getFuturePoints();

    public abstract int getLimitedTimePoints();

    public abstract int getRakutenCash();

    /**
     * Get rank of the user.
     *
     * @return value indicating rank of the user
     */
    public abstract int getRank();

    /**
     * This function calculates useable points by adding fixedPoints, limitedTimePoints and rakutenCash
     *
     * @return useable points of a {@link GetPointResult}
     */
    @Deprecated
    public int getUseablePoints() {
        // Same sum as getTotalPoints; future and pending points are not included.
        return getFixedPoints() + getLimitedTimePoints() + getRakutenCash();
    }

    /**
     * This function calculates total points by adding fixedPoints, limitedTimePoints and rakutenCash
     *
     * @return total points of a {@link GetPointResult}.
     */
    public int getTotalPoints() {
        // Int addition can overflow with very large balances, since no check is made.
        return getFixedPoints() + getLimitedTimePoints() + getRakutenCash();
    }

    /**
     * Pending points; the builder sets them to 0 by default.
     * @return pending points
     */
    @Deprecated
    public abstract int getPendingPoints();


    public Builder edit() {
        // Copies every current value into a new builder, so build yields an equal object unless a
        // setter is called.
        return new AutoParcelGson_GetPointResult.Builder(this);
    }

    public static Builder builder() {
        // Pending points default to 0 so build succeeds without setting them; the other fields
        // must still be set.
        return new AutoParcelGson_GetPointResult.Builder()
                .pendingPoints(0);
    }

    public abstract static class Builder {

        public abstract Builder fixedPoints(int fixedPoints);

        public abstract Builder futurePoints(int futurePoints);

        public abstract Builder limitedTimePoints(int limitedTimePoints);

        public abstract Builder rakutenCash(int rakutenCash);

        public abstract Builder rank(int rank);

        @Deprecated
        public abstract Builder pendingPoints(int pendingPoints);

        public abstract GetPointResult build();

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RankType {

    }
}
