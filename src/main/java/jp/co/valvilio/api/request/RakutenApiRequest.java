package jp.co.valvilio.api.request;

import com.android.volley.Response;

/**
 * Base of the RAE API requests (engine, IdInformation, SMS auth); it behaves as ApiRequest.
 */
public abstract class RakutenApiRequest<T> extends ApiRequest<T> {

    /**
     * Adds nothing to ApiRequest. Both constructors pass their arguments straight through.
     */
    public RakutenApiRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
    }

    public RakutenApiRequest(int method, String url, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
