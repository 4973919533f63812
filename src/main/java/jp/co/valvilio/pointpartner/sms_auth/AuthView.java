package jp.co.valvilio.pointpartner.sms_auth;

/**
 * The SMS authentication screens as AuthPresenterImpl drives them.
 */
interface AuthView {

    void setLoading(boolean loading);

    void dismiss();

    void clearInputs();

    void showPhoneInput();

    void showPinInput();

    void showAuthenticated();

    void showAuthOff();

    void showAccountLock();

    void showAuditLock();

    /**
     * showLockScreen and showInvalidPhone match the same-named no-argument AnalyticsSession calls,
     * so those can be forwarded here unchanged.
     */
    void showLockScreen();

    void showInvalidPhone();

    void showInvalidPhoneNumber();

    void showWrongCode();

    void showVerificationRequired();

    void showNeedAuthentication();

    void showPreviousRequestOngoing();

    void showMaintenance();

    void showServiceUnavailable();

    void showNoConnectionError();

    void showGenericError();
}
