/*
 * Runs the presenter side of an SMS sign-in flow. A phone number or PIN is stripped to digits and
 * length-checked, then sent through AuthApi; a failed check shows an error and is tracked without
 * any network call. Each of the three listener fields handles the answer for one request kind: it
 * clears loading, then maps a Volley error to a screen or passes the response to handleAuthResult
 * with a page code (1 resend, 2 phone, 3 PIN). handleAuthResult chooses the view screen and
 * tracker event from the result status, auth status and page code. The view, api and tracker are
 * injected once, and every method shares them.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.sms_auth.tracking.AuthTracker;

/**
 * The only state is the three final collaborators plus three listener objects, so the same
 * presenter can serve repeated requests.
 */
final class AuthPresenterImpl implements AnalyticsSession {

    private final AuthApi api;
    private final AuthView view;
    private final AuthTracker tracker;

    AuthPresenterImpl(final AuthApi api, final AuthView view, final AuthTracker tracker) {
        this.api = api;
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void resendSmsCode() {
        // The status answer goes to resendListener, so it is handled as page code 1, the same code
        // onAuthStatus uses.
        api.checkAuthStatus(resendListener);
    }

    @Override
    public void cancelAuth(final int sourcePageCode) {
        // The caller's page code is passed through unchanged, so the close event is tagged with
        // the page the user left.
        view.dismiss();
        tracker.trackCloseClick(sourcePageCode);
    }

    // resend
    private final AuthApi.ApiListener resendListener = new AuthApi.ApiListener() {
        @Override
        public void onSuccess(final AuthResponse response) {
            // Loading is turned off before routing, so the screen chosen by handleAuthResult is
            // not left behind a spinner.
            view.setLoading(false);
            handleAuthResult(response, 1);
        }

        @Override
        public void onError(final VolleyError error) {
            view.setLoading(false);

            // The checks run in order: no connection first, then an HTTP 503 reply. Anything else,
            // including a 500 or an error with no networkResponse, shows the generic error.
            if (error instanceof NoConnectionError) {
                view.showNoConnectionError();
            } else if (error.networkResponse != null && error.networkResponse.statusCode == 503) {
                view.showServiceUnavailable();
            } else {
                view.showGenericError();
            }
        }
    };

    // request sms with phone number
    @Override
    public void requestSmsCode(final String phone) {
        // Every non-digit is removed, so "090-1234-5678" becomes "09012345678". A null phone would
        // throw here.
        final String phoneNoDash = phone.replaceAll("[^0-9]", "").trim();
        // Only exactly 11 digits pass. "0901234567" (10 digits) goes to the invalid-phone branch
        // and no request is sent.
        final boolean validPhone = phoneNoDash.length() == 11;
        if (validPhone) {
            // Loading is switched on before the request starts; phoneListener switches it off on
            // success and on error alike.
            view.setLoading(true);
            final String phoneCleaned = phone.replaceAll("[^0-9]", "").trim();
            api.requestAuthCode(phoneCleaned, phoneListener);
            tracker.trackSendPhoneClick();
        } else {
            view.showInvalidPhoneNumber();
            tracker.trackInvalidPhone();
        }
    }

    /**
     * The anonymous listeners read view and tracker through the outer instance when they are
     * called, not when they are created. Their place among the field initializers therefore does
     * not matter.
     */
    private final AuthApi.ApiListener phoneListener = new AuthApi.ApiListener() {
        @Override
        public void onSuccess(final AuthResponse response) {
            view.setLoading(false);
            handleAuthResult(response, 2);
        }

        @Override
        public void onError(final VolleyError error) {
            view.setLoading(false);
            if (error instanceof NoConnectionError) {
                view.showNoConnectionError();
            } else if (error.networkResponse != null && error.networkResponse.statusCode == 503) {
                view.showServiceUnavailable();
            } else {
                view.showGenericError();
            }
        }
    };

    // Maps the server result to the view and the tracker.
    // sourcePageCode: 1 = resend, 2 = phone page, 3 = pin page
    private void handleAuthResult(final AuthResponse response, final int sourcePageCode) {
        // The guard is needed because a switch on a null String throws NullPointerException. A
        // null response or an empty result status goes straight to the generic error.
        if (response != null && isNotEmpty(response.getResultStatus())) {
            final String resultStatus = response.getResultStatus();
            switch (resultStatus) {
                case "SUCCESS":
                    if (isNotEmpty(response.getAuthStatus())) {
                        // Core parameter from the backend to specify the state of the auth flow
                        final String authStatus = response.getAuthStatus();
                        switch (authStatus) {
                            case "AUTHENTICATED":
                                // Inputs are cleared for every page code before the page-specific
                                // screen is picked. A code outside 1–3 clears the inputs and shows
                                // nothing else.
                                view.clearInputs();
                                switch (sourcePageCode) {
                                    case 1:
                                        view.showPhoneInput();
                                        break;
                                    case 2:
                                        view.showAuthenticated();
                                        break;
                                    case 3:
                                        view.showPinInput();
                                        // Sdtd page view
                                        tracker.trackAuthComplete();
                                        break;
                                }
                                break;
                            case "PREVIOUS_REQUEST_ONGOING":
                                view.showPreviousRequestOngoing();
                                // analytics
                                tracker.trackPreviousRequestOngoing(sourcePageCode);
                                break;
                            case "VERIFIED":
                                view.clearInputs();
                                view.showPinInput();
                                // Sdtd page view
                                tracker.trackAuthComplete();
                                break;
                            case "LOCKED":
                                // Only the exact lock type "AUDIT_LOCK" reaches the audit screen.
                                // Any other value, including the "" the deserializer fills in when
                                // lock_type is absent, shows the account lock. In both branches
                                // the event is tracked before the screen is shown.
                                if (isNotEmpty(response.getLockType()) && "AUDIT_LOCK".equals(response.getLockType())) {
                                    // Sdtd Page view
                                    tracker.trackAuditLock();
                                    view.showAuditLock();
                                } else {
                                    tracker.trackLockScreen();
                                    view.showAccountLock();
                                }
                                break;
                            case "AUTHENTICATION_OFF":
                                // A resend (code 1) goes back to phone input without tracking.
                                // Phone and PIN pages show the off screen and report their own
                                // code.
                                switch (sourcePageCode) {
                                    case 1:
                                        view.showPhoneInput();
                                        break;
                                    case 2:
                                        view.showAuthOff();
                                        //analytics
                                        tracker.trackAuthOff(sourcePageCode);
                                        break;
                                    case 3:
                                        view.showAuthOff();
                                        //analytics
                                        tracker.trackAuthOff(sourcePageCode);
                                        break;
                                }
                                break;
                            case "NEED_VERIFICATION":
                                view.showVerificationRequired();
                                break;
                            case "INVALID_PHONE_NUMBER":
                                view.showInvalidPhoneNumber();
                                //analytics
                                tracker.trackInvalidPhone();
                                break;
                            case "NEED_AUTHENTICATION":
                                // On the PIN page this status is treated as a session timeout and
                                // tracked. From resend or the phone page only the lock screen is
                                // shown.
                                switch (sourcePageCode) {
                                    case 1:
                                    case 2:
                                        view.showLockScreen();
                                        break;
                                    case 3:
                                        view.showNeedAuthentication();
                                        //analytics
                                        tracker.trackSessionTimeout();
                                        break;
                                }
                                break;
                            case "NO_NEED_AUTHENTICATION":
                                view.showPhoneInput();
                                break;
                            case "WRONG_CODE":
                                view.showWrongCode();
                                // SDTD
                                tracker.trackInvalidPin();
                                break;
                            // Any auth status not listed here, such as a new backend value, falls
                            // back to the generic error.
                            default:
                                view.showGenericError();
                                break;
                        }
                    } else {
                        // result_status == success but no auth_status
                        view.showGenericError();
                    }
                    break;
                // Of the non-success result statuses, only MAINTENANCE has its own screen; all the
                // others share the generic error.
                case "BUSINESS_ERROR":
                    view.showGenericError();
                    break;
                case "INPUT_ERROR":
                    view.showGenericError();
                    break;
                case "MAINTENANCE":
                    view.showMaintenance();
                    break;
                case "SYSTEM_ERROR":
                    view.showGenericError();
                    break;
                default:
                    // Unknown result_status
                    view.showGenericError();
                    break;
            }
        } else {
            // No response or no result_status
            view.showGenericError();
        }
    }

    /**
     * Treats both null and "" as empty, which the deserializer can produce for auth_status and
     * lock_type respectively.
     */
    private static boolean isNotEmpty(final String value) {
        return value != null && value.length() != 0;
    }

    @Override
    public void showLockScreen() {
        view.showLockScreen();
    }

    // verify pin
    @Override
    public void verifyPinCode(final String pinCode) {
        // Non-digits are dropped, so "12-34-56" becomes "123456" (6 digits, accepted).
        final String pin = pinCode.replaceAll("[^0-9]", "").trim();
        // Only 4 or 6 digits pass. For example, "12345" shows the wrong-code screen and is tracked
        // as an invalid PIN, with no request sent.
        final boolean validPin = pin.length() == 4 || pin.length() == 6;
        if (validPin) {
            view.setLoading(true);
            final String pinCleaned = pinCode.replaceAll("[^0-9]", "").trim();
            api.verifyAuthCode(pinCleaned, pinListener);
            tracker.trackSendPinClick();
        } else {
            view.showWrongCode();
            // Analytics
            tracker.trackInvalidPin();
        }
    }

    /**
     * Uses page code 3, which alone triggers the completion, session-timeout and PIN-page paths in
     * handleAuthResult.
     */
    private final AuthApi.ApiListener pinListener = new AuthApi.ApiListener() {
        @Override
        public void onSuccess(final AuthResponse response) {
            view.setLoading(false);
            handleAuthResult(response, 3);
        }

        @Override
        public void onError(final VolleyError error) {
            view.setLoading(false);
            if (error instanceof NoConnectionError) {
                view.showNoConnectionError();
            } else if (error.networkResponse != null && error.networkResponse.statusCode == 503) {
                view.showServiceUnavailable();
            } else {
                view.showGenericError();
            }
        }
    };

    @Override
    public void showInvalidPhone() {
        view.showInvalidPhone();
    }

    @Override
    public void onAuthStatus(AuthResponse authResponse) {
        // A status pushed in from outside is routed as if it came from a resend (code 1).
        handleAuthResult(authResponse, 1);
    }

    @Override
    public void onResendRequested() {
        view.showPhoneInput();
    }
}
