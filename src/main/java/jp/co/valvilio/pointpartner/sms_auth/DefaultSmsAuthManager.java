/*
 * Supplies the working ErrorLogger that the builder installs as ErrorLogger.instance, replacing
 * the base methods that throw. It resolves its request queue, device ID, AuthTracker store and
 * notice URL once at construction. getApi builds an SmsAuthClient from them, so checkStatus sends
 * a status check through that queue.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.sms_auth.tracking.AuthTracker;
import jp.co.valvilio.pointpartner.sms_auth.tracking.SdtdAuthTracker;

@SuppressWarnings(value = "PMD.NPathComplexity")
final class DefaultSmsAuthManager extends ErrorLogger {

    private final RequestQueue requestQueue;
    private final AuthTracker store;
    private final String appName;
    private final String partnerId;
    private final String partnerSecret;
    private final String noticeUrl;
    private final String deviceId;
    private final int maxRetries;
    private final AuthApi apiOverride;
    private final boolean enabled;

    /**
     * A queue from the builder is reused; otherwise a new Volley queue is created on the builder's
     * application context. The notice URL likewise falls back to a fixed default when none was
     * set.
     */
    DefaultSmsAuthManager(ErrorLogger.SmsAuthManagerBuilder builder) {
        this.requestQueue = builder.requestQueue != null ? builder.requestQueue :
                Volley.newRequestQueue(builder.context);
        this.appName = builder.appName;
        this.partnerId = builder.partnerId;
        this.partnerSecret = builder.partnerSecret;
        this.maxRetries = 0;
        this.deviceId = AuthConfig.getDeviceId(builder.context);
        this.enabled = builder.enabled;
        this.noticeUrl = builder.noticeUrl != null ? builder.noticeUrl :
                "https://pointcard.example/info/app_notice/?scid=wi_rpc_app01_notice_rs";

        this.store = new SdtdAuthTracker(builder.context);

        apiOverride = null;
    }

    @Override
    final AuthApi getApi() {
        if (apiOverride != null) {
            return apiOverride;
        }

        // A new config and client are built on each call, sharing the one request queue. build
        // throws IllegalArgumentException when setAppName or setPartner was never called, because
        // domain, app ID or app key would be null.
        SmsAuthClient smsAuthClient = new SmsAuthClient(new AuthConfig
                .SmsAuthConfigBuilder()
                .setDomain(appName)
                .setApiPrefix(null)
                .setAppId(partnerId)
                .setAppKey(partnerSecret)
                .setEnvironment(0)
                .setDeviceId(deviceId)
                .build(), requestQueue);

        return smsAuthClient;
    }

    @Override
    public final void checkStatus(AuthApi.ApiListener listener) {
        getApi().checkAuthStatus(listener);
    }

    @Override
    final AuthTracker getStore() {
        return store;
    }

    @Override
    final boolean isEnabled() {
        return enabled;
    }

    @Override
    final String getNoticeUrl() {
        return noticeUrl;
    }
}
