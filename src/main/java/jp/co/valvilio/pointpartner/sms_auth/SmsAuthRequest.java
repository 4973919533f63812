package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * SMSAuth API - SmsAuthRequest
 */
class SmsAuthRequest extends BaseSmsAuthRequest {

    /**
     * Constructor for the auth status check
     *
     * @param authConfig sms auth config object
     * @param listener   The listener to receive the result
     * @param errorListener Error listener
     */
    SmsAuthRequest(AuthConfig authConfig, Response.Listener<AuthResponse> listener,
                          Response.ErrorListener errorListener) {
        // Both constructors post to a fixed endpoint. This three-argument form is the status check
        // and sends no body parameter.
        super(authConfig, listener, errorListener);
        this.setMethod(Request.Method.POST);
        this.setUrlPath("/engine/api/PointPartner/CheckSMSAuthStatus/20181024");
    }

    /**
     * Constructor for the auth code request
     *
     * @param authConfig sms auth config object
     * @param listener   The listener to receive the result
     * @param errorListener Error listener
     * @param phoneNumber phone number
     */
    SmsAuthRequest(AuthConfig authConfig, Response.Listener<AuthResponse> listener,
                          Response.ErrorListener errorListener, String phoneNumber) {
        super(authConfig, listener, errorListener);
        this.setMethod(Request.Method.POST);
        this.setUrlPath("/engine/api/PointPartner/RequestSMSAuthCode/20181024");
        // The phone number is sent as the caller gives it, under the "tel_no" key; no reformatting
        // or validation happens here.
        this.setBodyParam("tel_no", phoneNumber);
    }

}
