/*
 * Implements AuthApi by turning each call into a Volley request on the shared queue and relaying
 * the outcome to the given ApiListener. Success calls onSuccess with the parsed AuthResponse;
 * failure calls onError with the VolleyError. Calls return at once, and results arrive later
 * through the listener.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SmsAuthClient implements AuthApi {

    private final AuthConfig config;
    private final RequestQueue requestQueue;

    SmsAuthClient(AuthConfig config, RequestQueue requestQueue) {
        this.config = config;
        this.requestQueue = requestQueue;
    }

    /**
     * All three API calls go through here, so every request shares the queue given at
     * construction.
     */
    private void enqueue(Request request) {
        requestQueue.add(request);
    }

    @Override
    public final void requestAuthCode(String telNo, final ApiListener listener) {
        enqueue(new SmsAuthRequest(config, new Response.Listener<AuthResponse>() {
            @Override
            public final void onResponse(AuthResponse authResponse) {
                listener.onSuccess(authResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }, telNo));
    }

    @Override
    public final void checkAuthStatus(final ApiListener listener) {
        enqueue(new SmsAuthRequest(config, new Response.Listener<AuthResponse>() {
            @Override
            public final void onResponse(AuthResponse authResponse) {
                listener.onSuccess(authResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }));
    }

    @Override
    public final void verifyAuthCode(String pin, final ApiListener listener) {
        enqueue(new VerifyCodeRequest(config, new Response.Listener<AuthResponse>() {
            @Override
            public final void onResponse(AuthResponse authResponse) {
                listener.onSuccess(authResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                listener.onError(error);
            }
        }, pin));
    }

}
