package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;

import com.android.volley.Response;

import jp.co.valvilio.api.request.ApiRequest;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

/**
 * Client of the point partner barcode API: holds the app credentials and makes the requests. The
 * requests are not queued here; the caller queues them.
 */
public final class BarcodeClient {

    private final boolean staging;
    private final String domain;
    private final String accessToken;
    private final String appId;
    private final String appKey;
    private final String clientType;
    private final int appVersion;
    private final String appInstallationId;

    /**
     * Values are copied from the builder, so changing the builder afterwards does not change this
     * client.
     */
    private BarcodeClient(Builder builder) {
        staging = builder.staging;
        domain = builder.domain;
        accessToken = builder.accessToken;
        appId = builder.appId;
        appKey = builder.appKey;
        clientType = builder.clientType;
        appVersion = builder.appVersion;
        appInstallationId = builder.appInstallationId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new request from this client's values.
     */
    public ApiRequest<OTBNumberInfo> getBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
                                                      Response.ErrorListener errorListener) {
        return new BarcodeNumberRequest(this, listener, errorListener);
    }

    public ApiRequest<CompatibilityResponse> getCompatibility(Context context,
                                                              Response.Listener<CompatibilityResponse> listener,
                                                              Response.ErrorListener errorListener) {
        return new CompatibilityRequest.Builder(context).build(this, listener, errorListener);
    }

    public ApiRequest<MailMagazineResponse> getMailMagazine(Response.Listener<MailMagazineResponse> listener,
                                                            Response.ErrorListener errorListener) {
        return new MailMagazineRequest(this, listener, errorListener);
    }

    String getDomain() {
        return domain;
    }

    String getClientType() {
        return clientType;
    }

    /**
     * Null when no token was given. Requests are then built without an Authorization header.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean getStaging() {
        return staging;
    }

    public String getAppInstallationId() {
        return appInstallationId;
    }

    public static final class Builder {
        private boolean staging;
        /**
         * Used when domain(null) or no domain is given.
         */
        private String domain = "https://api.example";
        private String accessToken;
        private String appId;
        private String appKey;
        /**
         * Unlike domain, clientType(null) replaces this default with null.
         */
        private String clientType = "AndroidNative";
        /**
         * Unless set, staging stays false and appVersion stays 0.
         */
        private int appVersion;
        private String appInstallationId;

        private Builder() {
        }

        public Builder staging(boolean staging) {
            this.staging = staging;
            return this;
        }

        public Builder domain(String domain) {
            if (domain != null) {
                this.domain = domain;
            }
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder clientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder appInstallationId(String appInstallationId) {
            this.appInstallationId = appInstallationId;
            return this;
        }

        /**
         * Only a null appId or appKey is rejected, so empty strings pass. All other fields may
         * stay unset.
         */
        public BarcodeClient build() {
            if (appId == null || appKey == null) {
                throw new IllegalArgumentException("App credentials not set");
            }
            return new BarcodeClient(this);
        }
    }
}
