package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  Concrete implementation of Login State Store.
 */
final class SharedPrefsLoginState implements LoginStateStore {

    private SharedPreferences prefs;


    /**
     * Method to create new instance.
     *
     * @param context is a reference to interact with embedding context.
     */
    public SharedPrefsLoginState(Context context) {
        // MODE_PRIVATE keeps the login state readable only by this app.
        prefs = context.getSharedPreferences("jp.co.valvilio.sdtd.user.login_state", Context
                .MODE_PRIVATE);
    }


    @Override
    public final String getUserId() {
        return prefs.getString("userId", null);
    }

    @Override
    public final void setUserId(String easyId) {
        // commit() writes synchronously, so the state is on disk before login continues. That is
        // why the service must not run on the main thread.
        prefs.edit().putString("userId", easyId).commit();
    }

    @Override
    public final void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean("loggedIn", loggedIn).commit();
    }

    /**
     * Method to check whether the user has login currently
     * or not.
     */
    @Override
    public final boolean isLoggedIn() {
        // The default of false means a fresh install is treated as logged out.
        return prefs.getBoolean("loggedIn", false);
    }

}
