/*
 * Static helpers that gather device, app and network facts for ad requests. They also keep a
 * per-install id in shared preferences and a process-wide user agent, hash strings to SHA-256 hex,
 * and convert between string-list maps and Bundles. The app version, carrier and network getters
 * return "" instead of null when data is unavailable. Either load method sets the user agent once,
 * and getUserAgent reads it.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SdkUtils {
    private SdkUtils() {
        // Prevent instanciation.
    }

    private static String newUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Volatile so a value set inside the synchronized loads is seen by threads reading it outside
     * the lock; once set, neither load method changes it.
     */
    private static volatile String userAgent = null;

    public static boolean isTestMode() {
        return false;
    }

    @NonNull
    public static String getUserAgent() {
        // Until either load method has run, the fixed SDK string is returned instead.
        if (userAgent != null) {
            return userAgent;
        }
        return "LorlevikSDK.9.8.4";
    }

    // Return version for this app.
    // returns empty string if failed to fetch.
    public static String getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        String v = "";
        try {
            // A null versionName leaves the result as "".
            String r = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            if (r != null) {
                v = r;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }

    // Returns mobile country code
    // return empty string if failed to fetch.
    public static String getMccCode(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperator();
        // The operator string holds the MCC digits followed by the MNC digits. For example,
        // "44010" gives "440" here and "10" from getMncCode, and a string shorter than three
        // characters gives "".
        return op.length() < 3 ? "" : op.substring(0, 3);
    }

    // Returns mobile network code
    // return empty string if failed to fetch.
    public static String getMncCode(Context context) {
        String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperator();
        // A string of exactly three characters has no MNC part, so it gives "".
        return op.length() <= 3 ? "" : op.substring(3);
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return "";
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all give
        // "".
        if (networkInfo == null || !networkInfo.isConnected()) return "";

        String typeName = networkInfo.getTypeName();
        return typeName != null ? typeName : "";
    }

    /**
     * 保存済みのsession_id を取得する。未保存の場合は生成して保存する。
     *
     * @param context コンテキスト
     * @return token
     */
    public static String getSessionId(@NonNull Context context) {
        // Generated once and stored under "sppid", so later calls return the same id until the
        // app's data is cleared. apply writes to disk in the background, but the preferences
        // object already holds the value for the next call.
        SharedPreferences settings = context.getSharedPreferences("lorlevikSDK", 0);
        String token = settings.getString("sppid", null);
        if (token == null) {
            token = SdkUtils.newUuid();
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("sppid", token);
            editor.apply();
        }
        return token;
    }

    public static void loadDefaultUserAgent(@NonNull Context context) {
        // Double-checked: the outer check skips the lock after the first load, and the inner one
        // stops two threads from both loading. Any failure stores the fixed SDK string, which then
        // sticks.
        if (userAgent != null) return;
        synchronized (SdkUtils.class) {
            if (userAgent != null) return;
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = "LorlevikSDK.9.8.4";
            }
        }
    }

    public static void loadWebViewUserAgent(@NonNull Context context) {
        // Shares the field with loadDefaultUserAgent, so whichever method runs first decides the
        // user agent for the process.
        if (userAgent != null) return;
        synchronized (SdkUtils.class) {
            if (userAgent != null) return;
            try {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Exception e) {
                userAgent = "LorlevikSDK.9.8.4";
            }
        }
    }

    public static String sha256Hex(@NonNull final String targetString) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, which is UTF-8 on Android. Each digest
            // byte becomes two lowercase hex digits, so the result has 64 characters, and it is ""
            // only when SHA-256 is unavailable.
            messageDigest.update(targetString.getBytes());

            final StringBuilder builder = new StringBuilder();
            for (final byte digit : messageDigest.digest()) {
                builder.append(String.format("%02x", digit));
            }
            return builder.toString();
        } catch (final NoSuchAlgorithmException ignored) {
            return "";
        }
    }

    public static Bundle toBundle(Map<String, List<String>> stringListMap){
        Bundle bundle = new Bundle();

        // Each list is copied into a new ArrayList because Bundle stores string lists as
        // ArrayList.
        stringListMap.forEach( (key, stringList) -> bundle.putStringArrayList(key, new ArrayList<>(stringList)));

        return bundle;
    }

    public static Map<String, List<String>> fromBundle(Bundle bundle){
        Map<String, List<String>> stringListMap = new HashMap<>();
        for(String key : bundle.keySet()){
            // Each value is read back as a string ArrayList and copied, so the map does not share
            // lists with the Bundle.
            stringListMap.put(key, new ArrayList<>(bundle.getStringArrayList(key)));
        }

        return stringListMap;
    }
}
