package jp.co.valvilio.pointpartner.sms_auth;

/**
 * Presenter of the SMS authentication screens: the fragments report user actions here and
 * AuthPresenterImpl answers through AuthView.
 */
public interface AnalyticsSession {

    void resendSmsCode();

    void cancelAuth(int sourcePageCode);

    /**
     * Phone numbers and PIN codes come in as typed strings; any checking happens in the
     * implementation.
     */
    void requestSmsCode(String phone);

    void showLockScreen();

    void verifyPinCode(String pinCode);

    void showInvalidPhone();

    void onAuthStatus(AuthResponse authResponse);

    void onResendRequested();
}
