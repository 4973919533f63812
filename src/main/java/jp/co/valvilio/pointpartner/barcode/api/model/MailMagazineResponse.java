package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * The api's response mapping.
 */
@AutoParcelGson
public abstract class MailMagazineResponse implements Parcelable {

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
     * Fills the generated implementation; both result fields are set here before build() returns
     * the Parcelable response.
     */
    public abstract static class Builder {
        public abstract Builder resultStatus(Result resultStatus);

        public abstract Builder resultDetail(Result resultDetail);

        public abstract MailMagazineResponse build();
    }
}
