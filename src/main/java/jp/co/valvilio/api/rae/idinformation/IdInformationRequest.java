/*
 * Base for IdInformation requests: sets domain and Authorization header from the client and turns
 * server error bodies into IdInformationException. Failed responses are decoded and run through
 * checkError; an IdInformationException out of the base parse is re-thrown with this request and
 * the response attached, so listeners get one exception type with its context.
 */
package jp.co.valvilio.api.rae.idinformation;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.RakutenApiRequest;
import jp.co.valvilio.api.request.TokenHolder;

abstract class IdInformationRequest<T> extends RakutenApiRequest<T> implements TokenHolder {
    public IdInformationRequest(IdInformationClient client, Response.Listener<T> listener,
                                Response.ErrorListener errorListener) {
        super(listener, errorListener);
        // setToken here runs the override below, so the Authorization header is set during
        // construction.
        setDomain(client.getDomain());
        setToken(client.getToken());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Errors without a response or body, such as connection failures, are returned unchanged.
        if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
            return volleyError;
        }

        try {
            String json = new String(volleyError.networkResponse.data,
                    getResponseCharset(volleyError.networkResponse).name());
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            IdInformationClient.checkError(object);
        } catch (IdInformationException e) {
            return new IdInformationException(e.getErrorCode(), e.getMessage(), this,
                    volleyError.networkResponse, e);
        } catch (Exception e) {
            // A body that is not JSON, or not an object, is only logged and the original error is
            // returned; so is a JSON object without both error fields.
            Log.w(getClass().getSimpleName(), "Error while parsing error: " + e.toString());
        }

        return volleyError;
    }

    @Override
    protected T parseResponse(NetworkResponse response) throws Exception {
        try {
            return super.parseResponse(response);
        } catch (IdInformationException e) {
            throw new IdInformationException(e.getErrorCode(), e.getMessage(), this, response, e);
        }
    }

    @Override
    public void setToken(Object token) {
        setHeader("Authorization", "OAuth2 " + token);
    }
}
