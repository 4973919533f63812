/*
 * Carries the API error code and description as a Volley error, so it can travel through Volley's
 * error listener. getMessage returns the description, and toString appends the code.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * RAE API のエラー
 */
public final class RaeException extends VolleyError {
    private final String errorCode;
    private final String errorMessage;

    public RaeException(String errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, null, null);
    }

    public RaeException(String errorCode, String errorMessage, Request<?> request, NetworkResponse networkResponse, Throwable cause) {
        super(networkResponse);

        this.errorCode = errorCode;
        this.errorMessage = errorMessage;

        // A cause is attached only when one is given, so the two-argument form leaves it unset.
        if (cause != null)
            initCause(cause);
    }

    /**
     * エラー種別を取得します
     *
     * @return エラー種別
     */
    public final String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the description passed in, not any message from the superclass.
     */
    @Override
    public final String getMessage() {
        return errorMessage;
    }

    @Override
    public final String toString() {
        return super.toString() + ", Code: " + errorCode;
    }
}
