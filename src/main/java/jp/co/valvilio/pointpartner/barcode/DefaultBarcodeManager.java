/*
 * Working BarcodeManager that the builder's build installs into BarcodeManager.instance, replacing
 * the base instance whose methods all throw. Each network call creates a fresh BarcodeClient from
 * the builder's settings and queues its request on one shared RequestQueue, returning the queued
 * request. Holder and checker are cached through weak references, so callers share one instance
 * while any of them keeps it alive, and a new one is loaded from storage once it has been
 * collected.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

import jp.co.valvilio.pointpartner.barcode.api.io.BarcodeClient;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal", "CanBeFinal", "unused"})
final class DefaultBarcodeManager extends BarcodeManager {

    private final RequestQueue requestQueue;

    private final Context context;

    private final String installationId;

    private final int appVersion;

    private final String clientType;

    private String appId;

    private String appKey;

    private String domain;

    private boolean testMode;

    private WeakReference<BarcodeNumberHolder> cachedHolder =
            new WeakReference<BarcodeNumberHolder>(null);

    private WeakReference<CompatibilityChecker> cachedChecker =
            new WeakReference<CompatibilityChecker>(null);

    DefaultBarcodeManager(BarcodeManagerBuilder builder) {
        context = builder.context;
        // The builder's queue is used when given; otherwise a new Volley queue is made from the
        // application context.
        requestQueue = builder.requestQueue != null
                ? builder.requestQueue
                : Volley.newRequestQueue(context);
        testMode = builder.testMode;
        domain = builder.domain;
        appId = builder.appId;
        appKey = builder.appKey;
        // Test mode sets both the client's staging flag and the client type passed to it.
        clientType = builder.testMode ? "Test" : "AndroidNative";
        appVersion = 0;
        // ANDROID_ID, read once here, is passed to every client as the installation id.
        installationId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    // No access token is given and appVersion is fixed at 0; every request method builds its
    // client here.
    private BarcodeClient createClient() {
        return BarcodeClient.builder()
                .staging(testMode)
                .domain(domain)
                .accessToken(null)
                .appId(appId)
                .appKey(appKey)
                .clientType(clientType)
                .appVersion(appVersion)
                .appInstallationId(installationId)
                .build();
    }

    @Override
    public final Request requestBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
                                              final Response.ErrorListener errorListener) {
        return createClient()
                .getBarcodeNumber(listener, errorListener)
                .queue(requestQueue);
    }

    @Override
    public final BarcodeNumberHolder getBarcodeNumberHolder() {
        // get() returns null once the holder has been collected or the reference cleared by
        // setBarcodeId; a new holder then reloads its fields from storage.
        BarcodeNumberHolder holder = this.cachedHolder.get();
        if (holder == null) {
            holder = new BarcodeNumberHolder(context);
            this.cachedHolder = new WeakReference<BarcodeNumberHolder>(holder);
        }
        return holder;
    }

    @Override
    public final void setBarcodeId(String barcodeNumber) {
        // Clearing both references makes the next getBarcodeNumberHolder and
        // getCompatibilityChecker calls build new objects, while ones already handed out keep
        // working.
        this.cachedHolder.clear();
        this.cachedChecker.clear();
        final SharedPreferences.Editor editor = context
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit();
        // The value is stored under "rpc.barcode.id" in the shared preferences named after the
        // package.
        editor.putString("rpc.barcode.id", barcodeNumber);
        editor.apply();
    }

    @Override
    final Request requestCompatibility(Response.Listener<CompatibilityResponse> listener,
                                       Response.ErrorListener errorListener) {
        // Unlike the other calls, the compatibility request is also given the context.
        return createClient()
                .getCompatibility(context, listener, errorListener)
                .queue(requestQueue);
    }

    @Override
    public final CompatibilityChecker getCompatibilityChecker() {
        CompatibilityChecker checker = this.cachedChecker.get();
        if (checker == null) {
            checker = new CompatibilityChecker(context);
            this.cachedChecker = new WeakReference<CompatibilityChecker>(checker);
        }
        return checker;
    }

    @Override
    public final Request requestMailMagazine(Response.Listener<MailMagazineResponse> listener,
            Response.ErrorListener errorListener) {
        return createClient()
                .getMailMagazine(listener, errorListener)
                .queue(requestQueue);
    }
}
