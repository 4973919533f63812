/*
 * Callback that a caller implements to be told that registering a manage code succeeded; it has no
 * failure method.
 */
package com.lv.imanara.custom.callback;

public interface RegisterManageCodeResultCallback {

    public void onRegisterManageCodeSucceeded();

}
