/*
 * Volley error that carries a Point API error code and description. ApiRequestHelper throws the
 * short form, without request or response, and PointApiRequest rethrows it in the long form, with
 * the response and the original exception as cause.
 */
package jp.co.valvilio.pointpartner.partnersdk.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

final class PointApiException extends VolleyError {
    private final String code;
    private final String description;

    PointApiException(String code, String description) {
        this(code, description, null, null, null);
    }

    PointApiException(String code, String description,
                      Request<?> request, NetworkResponse networkResponse, Throwable cause) {
        super(networkResponse);
        this.code = code;
        this.description = description;
        if (cause != null) {
            initCause(cause);
        }
    }

    final String getCode() {
        return code;
    }

    /**
     * The description replaces Volley's message, so toString shows it, followed by the code.
     */
    @Override
    public final String getMessage() {
        return description;
    }

    @Override
    public final String toString() {
        return super.toString() + ", Code: " + code;
    }
}
