/*
 * Builds a POST to the engine/token_cancel path that sends the client id, the client secret and
 * the token to revoke. parseResponse returns null without reading the body, so the parsed result
 * is always null.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.Response;

/**
 * トークンの取り消しリクエスト
 */
final class TokenCancelRequest extends EngineRequest<Void> {
    public TokenCancelRequest(EngineConfig config, String accessToken, Response.Listener<Void> listener, Response.ErrorListener errorListener) {
        super(config, listener, errorListener);

        setMethod(Method.POST);
        setUrlPath("engine/token_cancel");
        setBodyParam("client_id", config.getClientId());
        setBodyParam("client_secret", config.getClientSecret());
        setBodyParam("access_token", accessToken);

    }

    @Override
    protected final Void parseResponse(String response) throws Exception {
        return null;
    }
}
