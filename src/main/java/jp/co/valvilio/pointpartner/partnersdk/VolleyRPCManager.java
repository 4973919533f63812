package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.barcode.BarcodeNumberHolder;
import jp.co.valvilio.pointpartner.partnersdk.api.ApiConfig;
import jp.co.valvilio.pointpartner.partnersdk.api.ApiRequestHelper;
import jp.co.valvilio.pointpartner.partnersdk.api.PointApi;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;
import jp.co.valvilio.pointpartner.partnersdk.init.RPCInitActivity;
import jp.co.valvilio.sdtd.analytics.Analytics;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.auth.AuthPrefs;
import jp.co.valvilio.sdtd.user.provider.RaeAuthProvider;
import jp.co.valvilio.sdtd.user.provider.WebAuthProvider;

/**
 * The working manager that Configuration.apply() installs: it builds the login, barcode and
 * analytics modules on one Volley queue whose network adds the user's token to TokenHolder
 * requests.
 */
final class VolleyRPCManager extends RPCManager {

    /**
     * The login web view ends when the sign-in page redirects here.
     */
    private static final String REDIRECT_URI = "rpcsdk://jid/callback";

    private final Context context;
    private final boolean staging;
    private final String serviceId;
    private final RequestQueue requestQueue;
    private final PointApi pointApi;
    private final ApiConfig apiConfig;
    private final PointCache pointCache = new PointCache();
    /**
     * Holds only the latest fetch; a new fetch replaces it without cancelling the previous one.
     */
    private Request barcodeRequest;

    VolleyRPCManager(Configuration config) {
        context = config.appContext;
        staging = config.staging;
        serviceId = config.serviceId;

        // Login, barcode, analytics and point requests all share this queue and its disk cache
        // under cacheDir/rpcsdk. TokenNetwork is outermost, so the networks it wraps receive
        // requests after it has run.
        requestQueue = new RequestQueue(
                new DiskBasedCache(new File(context.getCacheDir(), "rpcsdk")),
                new TokenNetwork(new LoggingNetwork(new BasicNetwork(new HurlStack()))));
        // Started before any module is given the queue, so their first requests are dispatched.
        requestQueue.start();

        LoginManager.setLoggingEnabled(config.debug);
        LoginManager.builder(context)
                .setRequestQueue(requestQueue)
                .addAuthProvider("jid", RaeAuthProvider.builder()
                        .setClientCredentials(config.appClientId, config.appClientSecret)
                        .setScopes(PartnerUrls.permittedKeys)
                        .build())
                .addWebAuthProvider("jid_web", new WebAuthProvider.Builder()
                        .setHost(staging ? "stg.id.login.example" : "id.login.example")
                        .setClientId(config.appClientId)
                        .setRedirectUri(REDIRECT_URI)
                        .setServiceId(serviceId)
                        .setScopes(PartnerUrls.permittedKeys)
                        .build())
                .setDebugMode(config.debug)
                .build();

        BarcodeManager.builder(context)
                .setRequestQueue(requestQueue)
                .setAppCredentials(config.barcodeClientId, config.barcodeClientSecret)
                .setTestMode(staging)
                .build();

        Analytics.init(context, requestQueue);

        pointApi = PointApi.builder().build();
        apiConfig = ApiConfig.builder().setTestMode(staging).build();
    }

    @Override
    public boolean isLoggedIn() {
        return LoginManager.instance.isLoggedIn();
    }

    @Override
    public void cancelGetCurrentBarcodeNumber() {
        if (barcodeRequest != null) {
            barcodeRequest.cancel();
            barcodeRequest = null;
        }
    }

    @Override
    public void logout() {
        logout(null);
    }

    @Override
    public void logout(final RPCLogoutListener listener) {
        // Local caches are cleared synchronously, so reads right after logout find nothing cached,
        // even before the listener is told.
        pointCache.clear();
        BarcodeManager.instance.getBarcodeNumberHolder().clear();
        // トークンの取り消しはメインスレッド外で行う
        AuthPrefs.refreshSession(new AuthPrefs.Callback<Void>() {
            @Override
            public void onFailure() {
                // A failed refresh still counts as finished, so the listener is always called
                // exactly once per logout.
                onSuccess(null);
            }

            @Override
            public void onSuccess(Void result) {
                // listener may be null; logout() passes null.
                if (listener != null) {
                    listener.onLogoutFinished();
                }
            }
        });
    }

    @Override
    public String getCurrentBarcodeNumber() {
        // Null whenever logged out, whatever the holder still keeps; otherwise the holder's
        // current number.
        return isLoggedIn() ? BarcodeManager.instance.getBarcodeNumberHolder().getBarcodeNumber() : null;
    }

    @Override
    public void getCurrentBarcodeNumberWithoutCache(final RPCBarcodeListener listener)
            throws RPCNotLoggedInException {
        // Throws before any request is made; listener must not be null, since it is called
        // unconditionally.
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        final BarcodeNumberHolder holder = BarcodeManager.instance.getBarcodeNumberHolder();
        barcodeRequest = holder.fetchBarcodeNumber(new BarcodeNumberHolder.BarcodeNumberCallback() {
            @Override
            public void onSuccess() {
                listener.onSuccess(holder.getBarcodeNumber());
            }

            // Both failure kinds collapse to onError; the result detail is dropped.
            @Override
            public void onBarcodeNumberError(VolleyError error) {
                listener.onError();
            }

            @Override
            public void onResultError(String resultDetail) {
                listener.onError();
            }
        });
    }

    @Override
    public boolean isSessionValid() {
        final AuthPrefs prefs = new AuthPrefs(context);
        // All three must hold; a logged-in user with an expired or missing token is not valid.
        // AuthPrefs is read afresh on each call.
        return isLoggedIn() && prefs.hasToken() && !prefs.isExpired();
    }

    @Override
    public boolean isBarcodeAvailable() {
        // True only when logged in and the holder has a number.
        return getCurrentBarcodeNumber() != null;
    }

    @Override
    public Intent newBarcodeIntent(final Context context) {
        return new Intent(context, RPCBarcodeActivity.class);
    }

    @Override
    public Intent newLoginIntent(Context context) {
        return new Intent(context, RPCInitActivity.class);
    }

    @Override
    public Intent newRegisterIntent(final Context context) {
        // Opens the registration page through ACTION_VIEW, outside this app.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse(PartnerUrls.buildRegistrationUrl(staging, serviceId)));
    }

    @Override
    public RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener listener)
            throws RPCNotLoggedInException {
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        // Both point methods throw for a logged-out user before any task is created.
        return new PointRequestTask(pointApi, requestQueue, pointCache, listener);
    }

    @Override
    public RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener listener)
            throws RPCNotLoggedInException {
        if (!isLoggedIn()) {
            throw new RPCNotLoggedInException();
        }
        // Same as getPointInformation except the task gets no PointCache.
        return new PointRequestTask(pointApi, requestQueue, null, listener);
    }

    @Override
    PointCache getPointCache() {
        return pointCache;
    }

    /**
     * Blocks on the token request, so it must not be called on the main thread.
     */
    @Override
    String getAccessToken() {
        // Any exception from the token request becomes null, so callers must treat null as no
        // token.
        try {
            return LoginManager.instance.getService().authRequest("jid").getAccessToken();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    RequestQueue getRequestQueue() {
        return requestQueue;
    }

    @Override
    Request requestPoints(Response.Listener<GetPointResult> responseListener,
                          Response.ErrorListener errorListener) {
        return pointApi.getPointRequest(responseListener, errorListener).queue(requestQueue);
    }

    @Override
    Request requestBanner(Response.Listener<BannerResponse> responseListener,
                          Response.ErrorListener errorListener) {
        return ApiRequestHelper.createBannerRequest(apiConfig, responseListener, errorListener)
                .queue(requestQueue);
    }

    /**
     * The banner file lists its banners per partner page; this app's page is its service id.
     */
    @Override
    String getBannerFilter() {
        return serviceId;
    }
}
