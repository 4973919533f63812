/*
 * Holds the API domain and client credentials in final fields, built through a builder that
 * rejects any null value, and creates token requests that carry this configuration. The request
 * classes in this package read the credentials through the package-private getters. checkForError
 * is shared by those requests to turn an error body into a RaeException.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.api.request.RakutenApiRequest;

/**
 * Engine API SDK の設定クラス
 */
public class EngineConfig {

    /**
     * Returns a new builder whose domain starts with a preset default and whose client id and
     * secret start null, so both of those must be set before build.
     */
    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    private final String domain;

    private final String clientId;

    private final String clientSecret;

    private EngineConfig(ConfigBuilder builder) {
        this.domain = builder.domain;
        this.clientId = builder.clientId;
        this.clientSecret = builder.clientSecret;
    }

    /**
     * Throws only when both keys are present, so a body with just one of them passes through
     * untouched. The error value becomes the code and error_description becomes the message.
     */
    public static void checkForError(JsonObject response) throws VolleyError {
        if (response.has("error") && response.has("error_description")) {
            throw new RaeException(
                    response.get("error").getAsString(),
                    response.get("error_description").getAsString()
            );
        }
    }


    /**
     * access-token の取り消しリクエストを登録する
     *
     * @param accessToken   キャンセルするアクセストークン
     * @param listener      リスナー
     * @param errorListener エラーリスナー
     * @return 登録用リクエスト
     */
    public final RakutenApiRequest<Void> cancelToken(String accessToken, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        return new TokenCancelRequest(this, accessToken, listener, errorListener);
    }

    /**
     * access-token の取得リクエストを登録する
     *
     * @param param access-token の取得リクエストのパラメータ
     * @param listener              リスナー
     * @param errorListener         エラーリスナー
     * @return                      登録用リクエスト
     */
    public final RakutenApiRequest<TokenResult> requestToken(TokenParam param, Response.Listener<TokenResult> listener, Response.ErrorListener errorListener) {
        // The grant-type checks run in the TokenRequest constructor, so a missing credential
        // throws IllegalArgumentException here, before any request object exists.
        return new TokenRequest(this, param, listener, errorListener);
    }

    final String getDomain() {
        return domain;
    }

    final String getClientId() {
        return clientId;
    }

    final String getClientSecret() {
        return clientSecret;
    }

    public static final class ConfigBuilder {
        private String domain = "https://api.example";
        private String clientId = null;
        private String clientSecret = null;

        private ConfigBuilder() {
        }

        public final ConfigBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * The checks run in this order, so when several values are missing the message names only
         * the first of domain, client id and client secret. Passing null to setDomain also fails
         * here.
         */
        public final EngineConfig build() {
            if (domain == null)
                throw new IllegalArgumentException("Domain not set");
            if (clientId == null)
                throw new IllegalArgumentException("Client-Id not set");
            if (clientSecret == null)
                throw new IllegalArgumentException("Client-Secret not set");

            return new EngineConfig(this);
        }

        public final ConfigBuilder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public final ConfigBuilder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }
    }
}
