/*
 * Sets up Open Measurement sessions for VAST ads. initialize activates the OM SDK, loads the
 * bundled verification script from a raw resource and reports the outcome through the callback.
 * createSession needs both an active SDK and the loaded script. It splits the ad's verifications
 * into accepted script resources and rejected items, fires the rejected items' tracking URLs, and
 * builds a native ad session context. All SDK and parsing calls go through the OmSdkBridge, and
 * the package-private constructor can take a different bridge.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.iab.omid.library.fluctjp.Omid;
import com.iab.omid.library.fluctjp.adsession.AdSessionContext;
import com.iab.omid.library.fluctjp.adsession.Partner;
import com.iab.omid.library.fluctjp.adsession.VerificationScriptResource;

import java.util.ArrayList;
import java.util.List;

import jp.lorlevik.fluctsdk.R;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.omsdk.LorlevikOpenMeasurement;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;

/**
 * This class reads verifications from VAST and creates the context for an OM Session.
 */

@WorkerThread
public class OmSessionManager {
    @NonNull
    private final OmSdkBridge bridge;
    @NonNull
    private final Context context;
    @NonNull
    private final AdEventTracker tracker;
    @NonNull
    private final Partner partner;
    @NonNull
    private final LorlevikOpenMeasurement.Callback callback;

    /**
     * Null until the script loader succeeds. Together with bridge.isActive(), it decides whether
     * initialize returns early and whether createSession may go on.
     */
    String verificationScript = null;

    public OmSessionManager(@NonNull Context context, @NonNull AdEventTracker tracker, @NonNull LorlevikOpenMeasurement.Callback callback) {
        // The default bridge forwards to Omid, ScriptLoader, VastVerificationParser and
        // AdSessionContext; the native context is built with the two trailing arguments passed as
        // null.
        this(new OmSdkBridge() {
                 @Override
                 public boolean isActive() {
                     return Omid.isActive();
                 }

                 @Override
                 public void activate(@NonNull Context context) {
                     Omid.activate(context);
                 }

                 @NonNull
                 @Override
                 public ScriptLoader createScriptLoader(@NonNull Context context, int resource, @NonNull ScriptLoader.LoadListener loadListener) {
                     return new ScriptLoader(context, resource, loadListener);
                 }

                 @NonNull
                 @Override
                 public List<VerificationItem> getVerifications(@NonNull VastAd vast) {
                     return new VastVerificationParser(vast).parse();
                 }

                 @NonNull
                 @Override
                 public AdSessionContext createAdSessionContext(@NonNull Partner partner, @NonNull String verificationScript, @NonNull List<VerificationScriptResource> resources) {
                     return AdSessionContext.createNativeAdSessionContext(partner, verificationScript, resources, null, null);
                 }
             }
        , context, tracker, Partner.createPartner("Fluctjp", "9.8.4"),
                callback
        );

    }

    public void initialize() {
        // When already initialized, success is reported at once and the script is not loaded
        // again.
        if (bridge.isActive() && verificationScript != null) {
            callback.onInitializeResult(null);
            return;
        }

        try {
            // An IllegalArgumentException from activate is wrapped and passed to the callback
            // instead of thrown; other exceptions propagate to the caller.
            bridge.activate(context);
        } catch (IllegalArgumentException e) {
            callback.onInitializeResult(new IllegalArgumentException(e));
            return;
        }

        // Activation is checked again after the call, and an SDK that is still inactive is
        // reported as an IllegalStateException.
        if (!bridge.isActive()) {
            callback.onInitializeResult(new IllegalStateException("Activation failed."));
            return;
        }

        // The result comes through the listener, so the callback fires only once loading ends. A
        // LoadError's error is wrapped in an IllegalStateException, and any other result is cast
        // to LoadSuccess and its script kept.
        bridge.createScriptLoader(context, R.raw.fluctsdk_omsdk_v1_1_3_19, new ScriptLoader.LoadListener() {
            @Override
            public void onLoaded(@NonNull ScriptLoader.LoadResult result) {
                if (result instanceof ScriptLoader.LoadResult.LoadError) {
                    callback.onInitializeResult(new IllegalStateException(((ScriptLoader.LoadResult.LoadError) result).error));
                } else {
                    OmSessionManager.this.verificationScript =
                            ((ScriptLoader.LoadResult.LoadSuccess) result).script;
                    callback.onInitializeResult(null);
                }
            }
        }).load();
    }

    @Nullable
    public LorlevikOpenMeasurement.NativeAdSession createSession(@NonNull VastAd vast) {
        // An ad with no verifications gets null before initialization is even checked, so such ads
        // never throw here.
        List<VerificationItem> verifications = bridge.getVerifications(vast);
        if (verifications.size() < 1) {
            return null;
        }
        if (!bridge.isActive() || verificationScript == null) {
            throw new IllegalStateException("Not initialized.");
        }

        List<VerificationScriptResource> resources = new ArrayList<>();
        List<String> trackingUrls = new ArrayList<>();

        for (int i = 0; i < verifications.size(); ++i) {
            VerificationItem item = verifications.get(i);
            // Rejected items get their tracking URLs fired at once, with basic and verification
            // macros merged, and add nothing to the session. Accepted items add their script
            // resource and tracking URLs. With three items and one rejected, the session gets two
            // resources and those two items' tracking URLs.
            if (item.isRejected()) {
                MacroKeyValue macroKeyValue = new MacroKeyValue();
                MacroKeyValue.mergeBasic(macroKeyValue);
                MacroKeyValue.mergeAdVerification(macroKeyValue, item.getAdVerification());

                tracker.sendTrackingEvents(item.getTrackingUrls(), macroKeyValue);
            } else {
                resources.add(item.getScriptResource());
                trackingUrls.addAll(item.getTrackingUrls());
            }
        }

        // When every item is rejected, a session is still built, with an empty resource list.
        return new LorlevikOpenMeasurement.NativeAdSession(
                bridge.createAdSessionContext(partner, verificationScript, resources)
                , trackingUrls);
    }

    /**
     * Takes the bridge and partner directly, unlike the public constructor, which builds the
     * default bridge and a fixed partner.
     */
    OmSessionManager(@NonNull OmSdkBridge bridge, @NonNull Context context, @NonNull AdEventTracker tracker, @NonNull Partner partner, @NonNull LorlevikOpenMeasurement.Callback callback) {
        this.bridge = bridge;
        this.context = context;
        this.tracker = tracker;
        this.partner = partner;
        this.callback = callback;
    }

    /**
     * Wraps every OM SDK and VAST parsing call the manager makes, so the static Omid API is
     * reached only through this interface.
     */
    interface OmSdkBridge {
        boolean isActive();

        void activate(@NonNull Context context);

        @NonNull
        ScriptLoader createScriptLoader(@NonNull Context context, int resource, @NonNull ScriptLoader.LoadListener loadListener);

        @NonNull
        List<VerificationItem> getVerifications(@NonNull VastAd vast);

        @NonNull
        AdSessionContext createAdSessionContext(@NonNull Partner partner, @NonNull String verificationScript, @NonNull List<VerificationScriptResource> resources);
    }
}
