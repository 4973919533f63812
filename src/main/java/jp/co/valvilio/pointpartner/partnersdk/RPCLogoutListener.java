package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Told when RPCManager.logout(listener) has finished.
 */
public interface RPCLogoutListener {
    /**
     * Also called when the session refresh fails.
     */
    void onLogoutFinished();
}
