/*
 * Wraps a Volley Network. For each request it asks the subclass whether authentication applies and
 * then passes the request to the wrapped network. When an authenticated request fails with HTTP
 * 401 or 403, it logs request, error and response details before rethrowing the same error.
 * Requests tagged "user__ignoreAuthRequest" skip the subclass hook, so they get no auth handling
 * or logging.
 */
package jp.co.valvilio.sdtd.user.auth;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.sdtd.user.AuthException;

public abstract class BaseAuthNetwork implements Network {

    private Network network;

    public BaseAuthNetwork(Network network) {
        this.network = network;
    }

    /**
     * Returning true only turns on the auth-error logging below; throwing AuthException stops the
     * request before it is sent, as an AuthFailureError.
     */
    protected abstract boolean requiresAuth(Request<?> request) throws VolleyError, AuthException;

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        boolean doAuth = false;
        // equals is called on the constant, so a request with a null tag still reaches
        // requiresAuth.
        if(!"user__ignoreAuthRequest".equals(request.getTag())) {
            try {
                doAuth = this.requiresAuth(request);
            } catch (AuthException e) {
                throw new AuthFailureError(e.getMessage(), e);
            }
        }

        try {
            return this.network.performRequest(request);
        } catch (VolleyError error) {
            // Authenticated requests rejected with 401/403 are logged with request and response details.
            if(doAuth) {
                boolean authError = false;
                // Errors that carry no response, such as connection failures, are never treated as
                // auth errors.
                if(error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;
                    if(statusCode == 401 || statusCode == 403) {
                        authError = true;
                    }
                }

                if(authError) {
                    try {
                        StringBuilder builder = new StringBuilder();
                        // Only header names are logged; getHeaders can throw AuthFailureError,
                        // which the catch below swallows along with a failed UTF-8 decode.
                        builder.append("Request fails with Auth-Error\n--- REQUEST ---\nClass:  ").append(request.getClass().getName()).append("\nUrl:    ").append(request.getUrl()).append("\nHeader: ").append(request.getHeaders().keySet());
                        builder.append("\n--- ERROR ---\nClass:  ").append(error.getClass().getName()).append("\nMessage:").append(error.getMessage());
                        if(error.networkResponse != null) {
                            builder.append("\n--- RESPONSE ---\nStatus: ").append(error.networkResponse.statusCode).append("\nHeader: ").append(error.networkResponse.headers).append("\nBody:   ").append(error.networkResponse.data == null?"":new String(error.networkResponse.data, "UTF-8"));
                        }

                        Log.e("BaseAuthNetwork", builder.toString());
                    } catch (UnsupportedEncodingException | AuthFailureError ignored) {
                    }
                }
            }

            // The original error is rethrown in every case; logging never changes the outcome.
            throw error;
        }
    }

}
