/*
 * Holds the app-wide manager instance and the builder that replaces it. Until setup, INSTANCE is a
 * base object whose every method throws IllegalStateException, with a message naming the setup
 * calls. initialize returns a Configuration that collects the credentials, service id and flags.
 * apply checks that the required values are set and swaps INSTANCE for a VolleyRPCManager built
 * from them, and any later apply fails.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.pointpartner.partnersdk.api.model.GetPointResult;

public class RPCManager {

    /**
     * INSTANCE is volatile, so a thread that reads it after apply sees the replacement and not the
     * throwing base instance.
     */
    public static volatile RPCManager INSTANCE = new RPCManager();

    /**
     * Every stub below calls this first, so none of them ever returns normally. Their return
     * statements exist only to satisfy the compiler.
     */
    private static void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call "
                + RPCManager.class.getName() + ".initialize(...) and .apply()?");
    }

    /**
     * Each call returns a fresh builder, and nothing takes effect until apply.
     */
    public static Configuration initialize(Context context) {
        return new Configuration(context);
    }

    // Stub methods

    public boolean isLoggedIn() {
        throwNotInitialized();
        return false;
    }

    public void cancelGetCurrentBarcodeNumber() {
        throwNotInitialized();
    }

    public void logout() {
        throwNotInitialized();
    }

    public void logout(RPCLogoutListener listener) {
        throwNotInitialized();
    }

    public String getCurrentBarcodeNumber() {
        throwNotInitialized();
        return null;
    }

    public void getCurrentBarcodeNumberWithoutCache(RPCBarcodeListener listener)
            throws RPCNotLoggedInException {
        throwNotInitialized();

    }

    public boolean isSessionValid() {
        throwNotInitialized();
        return false;
    }

    public boolean isBarcodeAvailable() {
        throwNotInitialized();
        return false;
    }

    public Intent newBarcodeIntent(final Context context) {
        throwNotInitialized();
        return null;
    }

    public Intent newLoginIntent(Context context) {
        throwNotInitialized();
        return null;
    }

    public Intent newRegisterIntent(final Context context) {
        throwNotInitialized();
        return null;
    }

    public RPCPointRequest getPointInformation(RPCPointRequest.OnPointListener listener)
            throws RPCNotLoggedInException {
        throwNotInitialized();
        return null;
    }

    public RPCPointRequest getPointInformationWithoutCache(RPCPointRequest.OnPointListener listener)
            throws RPCNotLoggedInException {
        throwNotInitialized();
        return null;
    }

    /**
     * The package-level accessors used inside the SDK, such as the one the activity uses to clear
     * the point cache on finish, throw in the same way before setup.
     */
    PointCache getPointCache() {
        throwNotInitialized();
        return null;
    }

    String getAccessToken() {
        throwNotInitialized();
        return null;
    }

    RequestQueue getRequestQueue() {
        throwNotInitialized();
        return null;
    }

    Request requestPoints(Response.Listener<GetPointResult> responseListener,
                          Response.ErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

    Request requestBanner(Response.Listener<BannerResponse> responseListener,
                          Response.ErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

    String getBannerFilter() {
        throwNotInitialized();
        return null;
    }

    public static class Configuration {

        /**
         * Only the application context is kept, so configuring from an activity does not hold on
         * to that activity.
         */
        final Context appContext;
        String barcodeClientId, barcodeClientSecret, appClientId, appClientSecret, serviceId;
        /**
         * These three flags are optional and default to false, and apply does not check them.
         */
        boolean staging = false, debug = false, signupDisabled = false;

        private Configuration(Context appContext) {
            this.appContext = appContext.getApplicationContext();
        }

        /**
         * Sets the service ID.
         */
        public Configuration serviceId(String serviceId) {
            this.serviceId = serviceId;
            // Each setter returns this, so calls can be chained before apply.
            return this;
        }

        /**
         * <p>Sets the point card barcode API client ID and client secret.</p>
         */
        public Configuration barcodeClient(String clientId, String clientSecret) {
            this.barcodeClientId = clientId;
            this.barcodeClientSecret = clientSecret;
            return this;
        }

        /**
         * <p>Sets the parent application's API client ID and client secret.</p>
         */
        public Configuration appClient(String clientId, String clientSecret) {
            this.appClientId = clientId;
            this.appClientSecret = clientSecret;
            return this;
        }

        /**
         * <p>Specify whether the SDK should use the staging environment or not.</p>
         */
        public Configuration staging(boolean enabled) {
            this.staging = enabled;
            return this;
        }

        /**
         * <p>Enable debug mode.</p>
         */
        public Configuration debug(boolean enabled) {
            this.debug = enabled;
            return this;
        }

        /**
         * Disable sign-up flow.
         */
        public Configuration disableSignup(boolean disabled) {
            this.signupDisabled = disabled;
            return this;
        }

        /**
         * Finalize and complete the configuration, effecting the
         * change for the whole app.
         * @throws IllegalStateException if you haven't called all necessary methods.
         */
        public synchronized RPCManager apply() {

            // This is checked first: once a VolleyRPCManager is installed, every further apply
            // throws, even with complete settings.
            if (INSTANCE instanceof VolleyRPCManager)
                throw new IllegalStateException("LoginManager already initialized!");

            // A credential pair fails if either half is null; for example, barcodeClient(id, null)
            // is rejected here.
            if (barcodeClientId == null || barcodeClientSecret == null) {
                throw new IllegalStateException("Barcode client credentials not set. Did you"
                        + " forget to call barcodeClient()?");
            }

            if (appClientId == null || appClientSecret == null) {
                throw new IllegalStateException("Application client credentials not set. Did you"
                        + " forget to call appClient()?");
            }

            if (serviceId == null) {
                throw new IllegalStateException("Service id not set. Did you forget to call"
                        + " serviceId()?");
            }

            // Assigns and returns the new instance in one step, built only from settings that
            // passed the null checks above.
            return INSTANCE = new VolleyRPCManager(this);
        }
    }
}
