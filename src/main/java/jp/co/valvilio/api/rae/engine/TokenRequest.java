/*
 * Turns a TokenParam into a POST form for the token endpoint and turns the reply into a
 * TokenResult. The constructor always sends the client id, secret, grant type and joined scopes.
 * It then adds the credentials the grant type needs, throwing IllegalArgumentException if one is
 * missing. parseResponse rejects error bodies through EngineConfig.checkForError before handing
 * the JSON to TokenResultDeserializer.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Set;

import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;

/**
 * access-token を取得するリクエスト
 */
final class TokenRequest extends EngineRequest<TokenResult> {

    public TokenRequest(EngineConfig config, TokenParam param, Response.Listener<TokenResult> listener, Response.ErrorListener errorListener) {
        super(config, listener, errorListener);

        setMethod(Method.POST);
        setUrlPath("engine/token");
        setBodyParam("client_id", config.getClientId());
        setBodyParam("client_secret", config.getClientSecret());
        setBodyParam("grant_type", param.grantType().getValue());

        // Each branch that breaks fills these two with one final parameter, which is written after
        // the switch. Branches with nothing more to add return early instead, which keeps both
        // variables definitely assigned wherever they are used.
        String paramName;
        String paramValue;

        StringBuilder scopeBuilder = new StringBuilder();
        Set<String> scopes = param.scopes();
        // Each scope is trimmed and the scopes are comma-joined in the set's iteration order. For
        // example, {" read", "write "} becomes read,write or write,read.
        for (String scope : scopes) {
            if (scopeBuilder.length() != 0)
                scopeBuilder.append(",");
            scopeBuilder.append(scope.trim());
        }
        setBodyParam("scope", scopeBuilder.toString());

        // 認可方式ごとにパラメータをチェック
        switch (param.grantType()) {
            case PASSWORD:
                if (param.username() == null || param.password() == null)
                    throw new IllegalArgumentException("Username/Password must be set");

                setBodyParam("username", param.username());
                setBodyParam("password", param.password());
                // service_id is optional; without it the form is already complete and the
                // constructor returns.
                if (param.serviceId() != null) {
                    paramName = "service_id";
                    paramValue = param.serviceId();
                } else {
                    return;
                }

                break;
            case GLOBAL_ID:
                if (param.username() == null || param.password() == null)
                    throw new IllegalArgumentException("Username/Password must be set");

                // This grant type replaces the path set above with engine/gtoken. mall_id is sent
                // only when present, and login_route becomes the trailing parameter when set.
                setUrlPath("engine/gtoken");
                setBodyParam("username", param.username());
                setBodyParam("password", param.password());
                if (param.mallId() != null) {
                    setBodyParam("mall_id", param.mallId());
                }

                if (param.loginRoute() != null) {
                    paramName = "login_route";
                    paramValue = param.loginRoute();
                } else {
                    return;
                }

                break;
            case CLIENT_CREDENTIALS:
                // Only the client credentials, grant type and scope are sent for this grant type.
                return;
            case AUTHORIZATION_CODE:

                if (param.authorizationCode() == null)
                    throw new IllegalArgumentException("Authorization-Code must be set");

                paramName = "code";
                paramValue = param.authorizationCode();
                break;
            case REFRESH_TOKEN:
                if (param.refreshToken() == null)
                    throw new IllegalArgumentException("Refresh-Token must be set");

                paramName = "refresh_token";
                paramValue = param.refreshToken();
                break;
            default:
                // Reached only for a GrantType constant that this switch does not list.
                throw new AssertionError("Unknown GrantType: " + param.grantType());
        }

        setBodyParam(paramName, paramValue);
    }

    @Override
    protected final TokenResult parseResponse(String response) throws Exception {
        // A body that is not a JSON object fails in getAsJsonObject before the error check. A new
        // Gson with the custom deserializer is built on each call.
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(response).getAsJsonObject();

        // error が入ってるか判定
        EngineConfig.checkForError(jsonObject);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(TokenResult.class, new TokenResultDeserializer());

        Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonObject, TokenResult.class);
    }
}
