/*
 * Callback the host Activity implements to learn the completion button was tapped.
 */
package jp.co.valvilio.pointpartner.sms_auth;

interface CompletedListener {

    void onCompleted();
}
