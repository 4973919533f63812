/*
 * Base for Point API requests: it binds each request to the PointApi domain, sends the token as an
 * OAuth2 Authorization header, and makes Point API errors carry the request and the HTTP response.
 * Subclasses set the method and path and parse the body. A PointApiException thrown while parsing,
 * or one found in an error response body, comes back as a PointApiException with the response
 * attached.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.ApiRequest;
import jp.co.valvilio.api.request.TokenHolder;

abstract class PointApiRequest<T> extends ApiRequest<T> implements TokenHolder {

    PointApiRequest(PointApi pointApi,
                    Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(pointApi.getDomain());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Without a body there is nothing to check, and the Volley error is returned unchanged. A
        // body that is not a JSON object is logged, a body with no error fields is ignored, and in
        // both cases the original error is kept.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                String json = new String(
                        volleyError.networkResponse.data,
                        getResponseCharset(volleyError.networkResponse).name()
                );
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                ApiRequestHelper.checkErrors(jsonObject);
            } catch (PointApiException e) {
                return new PointApiException(
                        e.getCode(),
                        e.getMessage(),
                        this,
                        volleyError.networkResponse,
                        e);
            } catch (Exception e) {
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
            }
        }

        return volleyError;
    }


    @Override
    protected T parseResponse(NetworkResponse response) throws Exception {
        // Rewraps the exception so listeners get the network response along with the code.
        try {
            return super.parseResponse(response);
        } catch (PointApiException e) {
            throw new PointApiException(
                    e.getCode(),
                    e.getMessage(),
                    this,
                    response,
                    e);
        }
    }

    @Override
    public void setToken(Object object) {
        setHeader("Authorization", "OAuth2 " + object);
    }
}
