package jp.lorlevik.fluctsdk;

/**
 * Stand-in for the ad SDK's content ratings; label is the value sent with a request.
 */
public enum MaxAdContentRating {
    G("G"),
    PG("PG"),
    T("T"),
    MA("MA");

    /**
     * Sent as is with a request, so these labels must not change.
     */
    public final String label;

    MaxAdContentRating(String label) {
        this.label = label;
    }
}
