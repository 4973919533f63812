/*
 * Wraps another Volley Network and passes each request straight through. Only when the delegate
 * throws a VolleyError does it build a sectioned warning log of the request (class, method name,
 * url, header names, body size), the error and any server response, and then it rethrows the same
 * error object. Successful responses are returned untouched and never logged.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.util.Log;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.util.Map;

final class LoggingNetwork implements Network {

    /**
     * The real transport, which receives every request exactly once.
     */
    private final Network delegate;

    LoggingNetwork(final Network delegate) {
        this.delegate = delegate;
    }
    @Override
    public NetworkResponse performRequest(final Request<?> request) throws VolleyError {
        try {
            return delegate.performRequest(request);
        } catch (VolleyError e) {
            try {
                StringBuilder builder = new StringBuilder();

                builder.append("Network request failed");

                builder.append("\n-------------- REQUEST -------------");
                builder.append("\nClass:  ").append(request.getClass().getName());

                // Maps Volley's method constants to names; any value outside the listed ones
                // prints as UNKNOWN.
                builder.append("\nType:   ").append(
                        (request.getMethod() == Request.Method.DEPRECATED_GET_OR_POST) ? "DEPRECATED_GET_OR_POST"
                                : (request.getMethod() == Request.Method.GET) ? "GET"
                                : (request.getMethod() == Request.Method.POST) ? "POST"
                                : (request.getMethod() == Request.Method.PUT) ? "PUT"
                                : (request.getMethod() == Request.Method.DELETE) ? "DELETE"
                                : (request.getMethod() == Request.Method.HEAD) ? "HEAD"
                                : (request.getMethod() == Request.Method.OPTIONS) ? "OPTIONS"
                                : (request.getMethod() == Request.Method.TRACE) ? "TRACE"
                                : (request.getMethod() == Request.Method.PATCH) ? "PATCH"
                                : "UNKNOWN"
                );
                builder.append("\nUrl:    ").append(request.getUrl());
                // only header names and body size, the values may carry credentials
                Map<String, String> headers = request.getHeaders();
                // A null header map prints as null.
                builder.append("\nHeader: ").append(headers == null ? null : headers.keySet());
                byte[] body = request.getBody();
                // A null body prints nothing, and a 120-byte body prints as "120 bytes".
                builder.append("\nBody: ").append((body == null)
                        ? ""
                        : body.length + " bytes"
                );

                builder.append("\n-------------- ERROR ---------------");

                builder.append("\nClass:  ").append(e.getClass().getName());
                builder.append("\nMessage:").append(e.getMessage());
                if (e.networkResponse != null) {
                    builder.append("\n------------- RESPONSE -------------");
                    builder.append("\nStatus: ").append(e.networkResponse.statusCode);
                    // Response headers are printed with their values, and the body is decoded as
                    // UTF-8 text.
                    builder.append("\nHeader: ").append(e.networkResponse.headers);
                    builder.append("\nBody:   ").append((e.networkResponse.data == null)
                            ? ""
                            : new String(e.networkResponse.data, "UTF-8")
                    );
                }

                Log.w("RPCLogNetwork", builder.toString());
            } catch (UnsupportedEncodingException logError) {
                Log.e("RPCLogNetwork", "Unable to log network error", logError);
            }

            // Rethrowing the caught error keeps the caller's error handling exactly as it would be
            // without this wrapper.
            throw e;
        }
    }

}
