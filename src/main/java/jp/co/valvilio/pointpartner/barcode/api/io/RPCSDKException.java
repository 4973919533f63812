/*
 * A Volley error that carries a server-side error code and message. getMessage returns the server
 * message, and toString appends the code. The short constructor leaves the request, response and
 * cause unset, while the long one attaches them when given.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

class RPCSDKException extends VolleyError {
    private final String mErrorCode;
    private final String mErrorMessage;
    private final Request<?> mRequest;

    RPCSDKException(String errorCode, String errorMessage) {
        // The form RequestUtils uses for errors found in a reply body, where no request, response
        // or cause is at hand.
        this(errorCode, errorMessage, null, null, null);
    }

    RPCSDKException(String errorCode,
                    String errorMessage,
                    Request<?> request,
                    NetworkResponse response,
                    Throwable throwable) {
        // Passes the response, possibly null, to VolleyError so that its networkResponse is set.
        super(response);
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mRequest = request;
        // initCause may be called only once, so it is skipped for null and the cause stays unset.
        if (throwable != null) {
            initCause(throwable);
        }
    }

    String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        // Overridden so that the server's description, not the superclass message, is what callers
        // and toString see.
        return this.mErrorMessage;
    }

    public Request<?> getRequest() {
        return mRequest;
    }

    @Override
    public String toString() {
        // Throwable.toString uses getMessage here, so code "E1" with message "bad" gives
        // "...RPCSDKException: bad, Code: E1".
        return super.toString() + ", Code: " + mErrorCode;
    }
}
