/*
 * Base for the engine requests: it points each request at the configured domain and converts API
 * error bodies into RaeException on both the failure path and the success-parsing path. Subclasses
 * set the method, path and body parameters in their constructors.
 */
package jp.co.valvilio.api.rae.engine;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.request.RakutenApiRequest;

/**
 * RAE リクエストのベースクラス
 */
abstract class EngineRequest<T> extends RakutenApiRequest<T> {

    public EngineRequest(EngineConfig config, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        setDomain(config.getDomain());
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Check for API Error
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            // The body is decoded with the response's charset and must parse as a JSON object. A
            // body that is not JSON, or is not an object, is only logged as a warning, and the
            // original Volley error is returned.
            try {
                String jsonEncoded = new String(volleyError.networkResponse.data, getResponseCharset(volleyError.networkResponse).name());
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(jsonEncoded).getAsJsonObject();
                // checkForError は例外を投げるだけ
                EngineConfig.checkForError(jsonObject);
            } catch (RaeException e) {
                // Rebuilt so the error carries this request and the network response, which the
                // two-argument form used by checkForError leaves null.
                return new RaeException(e.getErrorCode(), e.getMessage(), this, volleyError.networkResponse, e);
            } catch (Exception ex) {
                Log.w(getClass().getSimpleName(), "Error while parsing error: " + ex.toString());
            }
        }

        return volleyError;
    }

    /**
     * A RaeException raised while the base class parses the response is rethrown with this request
     * and the response attached.
     */
    @Override
    protected T parseResponse(NetworkResponse response) throws Exception {
        try {
            return super.parseResponse(response);
        } catch (RaeException e) {
            throw new RaeException(e.getErrorCode(), e.getMessage(), this, response, e);
        }
    }
}
