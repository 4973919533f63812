/*
 * Callback the host Activity implements for PIN submission and both help-text link taps.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface PinListener {

    void onPinEntered(String pin);

    void onLinkOneClicked();

    void onLinkTwoClicked();
}
