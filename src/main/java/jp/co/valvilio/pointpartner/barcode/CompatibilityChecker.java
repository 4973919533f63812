/*
 * Fetches the device compatibility status and message through BarcodeManager.instance and caches
 * them, with the time of the check, in the shared preferences named after the package. Cached
 * values are served for 24 hours after the last successful check, after which the getters fall
 * back to -1 and "". The callback passed to fetchCompatibility is kept in a field and read when
 * the response arrives, so a later fetch replaces it for responses still pending.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;

/**
 * Checker for device compatibility.
 */
public final class CompatibilityChecker {

    private final Context context;

    private CompatibilityCallback callback;

    CompatibilityChecker(Context context) {
        this.context = context;
    }

    private void notifyError(VolleyError error) {
        this.callback.onError(error);
    }

    private static boolean isCacheExpired(Context context) {
        long lastCheckedAt = context
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getLong("rpc.barcode.dc.time", 0L);
        // 86,400,000 ms is 24 hours; with nothing stored, lastCheckedAt is 0 and the cache reads
        // as expired. Example: checked at 1,000 ms, the cache stays live until the clock reaches
        // 86,401,000.
        return 86400000L + lastCheckedAt <= System.currentTimeMillis();
    }

    /**
     * Gets cached compatibility status.
     *
     * @return compatibility status.
     */
    public final int getCachedStatus() {
        if (isCacheExpired(context)) {
            return -1;
        }
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getInt("rpc.barcode.dc.status", -1);
    }

    /**
     * Try to fetch compatibility.
     * @param callback for result
     * @return request
     */
    public final Request fetchCompatibility(CompatibilityCallback callback) {
        this.callback = callback;
        final CompatibilityChecker checker = this;
        return BarcodeManager.instance.requestCompatibility(new Response.Listener<CompatibilityResponse>() {
            @Override
            public void onResponse(CompatibilityResponse response) {
                // Only the exact result status "SUCCESS" counts; a null response or any other
                // status goes to notifyError with a null error.
                boolean succeeded = response != null
                        && "SUCCESS".equals(response.getResultStatus());
                if (succeeded) {
                    int status = response.getCompatibilityStatus();
                    // A status of -1 is treated as a failure, so this code never caches -1 and
                    // that value keeps meaning no cached status.
                    if (status != -1) {
                        String message = response.getCompatibilityMessage();
                        SharedPreferences.Editor editor = context
                                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                                .edit();
                        editor.putInt("rpc.barcode.dc.status", status);
                        editor.apply();
                        editor = context
                                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                                .edit();
                        editor.putString("rpc.barcode.dc.message", message);
                        editor.apply();
                        // The time is written last, after status and message, and it alone decides
                        // whether the cached pair is still returned.
                        long checkedAt = System.currentTimeMillis();
                        editor = context
                                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                                .edit();
                        editor.putLong("rpc.barcode.dc.time", checkedAt);
                        editor.apply();
                        checker.callback.onCompatibilityResult(status, message);
                        return;
                    }
                }
                // Failed results reach notifyError with null, so a callback's onError must accept
                // a null VolleyError as well as a real one.
                checker.notifyError(null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checker.notifyError(error);
            }
        });
    }

    /**
     * Gets cached message.
     *
     * @return message. initial value is "".
     */
    public final String getCachedMessage() {
        if (isCacheExpired(context)) {
            return "";
        }
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("rpc.barcode.dc.message", "");
    }

    /**
     * Callback.
     */
    public interface CompatibilityCallback {

        void onCompatibilityResult(int status, String message);

        void onError(VolleyError error);
    }

}
