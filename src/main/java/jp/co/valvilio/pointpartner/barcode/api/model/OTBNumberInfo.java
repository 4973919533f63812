package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * The api's response mapping.
 */
@AutoParcelGson
public abstract class OTBNumberInfo implements Parcelable {

    /**
     * Retrieve the status of the response.
     *
     * @return Result The result status.
     */
    abstract public Result getResultStatus();

    /**
     * Retrieve the detail status of the response.
     *
     * @return Result The detail result status.
     */
    abstract public Result getResultDetail();

    /**
     * Retrieve the barcode number of the response.
     *
     * @return String The barcode number.
     */
    abstract public String getBarcodeNumber();

    /**
     * Retrieve the issued time of the response.
     *
     * @return String The issued time.
     */
    abstract public String getIssueAt();

    /**
     * Retrieve the renew timing of the response.
     *
     * @return String The renew timing.
     */
    abstract public String getRenewAfter();

    /**
     * Retrieve the point usable status of the response.
     *
     * @return int The point usable status.
     */
    abstract public int getPointsUsable();

    /**
     * Create a new Builder.
     */
    public static Builder builder() {
        // The returned builder needs all six properties set before build succeeds.
        return new AutoParcelGson_OTBNumberInfo.Builder();
    }

    /**
     * Starts a builder preloaded with this instance's values, so only the changed properties need
     * to be set.
     */
    public Builder edit() {
        return new AutoParcelGson_OTBNumberInfo.Builder(this);
    }

    public abstract static class Builder {
        public abstract Builder resultStatus(Result resultStatus);

        public abstract Builder resultDetail(Result resultDetail);

        public abstract Builder barcodeNumber(String barcodeNumber);

        public abstract Builder issueAt(String issuedTime);

        public abstract Builder renewAfter(String renewTiming);

        public abstract Builder pointsUsable(int pointsUsable);

        public abstract OTBNumberInfo build();
    }
}
