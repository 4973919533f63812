/*
 * Lists the analytics events the SMS auth flow reports, including screens reached, errors and
 * button clicks. Methods taking an int receive the presenter's page code (1 resend, 2 phone, 3
 * PIN).
 */
package jp.co.valvilio.pointpartner.sms_auth.tracking;

import com.android.volley.VolleyError;

public interface AuthTracker {
    void trackAuthComplete();

    void trackAuthOff(int source);

    void trackNetworkError(String url, VolleyError error);

    void trackApiError(String url, String resultStatus);

    void trackSessionTimeout();

    void trackPreviousRequestOngoing(int source);

    void trackLockScreen();

    void trackCloseClick(int source);

    void trackAuditLock();

    void trackInvalidPhone();

    void trackInvalidPin();

    void trackSendPhoneClick();

    void trackSendPinClick();
}
