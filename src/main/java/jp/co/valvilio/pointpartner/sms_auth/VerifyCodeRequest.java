/*
 * Sends the PIN the user typed as the "code" body field in a POST to the verify endpoint. It
 * reuses the base class's domain, token, common fields and parsing.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.Request;
import com.android.volley.Response;

final class VerifyCodeRequest extends BaseSmsAuthRequest {

    VerifyCodeRequest(final AuthConfig config, final Response.Listener<AuthResponse> successListener,
                      final Response.ErrorListener errorListener, final String pinCode) {
        super(config, successListener, errorListener);

        setMethod(Request.Method.POST);
        setUrlPath("/engine/api/PointPartner/VerifySMSAuthCode/20181024");
        setBodyParam("code", pinCode);
    }
}
