package jp.lorlevik.fluctsdk.shared.omsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.fluctjp.adsession.AdSessionContext;

import java.util.List;

/**
 * Stand-in for the ad SDK's open-measurement glue: the initialise callback and a native ad
 * session (its context and tracking URLs).
 */
public class LorlevikOpenMeasurement {

    public interface Callback {
        void onInitializeResult(@Nullable Exception error);
    }

    public static class NativeAdSession {
        @NonNull
        public final AdSessionContext context;
        @NonNull
        public final List<String> trackingUrls;

        /**
         * Holds both values as given. The list is not copied, so a later change to it shows here.
         */
        public NativeAdSession(@NonNull AdSessionContext context, @NonNull List<String> trackingUrls) {
            this.context = context;
            this.trackingUrls = trackingUrls;
        }
    }
}
