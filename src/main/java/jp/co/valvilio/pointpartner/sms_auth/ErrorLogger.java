/*
 * Serves as the SDK's single access point through the static instance, which starts as a plain
 * ErrorLogger whose instance methods all throw IllegalStateException. SmsAuthManagerBuilder.build
 * swaps in a DefaultSmsAuthManager, after which calls on instance reach the real implementation.
 * Code must therefore build once before using instance.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;

import com.android.volley.RequestQueue;

import jp.co.valvilio.pointpartner.sms_auth.tracking.AuthTracker;

@SuppressWarnings(value = {"PMD.ConfusingTernary", "PMD.NPathComplexity"})
public class ErrorLogger {

    // volatile so a thread reading instance sees the manager installed by build on another thread.
    public static volatile ErrorLogger instance = new ErrorLogger();

    private static void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call "
                + ErrorLogger.class.getName() + ".initialize(...) and .apply()?");
    }

    AuthApi getApi() {
        throwNotInitialized();
        // Never reached; Java still needs a return because it cannot tell the helper always
        // throws.
        return null;
    }

    public void checkStatus(AuthApi.ApiListener listener) {
        throwNotInitialized();
    }

    AuthTracker getStore() {
        throwNotInitialized();
        return null;
    }

    boolean isEnabled() {
        throwNotInitialized();
        return false;
    }

    String getNoticeUrl() {
        throwNotInitialized();
        return null;
    }

    public static SmsAuthManagerBuilder builder(Context context) {
        return new SmsAuthManagerBuilder(context);
    }

    @SuppressWarnings("unused")
    public static final class SmsAuthManagerBuilder {

        final Context context;
        RequestQueue requestQueue;
        String partnerId;
        String partnerSecret;
        String appName;
        boolean enabled;
        String noticeUrl;

        /**
         * Keeps only the application context, so the builder and the manager built from it do not
         * hold on to a caller's Activity.
         */
        private SmsAuthManagerBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public final SmsAuthManagerBuilder enable() {
            this.enabled = true;
            return this;
        }

        public final SmsAuthManagerBuilder setRequestQueue(RequestQueue requestQueue) {
            this.requestQueue = requestQueue;
            return this;
        }

        public final SmsAuthManagerBuilder setAppName(String domain) {
            this.appName = domain;
            return this;
        }

        public final SmsAuthManagerBuilder setPartner(String appId, String appKey) {
            this.partnerId = appId;
            this.partnerSecret = appKey;
            return this;
        }

        public final SmsAuthManagerBuilder setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
            return this;
        }

        /**
         * Throws when a DefaultSmsAuthManager is already installed, so a second build fails
         * instead of replacing the first manager.
         */
        public final synchronized ErrorLogger build() {
            if (ErrorLogger.instance instanceof DefaultSmsAuthManager) {
                throw new IllegalStateException("SmsAuthManager" + " already initialized!");
            }

            ErrorLogger.instance = new DefaultSmsAuthManager(this);
            return ErrorLogger.instance;
        }
    }

}
