/*
 * Callback the host Activity implements to receive the hyphen-formatted phone number text.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface PhoneNumberListener {

    void onPhoneNumberEntered(String phoneNumber);
}
