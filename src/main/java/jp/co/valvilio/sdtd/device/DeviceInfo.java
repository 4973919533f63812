package jp.co.valvilio.sdtd.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

/**
 *  Utility class for collecting device/system information.
 */
public class DeviceInfo {

    /**
     *  Returns human readable device name
     *
     *  @return the device name
     */
    public static String getDeviceName() {
        // The prefix check avoids repeating the maker, e.g. MANUFACTURER "Google" with MODEL
        // "Google Pixel" gives "Google Pixel", not "Google Google Pixel". The check is
        // case-sensitive.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     *  Checks battery charging state.
     *
     *  @param context
     *      Context object.
     *  @return
     *       Whether the battery is charging or full.
     */
    public static boolean isCharging(Context context) {
        // A null receiver returns the current sticky battery intent without registering anything,
        // so nothing has to be unregistered afterwards.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // -1 means the status extra was absent, and it counts as not charging.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
         status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     *  Screen orientation constant
     *
     *  @param context
     *      Context object.
     *  @return constant value
     */
    public static int getScreenOrientation(Context context) {
        // A null context leaves display null, which yields ORIENTATION_UNDEFINED.
        WindowManager wm = null;
        Display display = null;
        if (context != null) {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
        }

        if (display != null) {
            // Equal width and height, as on a square screen, are reported as landscape.
            if (display.getWidth() < display.getHeight()) {
                return Configuration.ORIENTATION_PORTRAIT;
            } else {
                return Configuration.ORIENTATION_LANDSCAPE;
            }
        } else {
            return Configuration.ORIENTATION_UNDEFINED;
        }
    }

    /**
     *  Returns device's platform name.
     *
     *  @return returns the platform name.
     */
    public static String getOsVersion() {
        String version = "Android " + Build.VERSION.RELEASE;
        return version;
    }

    /**
     *  Returns the carrier name (network operator name) if any.
     *
     *  @param context
     *      Context object.
     *  @return returns the carrier name.
     */
    public static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = null;
        if (context != null) {
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        String carrierName;
        if (telephonyManager != null) {
            carrierName = telephonyManager.getNetworkOperatorName();
        } else {
            carrierName = "";
        }

        return carrierName;
    }

    /**
     *  Returns the device's currently screen resolution.
     *
     *  @param context
     *      Context object.
     *  @return the screen resolution
     */
    public static String getScreenResolution(Context context) {
        WindowManager wm = null;
        Display display = null;
        if (context != null) {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
        }
        // Without a display the result is "0x0".
        int height = 0;
        int width = 0;
        if (display != null) {
            height = display.getHeight();
            width = display.getWidth();
        }
        // The format is width first, e.g. 1080 by 1920 in portrait gives "1080x1920".
        String resolution = Integer.toString(width) +  "x" + Integer.toString(height);
        return resolution;
    }

    /**
     *  Returns the device's battery level as percentage.
     *
     *  @param ctx
     *      Context object.
     *  @return the battery level percentage, or -1 if unknown
     */
    public static double getBatteryLevel(Context ctx) {
        Intent batteryIntent = null;
        if (ctx != null) {
            batteryIntent = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        // The defaults of 0 make the scale check below fail, so a missing intent returns -1.
        int level = 0;
        int scale = 0;
        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        }
        // A zero scale would divide by zero, and a negative value marks a missing extra.
        if(level < 0 || scale <= 0) {
            return -1;
        }
        // The level is scaled to a percentage, e.g. level 45 of scale 60 gives 75.0.
        double level_percentage = ((double)level*100)/(double)scale;
        return level_percentage;
    }
}
