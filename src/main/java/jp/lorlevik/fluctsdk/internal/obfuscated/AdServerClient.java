package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK's ad server client: the ad service is outside and is not rebuilt, so it
 * only holds the request it was made for.
 */
public class AdServerClient {
    @NonNull
    final Context context;
    @NonNull
    final AdRequestUrl requestUrl;
    final boolean isChild;

    /**
     * Holds the three values as given; no request is made here.
     */
    public AdServerClient(@NonNull Context context, @NonNull AdRequestUrl requestUrl, boolean isChild) {
        this.context = context;
        this.requestUrl = requestUrl;
        this.isChild = isChild;
    }
}
