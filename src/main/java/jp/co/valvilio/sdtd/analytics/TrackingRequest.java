/*
 * Builds a POST that sends one parameter string to an analytics endpoint and parses the reply into
 * a TrackingResponse with Gson. The URL is chosen by Analytics.INSTANCE.trackingEnabled. Instances
 * are created only through Builder, which holds the string until build supplies the success and
 * error listeners.
 */
package jp.co.valvilio.sdtd.analytics;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import jp.co.valvilio.api.request.ApiRequest;

class TrackingRequest extends ApiRequest {
    private static final String logTag = "i";
    private String params;

    private TrackingRequest(String params, Response.Listener<TrackingResponse> successListener, Response.ErrorListener errorListener) {
        super(successListener, errorListener);
        setMethod(Method.POST);
        setUrl((Analytics.INSTANCE.trackingEnabled) ? "https://stg.analytics-endpoint.example/" : "https://analytics-endpoint.example/");
        this.params = params;
    }

    @Override
    public byte[] getBody() {
        try {
            // The body is the fixed prefix "cpkg_none=" followed by params as given, with no
            // escaping, encoded as UTF-8. Java always supports UTF-8, so the null fallback is not
            // reached in practice.
            return ("cpkg_none=" + params).getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            Log.e(logTag, uee.getLocalizedMessage());
        }

        return null;
    }

    @Override
    public String getBodyContentType() {
        return "text/plain; charset=" + getParamsEncoding();
    }

    @Override
    public Object parseResponse(String json) throws Exception {
        // Maps the JSON reply onto a TrackingResponse; Gson parse errors propagate from this
        // method.
        return new Gson().fromJson(json, TrackingResponse.class);
    }

    public final static class Builder {
        private final String params;

        public Builder(final String params) {
            this.params = params;
        }

        public final TrackingRequest build(Response.Listener<TrackingResponse> successListener, Response.ErrorListener errorListener) {
            return new TrackingRequest(params, successListener, errorListener);
        }
    }
}
