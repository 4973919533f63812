package jp.co.valvilio.sdtd.user;

import android.content.Context;

/**
 *  The main entry point for the login framework.
 */
public abstract class LoginManager {

    /**
     * This holds a placeholder until build() replaces it. It is volatile so other threads see the
     * replacement.
     */
    public static volatile LoginManager instance = new UninitializedLoginManager();

    /**
     *  Method to create a {@link LoginManagerBuilder} for building a LoginManager instance.
     *
     *  @param context a non-null context instance.
     */
    public static LoginManagerBuilder builder(Context context) {
        // The byte argument only selects the package-visible constructor; its value is ignored.
        return new LoginManagerBuilder(context, (byte) 0);
    }

    /**
     *  Method to enable logging.
     *
     *  @param enable Set to true to enable logging.
     */
    public static void setLoggingEnabled(boolean enable) {
        // This toggles UserLog, not the device Logger.
        UserLog.verbose = enable;
    }

    /**
     *  Returns the login service.
     */
    public abstract LoginService getService();

    /**
     *  Method to check the user's current login session information.
     */
    public abstract boolean isLoggedIn();

}
