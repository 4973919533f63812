package jp.co.valvilio.sdtd.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 *  Class responsible for listening for background data setting changes.
 */
final public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     *  Marker interface for listeners of connectivity changes.
     */
    public interface Callback {
    }

    private final Callback listener;

    /**
     * Constructor for the Connectivity Receiver class.
     */
    public ConnectivityReceiver(Callback listener) {
        this.listener = listener;
    }

    @Override
    final public void onReceive(Context context, Intent intent) {
        // Only the background-data-setting action is handled, and only when a listener was
        // supplied.
        if (intent.getAction().equals(ConnectivityManager.ACTION_BACKGROUND_DATA_SETTING_CHANGED)
                && listener != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return;
            }

            // The returned setting is read but not used, and the listener is not called.
            cm.getBackgroundDataSetting();
        }
    }
}
