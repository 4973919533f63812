package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Every property is required: the generated constructor rejects nulls, and Gson reads the times
 * from "start_datetime" and "end_datetime".
 */
@AutoParcelGson
public abstract class AdBannerEntry implements Parcelable {

    public abstract String getImage();

    public abstract String getStartTime();

    public abstract String getEndTime();

    public abstract String getLink();

    /**
     * Factory method for {@link Builder}.
     * 
     * @return new {@link Builder} instance.
     */
    public static Builder builder() {
        // The builder throws IllegalStateException from build() if any of the four setters was
        // never called.
        return new AutoParcelGson_AdBannerEntry.Builder();
    }

    public static abstract class Builder {

        public abstract Builder image(String image);

        public abstract Builder startTime(String startTime);

        public abstract Builder endTime(String endTime);

        public abstract Builder link(String link);

        /**
         * Construct a new {@link AdBannerEntry}.
         *
         * @return A new AdBannerEntry containing the values supplied to this builder.
         */
        public abstract AdBannerEntry build();

    }

}
