/*
 * Maps a compatibility reply that holds a landscape list and a portrait list of DetailsResponse
 * entries. It reduces them to one status and one message. getCompatibilityStatus parses each
 * list's last usable compatible code into mLandscapeStatus and mPortraitStatus.
 * getCompatibilityMessage picks the portrait or landscape message based on those two fields, so it
 * should be called after getCompatibilityStatus. Otherwise both fields are still 0 and portrait
 * wins. Only the result strings and the two lists are parceled.
 */
package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The api's response mapping.
 */
public class CompatibilityResponse implements Parcelable {

    @SerializedName("result_status")
    private String mResultStatus;

    @SerializedName("result_detail")
    private String mResultDetail;

    @SerializedName("landscape")
    private List<DetailsResponse> mLandscape;

    @SerializedName("portrait")
    private List<DetailsResponse> mPortrait;

    /**
     * These two statuses are filled only by getCompatibilityStatus and are not written by
     * writeToParcel, so an unparceled copy starts at 0 for both.
     */
    private int mLandscapeStatus;

    private int mPortraitStatus;

    /**
     * Returns the lower of the two statuses, mapped through getStatus. For example,
     * decideWinner(2, 1) gives 1, while decideWinner(5, 7) picks 5 and maps it to -1.
     */
    private static int decideWinner(int status1, int status2) {
        if (status1 >= status2) {
            return getStatus(status2);
        } else {
            return getStatus(status1);
        }
    }

    private List<DetailsResponse> getLandscape() {
        return this.mLandscape;
    }

    private List<DetailsResponse> getPortrait() {
        return this.mPortrait;
    }

    /**
     * Only 0, 1 and 2 pass through, and every other code becomes -1.
     */
    private static int getStatus(int status) {
        int statusCode = -1;
        if (status == 0 || status == 1 || status == 2) {
            statusCode = status;
        }
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Retrieve the compatibility message from the response.
     *
     * @return String The compatibility message.
     */
    public String getCompatibilityMessage() {

        String landscapeMessage = "";
        String portraitMessage = "";

        List<DetailsResponse> landscapeResponses = getLandscape();
        // Both lists must be non-null here. The last entry whose message is neither null nor the
        // text "null" wins.
        for (DetailsResponse response : landscapeResponses) {
            if (response.getMessage() != null && !response.getMessage().equalsIgnoreCase("null")) {
                landscapeMessage = response.getMessage();
            }
        }

        List<DetailsResponse> portraitResponses = getPortrait();
        for (DetailsResponse response : portraitResponses) {
            if (response.getMessage() != null && !response.getMessage().equalsIgnoreCase("null")) {
                portraitMessage = response.getMessage();
            }
        }
        // Ties and lower portrait codes choose portrait. For example, portrait 2 and landscape 1
        // gives 1, which is not 2, so the landscape message is returned.
        if (decideWinner(mPortraitStatus, mLandscapeStatus) == mPortraitStatus) {
            return portraitMessage;
        } else {
            return landscapeMessage;
        }
    }

    /**
     * Retrieve the compatibility status from the response.
     *
     * @return int The compatibility response.
     */
    public int getCompatibilityStatus() {
        List<DetailsResponse> landscape = getLandscape();
        List<DetailsResponse> portrait = getPortrait();

        // If either list is absent, the result is -1 and both stored statuses stay unchanged.
        if (landscape != null && portrait != null) {
            for (DetailsResponse response : landscape) {
                if (response.getCompatible() != null && !response.getCompatible().equalsIgnoreCase("null")) {
                    // The last parsable entry wins. A value that is not numeric text throws
                    // NumberFormatException.
                    mLandscapeStatus = Integer.parseInt(response.getCompatible());
                }
            }

            for (DetailsResponse response : portrait) {
                if (response.getCompatible() != null && !response.getCompatible().equalsIgnoreCase("null")) {
                    mPortraitStatus = Integer.parseInt(response.getCompatible());
                }
            }

            // The returned code is the lower of the two statuses, or -1 when that lower code is
            // outside 0 to 2.
            return decideWinner(mPortraitStatus, mLandscapeStatus);
        }

        return -1;
    }

    /**
     * Retrieve the status of the response.
     *
     * @return String The result status.
     */
    public String getResultStatus() {
        return mResultStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();
        bundle.putString("result_status", mResultStatus);
        bundle.putString("result_detail", mResultDetail);
        // The casts require both lists to be ArrayList instances, or Bundle cannot take them.
        bundle.putParcelableArrayList("landscape", (ArrayList<? extends Parcelable>) mLandscape);
        bundle.putParcelableArrayList("portrait", (ArrayList<? extends Parcelable>) mPortrait);
        dest.writeBundle(bundle);
    }

    public static final Parcelable.Creator<CompatibilityResponse> CREATOR =
            new Parcelable.Creator<CompatibilityResponse>() {
                @Override
                public CompatibilityResponse createFromParcel(Parcel source) {
                    return new CompatibilityResponse(source);
                }

                @Override
                public CompatibilityResponse[] newArray(int size) {
                    return new CompatibilityResponse[size];
                }
            };

    private CompatibilityResponse(Parcel parcel) {
        // The class loader lets the Bundle rebuild the DetailsResponse items in the lists.
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        mResultStatus = bundle.getString("result_status");
        mResultDetail = bundle.getString("result_detail");
        mLandscape = bundle.getParcelableArrayList("landscape");
        mPortrait = bundle.getParcelableArrayList("portrait");
    }
}
