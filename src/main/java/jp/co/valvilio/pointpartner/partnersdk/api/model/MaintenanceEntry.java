package jp.co.valvilio.pointpartner.partnersdk.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class MaintenanceEntry implements Parcelable {

    /**
     * Get the text shown when a user attempts to perform an operation when maintenance is taking place.
     *
     * @return the text shown when a user attempts to perform an operation
     */
    public abstract String getText();

    /**
     * Date-time of when maintenance begins.
     *
     * @return date-time as a string
     */
    public abstract String getStartTime();

    /**
     * Date-time of when maintenance ends.
     *
     * @return date-time as a string
     */
    public abstract String getEndTime();

    /**
     * Get the URL for maintenance information.
     *
     * @return a URL providing more information about the maintenance
     */
    public abstract String getLink();

    /**
     * Every property must be set before build, and none of them may be null.
     */
    public static Builder builder() {
        return new AutoParcelGson_MaintenanceEntry.Builder();
    }

    public abstract static class Builder {

        public abstract Builder text(String text);

        public abstract Builder startTime(String startTime);

        public abstract Builder endTime(String endTime);

        public abstract Builder link(String link);

        public abstract MaintenanceEntry build();

    }
}
