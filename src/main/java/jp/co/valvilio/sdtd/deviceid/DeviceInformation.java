/*
 * Picks one identifier for the device at construction by trying sources in a fixed order and
 * keeping the first non-null value, then offers an MD5 hex digest of it. Telephony identifiers
 * come first, and only with READ_PHONE_STATE. After them come the build serial, a Wi-Fi MAC
 * address, a Bluetooth address, the secure Android ID and finally a system property. Each source
 * that needs a permission is checked through the package manager and skipped without it.
 */
package jp.co.valvilio.sdtd.deviceid;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *  Responsible for returning unique device id.
 */
public final class DeviceInformation {

    /**
     * Set only by the constructor; it stays null if every source gives null, and getHashedDeviceId
     * then returns null.
     */
    private String deviceId;

    public DeviceInformation(Context context) {
        this.deviceId = resolveDeviceId(context);
    }

    private String resolveDeviceId(Context context) {
        String deviceId;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Without the permission the whole telephony block is skipped and lookup moves on to the
        // build serial.
        if (packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, packageName) ==
                PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            if (tm != null){
                deviceId = tm.getDeviceId();    // IMEI, Device ID
                int deviceSource = DeviceIdSources.DEVICE_ID;
                // Each telephony fallback runs only while the one before gave null, so the device
                // ID beats the subscriber ID, which beats the SIM serial.
                if (deviceId == null) {
                    deviceId = tm.getSubscriberId();    // IMSI, Subscriber ID
                    deviceSource = DeviceIdSources.SUBSCRIBER_ID;
                }
                if (deviceId == null) {
                    deviceId = tm.getSimSerialNumber();     // ICCID, SIM Serial number
                    deviceSource = DeviceIdSources.SIM_SERIAL_NUMBER;
                }
                if (deviceId != null) {
                    return deviceId;
                }
            }
        }

        int deviceSource = DeviceIdSources.BUILD_SERIAL;
        deviceId = Build.SERIAL;    // Serial number
        if (deviceId != null) {
            return deviceId;
        }

        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo netInfoArray[] = connMgr.getAllNetworkInfo();
            // Returns at the first entry after which deviceId is non-null; a MAC address is read
            // only for Wi-Fi entries and only with ACCESS_WIFI_STATE.
            for (NetworkInfo netInfo : netInfoArray) {
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    if (packageManager.checkPermission(Manifest.permission.ACCESS_WIFI_STATE,
                            packageName) == PackageManager.PERMISSION_GRANTED) {
                        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);        // Wifi MAC address
                        deviceId = wm.getConnectionInfo().getMacAddress();
                        deviceSource = DeviceIdSources.WIFI_MAC_ADDRESS;
                    }
                }
                if (deviceId != null) {
                    return deviceId;
                }
            }
        }

        // Reached only when every earlier source gave null.
        if (packageManager.checkPermission(Manifest.permission.BLUETOOTH, packageName) ==
                PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
            if (bta != null) {
                deviceId = bta.getAddress(); // Bluetooth MAC address
                deviceSource = DeviceIdSources.BLUETOOTH_ADDRESS;
            }
            if (deviceId != null) {
                return deviceId;
            }
        }

        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure
                .ANDROID_ID);
        deviceSource = DeviceIdSources.ANDROID_ID;
        if (deviceId != null) {
            return deviceId;
        }

        deviceSource = DeviceIdSources.SYSTEM_SERIAL_NUMBER;
        // Last resort; its result may still be null and is returned as it is.
        deviceId = System.getProperty("ro.serialno");

        return deviceId;
    }

    /**
     *  Method to create device hash. Returns hashed device id or null.
     */
    public String getHashedDeviceId() {
        // A null id gives null instead of a digest.
        if (deviceId == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(deviceId.getBytes());
            byte byteDigest[] = md.digest();
            StringBuffer strBufferPassword = new StringBuffer();

            // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32 characters;
            // for example, byte 0x0a gives "a", padded to "0a", and byte -1 masked with 0xff gives
            // 255, which is "ff".
            for (int i = 0; i < byteDigest.length; i++) {
                String temp = Integer.toHexString(0xff & byteDigest[i]);

                while (temp.length() < 2) {
                    temp = "0" + temp;
                }
                strBufferPassword.append(temp);
            }
            String hexString = strBufferPassword.toString();

            return hexString;
        } catch (NoSuchAlgorithmException e) {
            // If the runtime has no MD5 digest, the method logs and returns null.
            Log.d("DeviceInformation", e.toString());
            return null;
        }
    }
}
