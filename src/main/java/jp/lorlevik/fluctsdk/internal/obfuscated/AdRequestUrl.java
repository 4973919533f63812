package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK's request URL: a base URL with query parameters added in order.
 */
public class AdRequestUrl {
    @NonNull
    public final Uri uri;

    public AdRequestUrl(@NonNull Uri uri) {
        this.uri = uri;
    }

    /**
     * Works on a copy of the base URL. Parameters keep the order of addParam calls, and a repeated
     * key is appended again, not replaced.
     */
    public static class Builder {
        private final Uri.Builder builder;

        public Builder(@NonNull AdRequestUrl base) {
            builder = base.uri.buildUpon();
        }

        public Builder addParam(@NonNull String key, @NonNull String value) {
            builder.appendQueryParameter(key, value);
            return this;
        }

        /**
         * Each build gives a new URL and leaves the base unchanged.
         */
        public AdRequestUrl build() {
            return new AdRequestUrl(builder.build());
        }
    }
}
