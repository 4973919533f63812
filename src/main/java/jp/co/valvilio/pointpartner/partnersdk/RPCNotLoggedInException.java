package jp.co.valvilio.pointpartner.partnersdk;

import jp.co.valvilio.sdtd.user.NotLoggedInException;

/**
 * Raised if the user has not been logged in.
 * @see RPCManager#isLoggedIn()
 */
public class RPCNotLoggedInException extends NotLoggedInException {}
