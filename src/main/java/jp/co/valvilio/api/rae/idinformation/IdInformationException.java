/*
 * Carries the error code and description from an IdInformation error body as a Volley error,
 * optionally with the network response and an earlier exception as cause.
 */
package jp.co.valvilio.api.rae.idinformation;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Represents an error response from the server.
 */
public final class IdInformationException extends VolleyError {

    private final String errorCode;
    private final String errorDescription;


    public IdInformationException(String errorCode, String errorDescription) {
        this(errorCode, errorDescription, null, null, null);
    }

    public IdInformationException(String errorCode, String errorDescription,
                                  Request<?> request,
                                  NetworkResponse networkResponse, Throwable cause) {
        super(networkResponse);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        if (cause != null) {
            initCause(cause);
        }
    }

    public final String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the error description.
     *
     * @return error_description
     */
    @Override
    public final String getMessage() {
        // The description stands in as the message, so getMessage and logs show the server's text,
        // while toString also appends the code.
        return errorDescription;
    }

    @Override
    public final String toString() {
        return super.toString() + ", Code: " + errorCode;
    }
}
