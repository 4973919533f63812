package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

/**
 * Manager for the barcode SDK.
 */
@SuppressWarnings("SameReturnValue")
public class BarcodeManager {

    /**
     * Starts as a base instance whose methods all throw, and build() later replaces it with the
     * working manager.
     */
    public static volatile BarcodeManager instance = new BarcodeManager();

    public static BarcodeManagerBuilder builder(Context context) {
        return new BarcodeManagerBuilder(context);
    }

    /**
     * Every public operation on the base class goes through here until build() has run.
     */
    private static void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call "
                + BarcodeManager.class.getName() + ".initialize(...) and .apply()?");
    }

    /**
     * Gets barcode number from barcode API.
     *
     * @param listener listener for success
     * @param errorListener listener for error
     * @return request
     */
    public Request requestBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
            final Response.ErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

    /**
     * Obtains holder for barcode number.
     * @return holder.
     */
    public BarcodeNumberHolder getBarcodeNumberHolder() {
        throwNotInitialized();
        return null;
    }

    /**
     * Sets barcode id.
     * @param barcodeNumber barcode id
     */
    public void setBarcodeId(String barcodeNumber) {
        throwNotInitialized();
    }

    /**
     * Gets barcode compatibility response.
     * @param listener for response
     * @param errorListener for error
     * @return request
     */
    Request requestCompatibility(
            Response.Listener<CompatibilityResponse> listener,
            Response.ErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

    /**
     * Obtains checker for compatibility.
     *
     * @return checker
     */
    public CompatibilityChecker getCompatibilityChecker() {
        throwNotInitialized();
        return null;
    }

    /**
     * Gets mail magazine parameter response.
     * @param listener for response
     * @param errorListener for error
     * @return request
     */
    public Request requestMailMagazine(
            Response.Listener<MailMagazineResponse> listener,
            Response.ErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

    /**
     * Builder.
     */
    public static final class BarcodeManagerBuilder {

        final Context context;

        RequestQueue requestQueue = null;

        String domain;

        String appId;

        String appKey;

        boolean testMode = false;

        private BarcodeManagerBuilder(Context context) {
            // Keeps the application context so the manager does not hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        public final BarcodeManagerBuilder setRequestQueue(RequestQueue queue) {
            this.requestQueue = queue;
            return this;
        }

        public final BarcodeManagerBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Set application credentials.
         *
         * @param appId application ID
         * @param appKey application key
         * @return builder
         */
        public final BarcodeManagerBuilder setAppCredentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
            return this;
        }

        public final BarcodeManagerBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Only one build per process; a second call throws even with different settings.
         */
        public synchronized final BarcodeManager build() {
            if (BarcodeManager.instance instanceof DefaultBarcodeManager) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            // Assigned under this builder's lock; the field is volatile so other threads see the
            // new instance.
            BarcodeManager.instance = new DefaultBarcodeManager(this);
            return BarcodeManager.instance;
        }

    }

}
