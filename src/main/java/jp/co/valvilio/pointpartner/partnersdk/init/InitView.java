package jp.co.valvilio.pointpartner.partnersdk.init;

/**
 * The screens of the init flow, driven by InitPresenter.
 */
interface InitView {

    void showProgress();

    void onRetry();

    void launchLoginWebView();

    void openUserGuide();

    void close();

    void exitOnError();

    void openPointCardScreen();

    void checkUser(String jidCode);

    void openTermsAndConditions();

    void showConnectionError();
}
