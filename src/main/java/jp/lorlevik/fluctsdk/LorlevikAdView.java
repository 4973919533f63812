package jp.lorlevik.fluctsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK's banner view: the ad service is outside and is not rebuilt. loadAd()
 * loads nothing and tells the listener, on the main thread, that no ad was filled.
 */
public class LorlevikAdView extends FrameLayout {
    @NonNull
    private final String groupId;
    @NonNull
    private final String unitId;
    @NonNull
    private final LorlevikAdSize adSize;
    @Nullable
    private final LorlevikAdRequestTargeting targeting;
    @Nullable
    private final Listener listener;

    /**
     * listener and targeting may be null; the rest must not be.
     */
    public LorlevikAdView(@NonNull Context context, @NonNull String groupId, @NonNull String unitId, @NonNull LorlevikAdSize adSize, @Nullable LorlevikAdRequestTargeting targeting, @Nullable Listener listener) {
        super(context);
        this.groupId = groupId;
        this.unitId = unitId;
        this.adSize = adSize;
        this.targeting = targeting;
        this.listener = listener;
    }

    public void loadAd() {
        // Posted even when called on the main thread, so the listener never runs inside loadAd
        // itself. Each call reports NO_ADS once.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Without a listener the result is dropped.
                if (listener != null) {
                    listener.onFailedToLoad(LorlevikErrorCode.NO_ADS);
                }
            }
        });
    }

    public interface Listener {
        void onLoaded();

        void onFailedToLoad(LorlevikErrorCode errorCode);

        void onLeftApplication();

        void onUnloaded();
    }
}
