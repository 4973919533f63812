package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.Response;

import jp.co.valvilio.api.request.ApiRequest;
import jp.co.valvilio.api.request.TokenHolder;

/**
 * Base of the barcode API requests: the domain comes from the client, and the user's token is set
 * by the network (TokenHolder) as an OAuth2 header.
 */
abstract class BarcodeBaseRequest<T> extends ApiRequest<T> implements TokenHolder {

    BarcodeBaseRequest(BarcodeClient client, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(client.getDomain());
        // Without a token no Authorization header is set here. As a TokenHolder, the request may
        // still get one later through setToken.
        if (client.getAccessToken() != null) {
            setToken(client.getAccessToken());
        }
    }

    @Override
    public void setToken(Object token) {
        // The token's string form is used, so "abc" gives "OAuth2 abc".
        setHeader("Authorization", "OAuth2 " + token);
    }
}
