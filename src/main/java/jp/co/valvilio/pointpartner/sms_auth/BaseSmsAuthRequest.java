/*
 * Serves as the shared base for the flow's HTTP requests. The constructor sets the domain, the
 * OAuth2 Authorization header and the app and device body fields, and sets a 5000 ms timeout with
 * zero retries so each call is sent once. parseResponse turns the JSON body into an AuthResponse
 * through a custom Gson deserializer. The deliver methods then pass results to the listeners first
 * and afterwards report errors to ErrorLogger.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import jp.co.valvilio.api.request.RakutenApiRequest;
import jp.co.valvilio.api.request.TokenHolder;

abstract class BaseSmsAuthRequest extends RakutenApiRequest implements TokenHolder {

    /**
     * Builds an AuthResponse by hand because the JSON shapes differ by field: result_status is
     * nested under "value", while auth_status and lock_type are plain strings.
     */
    private JsonDeserializer<AuthResponse> responseDeserializer = new JsonDeserializer<AuthResponse>() {
        @Override
        public AuthResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            JsonObject obj = json.getAsJsonObject();
            AuthResponse response = new AuthResponse();

            // Parse the single-value JSON attributes to String properties
            if (obj.has("result_status")) {
                // result_status must be an object. If it has no "value" the status is set to null,
                // and the presenter then shows the generic error.
                JsonObject resultStatus = obj.getAsJsonObject("result_status");
                response.setResultStatus(resultStatus.has("value") ? resultStatus.get("value").getAsString() : null);
            }

            // Only parsed, not stored in the response object
            if (obj.has("result_detail")) {
                JsonObject resultDetail = obj.getAsJsonObject("result_detail");
                if (resultDetail.has("value")) {
                    resultDetail.get("value").getAsString();
                }
            }

            response.setAuthStatus(null);
            // An empty auth_status string leaves the field null rather than "", so a missing and a
            // blank status are handled the same way.
            if (obj.has("auth_status") && !obj.get("auth_status").getAsString().isEmpty()) {
                response.setAuthStatus(obj.get("auth_status").getAsString());
            }

            // Just parse the values, do not set anything to the response object
            if (obj.has("lock_countdown")) {
                final int ignore = obj.get("lock_countdown").getAsInt();
            }

            // A missing lock_type becomes "" instead of null, so a LOCKED answer without it leads
            // to the account-lock branch.
            response.setLockType(obj.has("lock_type") ? obj.get("lock_type").getAsString() : "");

            return response;
        }
    };

    BaseSmsAuthRequest(final AuthConfig config, final Response.Listener<AuthResponse> successListener,
                       final Response.ErrorListener errorListener) {
        super(successListener, errorListener);

        // These setters run after super, so the parent request exists before the domain, header
        // and body are set.
        setDomain(config.getDomain());
        setToken(config.getToken());

        // Configure the required body parameters.
        setBodyParam("app_id", config.getAppId());
        setBodyParam("app_key", config.getAppKey());
        setBodyParam("app_ver", config.getAppVersion());
        setBodyParam("device_id", config.getDeviceId());

        // Default retry policy from Volley is 2.5s timeout and 1 retry. Set no retries
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public void deliverError(final VolleyError error) {
        // The listener is notified first; the error is logged afterwards with the request URL.
        super.deliverError(error);
        ErrorLogger.instance.getStore().trackNetworkError(getUrl(), error);
    }

    /**
     * Overriding default behavior for logging API errors. Only log errors, not success
     * @param response The parsed response returned to the listener.
     */
    @Override
    public void deliverResponse(Object response) {
        AuthResponse result = (AuthResponse) response;
        super.deliverResponse(response);
        // Only non-SUCCESS results are logged. A response whose result_status was absent has a
        // null status, which fails the equals check and so is logged with null.
        if (result != null && !"SUCCESS".equals(result.getResultStatus())) {
            ErrorLogger.instance.getStore().trackApiError(getUrl(), result.getResultStatus());
        }
    }

    @Override
    protected Object parseResponse(final String response) throws Exception {
        // A new Gson with the deserializer is built on every parse; the deserializer itself is
        // this request's field.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AuthResponse.class, responseDeserializer);
        return gsonBuilder.create().fromJson(response, AuthResponse.class);
    }

    @Override
    public void setToken(final Object token) {
        // The token is joined to the "OAuth2 " prefix by string concatenation, so a null token
        // gives the header "OAuth2 null".
        setHeader("Authorization", "OAuth2 " + token);
    }
}
