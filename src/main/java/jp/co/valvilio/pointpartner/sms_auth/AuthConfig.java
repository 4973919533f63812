/*
 * Holds the immutable settings an SMS auth client sends with its requests, built through the
 * nested SmsAuthConfigBuilder. Static helpers share one private preferences file named after the
 * app package: a stable device ID and a boolean lock flag. showError reads that flag to pick the
 * error dialog for a failed Volley request, so lockUserAudit or unlockUserAudit must run first for
 * the choice to reflect the current state.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import java.util.UUID;

import jp.co.valvilio.pointpartner.partnersdk.R;

public class AuthConfig {
    private final String domain;
    private final String apiPrefix;
    private final String appId;
    private final int environment;
    private final String appKey;
    private final String deviceId;

    /**
     * Returns ANDROID_ID when it is non-empty. Only otherwise does it read the fallback under
     * device_id, or create and store one. Later calls then return that fallback for as long as the
     * preferences file survives.
     */
    static String getDeviceId(Context context) {
        String deviceID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Fall back to a generated ID kept in shared preferences when ANDROID_ID is unavailable
        if (TextUtils.isEmpty(deviceID)) {
            deviceID = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getString("device_id", "");
            if (TextUtils.isEmpty(deviceID)) {
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the value, so an immediate second call reads it back rather than generating
                // another.
                deviceID = "rkt" + UUID.randomUUID().toString();
                SharedPreferences.Editor editor = context.getSharedPreferences(
                        context.getPackageName(), Context.MODE_PRIVATE).edit();
                editor.putString("device_id", deviceID);
                editor.apply();
            }
        }

        return deviceID;
    }

    /**
     * Checks in order: a network-down message for NoConnectionError, a server-down message only
     * when the lock flag is set and the status is 503, and a generic API error otherwise. So a
     * lost connection shows the network message even while locked. A 503 with the flag unset, or
     * an error without networkResponse, gets the generic one.
     */
    public static void showError(Context context, VolleyError error) {

        AlertDialog.Builder dialog;
        if (error instanceof NoConnectionError) {
            dialog = new AlertDialog.Builder(context,
                    R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                    .setMessage(R.string.rpcsdk_sms_auth_error_network_down)
                    .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null);
        } else if (isUserAuditLocked(context) && error.networkResponse != null && error.networkResponse.statusCode == 503) {
            // Only this branch clears the title and closes through DismissClickListener.
            dialog = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                    .setTitle(null)
                    .setMessage(R.string.rpcsdk_sms_auth_error_server_down)
                    .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok,
                            new DismissClickListener());
        } else {
            dialog = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                    .setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors)
                    .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null);
        }
        dialog.show();
    }

    /**
     * Private so the flag changes only through lockUserAudit and unlockUserAudit.
     */
    private static void setUserAuditLocked(Context context, boolean isLocked) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("user_audit_locked", isLocked);
        editor.apply();
    }

    /**
     * Reads false when the flag has never been written.
     */
    public static boolean isUserAuditLocked(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("user_audit_locked", false);
    }

    public static void lockUserAudit(Context context) {
        setUserAuditLocked(context, true);
    }

    public static void unlockUserAudit(Context context) {
        setUserAuditLocked(context, false);
    }

    /**
     * Only build calls this, after its null checks, so every AuthConfig has a non-null domain, app
     * ID, app key and device ID.
     */
    private AuthConfig(SmsAuthConfigBuilder builder) {
        this.domain = builder.domain;
        this.apiPrefix = builder.apiPrefix;
        this.appId = builder.appId;
        this.environment = builder.environment;
        this.appKey = builder.appKey;
        this.deviceId = builder.deviceId;
    }

    final String getDomain() {
        return domain;
    }

    final String getApiPrefix() {
        return apiPrefix;
    }

    final String getAppId() {
        return appId;
    }

    final int getEnvironment() {
        return environment;
    }

    final String getAppKey() {
        return appKey;
    }

    final String getDeviceId() {
        return deviceId;
    }

    /**
     * The config carries no user token; the network sets it on the request (TokenHolder).
     */
    final String getToken() {
        return null;
    }

    /**
     * Sent as app_ver; like the barcode API client, the SDK reports version 0.
     */
    final int getAppVersion() {
        return 0;
    }

    /**
     * apiPrefix may stay null and environment defaults to 0; the other four strings are checked in
     * build.
     */
    static final class SmsAuthConfigBuilder {
        private String domain = null;
        private String apiPrefix = null;
        private String appId = null;
        private int environment;
        private String appKey = null;
        private String deviceId;

        SmsAuthConfigBuilder() {
        }

        final SmsAuthConfigBuilder setEnvironment(int environment) {
            this.environment = environment;
            return this;
        }

        final SmsAuthConfigBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        final SmsAuthConfigBuilder setApiPrefix(String apiPrefix) {
            this.apiPrefix = apiPrefix;
            return this;
        }

        final SmsAuthConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        final SmsAuthConfigBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        final SmsAuthConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Throws for the first null field in the order domain, app ID, app key, device ID, so a
         * builder missing both domain and app key reports only the domain. Empty strings pass.
         */
        final AuthConfig build() {
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (appId == null) {
                throw new IllegalArgumentException("App ID not set");
            }
            if (appKey == null) {
                throw new IllegalArgumentException("App Key not set");
            }
            if (deviceId == null) {
                throw new IllegalArgumentException("Device ID not set");
            }
            return new AuthConfig(this);
        }

    }
}
