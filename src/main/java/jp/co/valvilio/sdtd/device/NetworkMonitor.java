package jp.co.valvilio.sdtd.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 *  This singleton implements network monitoring functionalities, such as
 *  static method calls to check network availability and the connection type.
 */
final public class NetworkMonitor implements ConnectivityReceiver.Callback {

    /**
     * Created eagerly; init only fills the static fields and returns this one instance.
     */
    private static NetworkMonitor instance = new NetworkMonitor();

    private static Context appContext;
    private static ConnectivityManager connectivityManager;
    private static int lastNetworkType = -1;
    private static int networkStatePermission = -1;

    /**
     *  This init method should be called for initializing certain members.
     *
     *  @return the instance, or null if no connectivity service is available.
     */
    static public NetworkMonitor init(Context context) {
        appContext = context;
        if (appContext != null) {
            // The permission is checked once at init and cached, so a grant made later is not seen
            // until init runs again.
            networkStatePermission = appContext.getPackageManager().checkPermission(Manifest.
                            permission.ACCESS_NETWORK_STATE,
                    appContext.getPackageName());
            connectivityManager = (ConnectivityManager) appContext.getSystemService(Context
                    .CONNECTIVITY_SERVICE);

            // A missing connectivity service returns null, but appContext and the permission
            // result have already been stored.
            if (connectivityManager == null) {
                return null;
            }
        }

        return instance;
    }

    /**
     *  Method to check for network availability to call external APIs.
     *
     *  @return true
     *      If network connectivity is established.
     */
    public static boolean isNetworkAvailable() {
        // This uses appContext directly, so init must have been called with a non-null context
        // first.
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     *  Utility method to check what kind of connectivity is available.
     *
     *  @return
     *      The numeric value for the connectivity type:
     *      WIFI (1), 2G mobile (2), 3G mobile (3), otherwise the last known value (initially -1).
     */
    final public int getNetworkType() {
        // Starting from the last known value means an unmapped subtype, or a missing network,
        // returns that value. lastNetworkType is never updated here, so it stays -1.
        int networkType = lastNetworkType;
        NetworkInfo networkInfo = null;
        if (networkStatePermission == PackageManager.PERMISSION_GRANTED) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            Logger.warn(this.getClass(), "Application does not have ACCESS_NETWORK_STATE " +
                    "Permission");
        }
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 1; // Wi-Fi
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes not listed, such as LTE, fall through and keep the default.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkType = 2; // 2G mobile
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = 3; // 3G mobile
                        break;
                }
            }
        }
        return networkType;
    }
}
