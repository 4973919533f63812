/*
 * Persists the logged-in flag and the user id between calls.
 */
package jp.co.valvilio.sdtd.user;

interface LoginStateStore {

    String getUserId();

    void setUserId(String easyId);

    void setLoggedIn(boolean loggedIn);

    boolean isLoggedIn();
}
