/*
 * Holds the LoginManager.instance slot until a builder installs a real manager; both methods throw
 * IllegalStateException.
 */
package jp.co.valvilio.sdtd.user;

/**
 *  A placeholder which is set before a real Login manager initialized.
 */
final class UninitializedLoginManager extends LoginManager {

    private static void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call " + LoginManager.class
                .getName() + ".initialize(...) and .apply()?");
    }

    @Override
    public LoginService getService() {
        // This always throws; the return after it only satisfies the compiler.
        throwNotInitialized();
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        throwNotInitialized();
        return false;
    }
}
