package jp.lorlevik.fluctsdk.shared.vast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's VAST helpers.
 */
public class Utils {
    /** A new list: the first list's items, then the second's. */
    @NonNull
    public List<String> mergeLists(@NonNull List<String> a, @NonNull List<String> b) {
        // Duplicates are kept: [a, b] and [b] give [a, b, b]. Neither input changes.
        List<String> merged = new ArrayList<>(a);
        merged.addAll(b);
        return merged;
    }
}
