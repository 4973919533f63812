/*
 * Implements AuthTracker by sending each event through ExternalEventSender as an event name plus a
 * map of values. Page views use "_rpc_pv" with a "pgn" page name, and clicks use "_rpc_click" with
 * a "target". Flow errors use "_rpc_auth_error" with an "error_code", while network and API errors
 * have their own event names and carry the URL path. Page codes are turned into page names by
 * pageName, so each error event records the page it came from.
 */
package jp.co.valvilio.pointpartner.sms_auth.tracking;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.analytics.ExternalEventSender;

public final class SdtdAuthTracker implements AuthTracker {

    private final ExternalEventSender analytics;

    public SdtdAuthTracker(Context context) {
        // One sender is created per tracker from the given Context and reused for every event.
        analytics = new ExternalEventSender(context);
    }

    /**
     * Marks firing a page view of the auth complete screen
     */
    @Override
    public void trackAuthComplete() {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", "rpc_auth_complete");
        analytics.send("_rpc_pv", values);
    }

    @Override
    public void trackAuthOff(int pageCode) {
        final Map<String, Object> values = new HashMap<>();
        // A resend answer (code 1) maps to "unknown" here, since pageName knows only 2 and 3.
        values.put("pgn", pageName(pageCode));
        values.put("error_code", "authentication_off");
        analytics.send("_rpc_auth_error", values);
    }

    /**
     * Marks a network error, except a missing connection
     * @param url The endpoint that was called
     * @param error The error details
     */
    @Override
    public void trackNetworkError(String url, VolleyError error) {
        // Missing-connection errors are skipped; every other Volley error is sent.
        if (!(error instanceof NoConnectionError)) {
            // An error without an HTTP response, such as a timeout, is recorded with error code 0.
            final int errorCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
            final Map<String, Object> values = new HashMap<>();
            values.put("url_path", Uri.parse(url).getPath());
            values.put("error_code", errorCode);
            analytics.send("_rpc_auth_error_network", values);
        }
    }

    /**
     * Marks an API error
     * @param url The endpoint that was called
     * @param resultStatus The error details
     */
    @Override
    public void trackApiError(String url, String resultStatus) {
        final Map<String, Object> values = new HashMap<>();
        //Gets only the path, removing the host
        values.put("url_path", Uri.parse(url).getPath());
        values.put("error_code", resultStatus);
        analytics.send("_rpc_auth_error_api", values);
    }

    @Override
    public void trackSessionTimeout() {
        final Map<String, Object> values = new HashMap<>();
        // Always tagged as the PIN page, matching the presenter, which calls this only for page
        // code 3.
        values.put("pgn", pageName(3));
        values.put("error_code", "session_timeout");
        analytics.send("_rpc_auth_error", values);
    }

    @Override
    public void trackPreviousRequestOngoing(int pageCode) {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", pageName(pageCode));
        values.put("error_code", "previous_request_ongoing");
        analytics.send("_rpc_auth_error", values);
    }

    @Override
    public void trackLockScreen() {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", "rpc_auth_lock");
        analytics.send("_rpc_pv", values);
    }

    @Override
    public void trackCloseClick(int pageCode) {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", pageName(pageCode));
        values.put("target", "auth_close");
        analytics.send("_rpc_click", values);
    }

    @Override
    public void trackAuditLock() {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", "rpc_auth_audit_lock");
        analytics.send("_rpc_pv", values);
    }

    @Override
    public void trackInvalidPhone() {
        final Map<String, Object> values = new HashMap<>();
        // Always tagged as the phone page, even when the invalid-number status comes back from a
        // PIN or resend answer.
        values.put("pgn", pageName(2));
        values.put("error_code", "invalid_phone_number");
        analytics.send("_rpc_auth_error", values);
    }

    @Override
    public void trackInvalidPin() {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", pageName(3));
        values.put("error_code", "invalid_pin_code");
        analytics.send("_rpc_auth_error", values);
    }

    @Override
    public void trackSendPhoneClick() {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", "rpc_auth_phone");
        values.put("target", "auth_send");
        analytics.send("_rpc_click", values);
    }

    @Override
    public void trackSendPinClick () {
        final Map<String, Object> values = new HashMap<>();
        values.put("pgn", "rpc_auth_pin");
        values.put("target", "auth_send");
        analytics.send("_rpc_click", values);
    }

    // 2 = phone page, 3 = pin page
    private static String pageName(int pageCode) {
        final String pageName;
        // Codes 2 and 3 map to the phone and PIN page names. Any other code, including 1 for
        // resend, gives "unknown".
        switch (pageCode) {
            case 2:
                pageName = "rpc_auth_phone";
                break;
            case 3:
                pageName = "rpc_auth_pin";
                break;
            default:
                pageName = "unknown";
                break;

        }
        return pageName;
    }
}
