/*
 * An empty Parcelable used as the Gson target for tracking replies; it holds no fields.
 */
package jp.co.valvilio.sdtd.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used as a placeholder for tracking responses.
 */
class TrackingResponse implements Parcelable {
    static {
        // createFromParcel ignores the parcel content and returns a new, empty instance.
        new Parcelable.Creator() {
            @Override
            public TrackingResponse createFromParcel(Parcel in) {
                return new TrackingResponse();
            }

            @Override
            public TrackingResponse[] newArray(int size) {
                return new TrackingResponse[size];
            }
        };
    }

    public TrackingResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty Bundle is written, so a parceled instance always has the same shape.
        Bundle mBundle = new Bundle();
        dest.writeBundle(mBundle);
    }
}
