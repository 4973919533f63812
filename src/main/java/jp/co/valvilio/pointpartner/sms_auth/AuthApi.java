package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.VolleyError;

/**
 * The SMS authentication API.
 */
interface AuthApi {

    void requestAuthCode(String telNo, ApiListener listener);

    void checkAuthStatus(ApiListener listener);

    void verifyAuthCode(String pin, ApiListener listener);

    /**
     * All three calls report through this one listener type, so a single handler can serve each.
     */
    interface ApiListener {
        void onSuccess(AuthResponse response);

        void onError(VolleyError error);
    }
}
