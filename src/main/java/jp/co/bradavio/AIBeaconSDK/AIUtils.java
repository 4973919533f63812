package jp.co.bradavio.AIBeaconSDK;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 内部で使う汎用ヘルパー（型変換、端末情報、暗号化、スレッド実行など）
 */
final class AIUtils {

    // SDK の保存先（SharedPreferences のファイル名）
    private static final String kAIPreferenceName = "jp.co.bradavio.AIBeaconSDK";

    private AIUtils() {
    }

    // ===== 文字列・型変換

    static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Only the low byte is kept: 255 gives "ff", 256 gives "00" and -1 gives "ff".
     */
    static String int2twoDigitHex(int value) {
        return String.format("%02x", value & 0xff);
    }

    static String objectToString(Object object) {
        return object == null ? null : object.toString();
    }

    static String objectToNonNullString(Object object) {
        return object == null ? "" : object.toString();
    }

    /**
     * A Number is truncated and may wrap: 3.9 gives 3, and the Long 4294967297 gives 1. A string
     * is trimmed first, so " 42 " gives 42.
     */
    static int objectToInt(Object object, int defaultValue) {
        if (object instanceof Number) {
            return ((Number) object).intValue();
        }
        if (object instanceof String) {
            try {
                return Integer.parseInt(((String) object).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Integer.MIN_VALUE marks a failed parse, so an input equal to it also gives null. Any type
     * other than Number or String gives null too.
     */
    static Integer objectToBoxedInt(Object object) {
        if (object instanceof Number || object instanceof String) {
            int value = objectToInt(object, Integer.MIN_VALUE);
            return value == Integer.MIN_VALUE ? null : value;
        }
        return null;
    }

    static long objectToLong(Object object, long defaultValue) {
        if (object instanceof Number) {
            return ((Number) object).longValue();
        }
        if (object instanceof String) {
            try {
                return Long.parseLong(((String) object).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    static double objectToDouble(Object object, double defaultValue) {
        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        if (object instanceof String) {
            try {
                return Double.parseDouble(((String) object).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Boolean、数値（0 以外は true）、文字列 "true"/"1" を受け付ける。
     */
    static boolean objectToBoolean(Object object, boolean defaultValue) {
        Boolean value = objectToBoxedBoolean(object, null);
        return value != null ? value : defaultValue;
    }

    static Boolean objectToBoxedBoolean(Object object, Boolean defaultValue) {
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        // A fractional number is truncated before the test, so 0.5 gives false. Strings other than
        // true, false, 1 and 0 fall through to defaultValue.
        if (object instanceof Number) {
            return ((Number) object).intValue() != 0;
        }
        if (object instanceof String) {
            String string = ((String) object).trim();
            if (string.equalsIgnoreCase("true") || string.equals("1")) {
                return Boolean.TRUE;
            }
            if (string.equalsIgnoreCase("false") || string.equals("0")) {
                return Boolean.FALSE;
            }
        }
        return defaultValue;
    }

    static Bitmap objectToBitmap(Object object) {
        return object instanceof Bitmap ? (Bitmap) object : null;
    }

    @SuppressWarnings("unchecked")
    static <T> T objectToList(Object object) {
        return object instanceof List ? (T) object : null;
    }

    @SuppressWarnings("unchecked")
    static <E> List<E> objectToList(Object object, List<E> defaultValue) {
        return object instanceof List ? (List<E>) object : defaultValue;
    }

    /**
     * An ArrayList comes back as the same instance, so changes reach the source. Any other List is
     * copied.
     */
    @SuppressWarnings("unchecked")
    static <E> ArrayList<E> objectToArrayList(Object object, ArrayList<E> defaultValue) {
        if (object instanceof ArrayList) {
            return (ArrayList<E>) object;
        }
        if (object instanceof List) {
            return new ArrayList<E>((List<E>) object);
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    static <T> T objectToHashMap(Object object) {
        return object instanceof HashMap ? (T) object : null;
    }

    /**
     * An existing HashMap comes back as is, so changes reach the caller's map. Other maps are
     * copied.
     */
    @SuppressWarnings("unchecked")
    static <K, V> HashMap<K, V> objectToHashMap(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        return map instanceof HashMap ? (HashMap<K, V>) map : new HashMap<K, V>((Map<K, V>) map);
    }

    @SuppressWarnings("unchecked")
    static <K, V> HashMap<K, V> objectToHashMap(Object object, HashMap<K, V> defaultValue) {
        if (object instanceof HashMap) {
            return (HashMap<K, V>) object;
        }
        if (object instanceof Map) {
            return new HashMap<K, V>((Map<K, V>) object);
        }
        return defaultValue;
    }

    /**
     * A null or a wrong type gives null instead of a ClassCastException.
     */
    static <T> T cast(Object object, Class<T> type) {
        return type.isInstance(object) ? type.cast(object) : null;
    }

    @SuppressWarnings("unchecked")
    static <T> T uncheckedCast(Object object) {
        return (T) object;
    }

    /**
     * JSON オブジェクトを HashMap に変換する（入れ子の配列は ArrayList、null は null）
     */
    static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonValue(json.get(key)));
        }
        return map;
    }

    static ArrayList<Object> jsonToList(JSONArray json) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            list.add(jsonValue(json.get(i)));
        }
        return list;
    }

    private static Object jsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return jsonToList((JSONArray) value);
        }
        // JSONObject.NULL becomes Java null, so callers test with == null.
        return value == JSONObject.NULL ? null : value;
    }

    static String getStringFromMap(Map<String, String> map, String key, String defaultValue) {
        String value = map != null ? map.get(key) : null;
        return value != null ? value : defaultValue;
    }

    static int getIntFromMap(Map<String, String> map, String key, int defaultValue) {
        return objectToInt(map != null ? map.get(key) : null, defaultValue);
    }

    /**
     * null の値は入れない（受け取る側は値のクラスを読むため）
     */
    static void putToBundle(Bundle bundle, String key, Object value) {
        if (bundle == null || key == null || value == null) {
            return;
        }
        // The order matters. Integer, Long, Double, Boolean and String[] are Serializable too.
        // Parcelable is tested before Serializable, so a class that is both is parceled. Other
        // types, such as Float, end up as Serializable or, failing that, as their toString().
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            bundle.putString(key, value.toString());
        }
    }

    /**
     * Whole seconds, truncated: 1999 ms after the epoch gives 1.
     */
    static long getUnixTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Rounds half up: 2.5 gives 3, -2.5 gives -2 and NaN gives 0.
     */
    static long doubleToLong(double value) {
        return Math.round(value);
    }

    /**
     * Each component is expected in 0.0 to 1.0 and is scaled to 0 to 255 without clamping. For
     * example, 0.5 gives 128.
     */
    static int colorByRgba(float red, float green, float blue, float alpha) {
        return Color.argb(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }

    /**
     * "1.9.0" 形式のバージョン比較（負: a が古い、0: 同じ、正: a が新しい）
     */
    static int compareVersion(String a, String b) {
        // A null version compares as "". Missing or non-numeric parts count as 0, so "1.9" equals
        // "1.9.0", and "1.10" is newer than "1.9".
        String[] as = objectToNonNullString(a).split("\\.");
        String[] bs = objectToNonNullString(b).split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int av = i < as.length ? objectToInt(as[i], 0) : 0;
            int bv = i < bs.length ? objectToInt(bs[i], 0) : 0;
            if (av != bv) {
                return av < bv ? -1 : 1;
            }
        }
        return 0;
    }

    // ===== UUID

    static boolean validateUUID(String uuid) {
        // Surrounding spaces are accepted. adjustUUID trims the same way and uppercases, which
        // gives one form for comparing.
        return uuid != null && uuid.trim().matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
    }

    static String adjustUUID(String uuid) {
        return uuid == null ? null : uuid.trim().toUpperCase();
    }

    /**
     * 元の ID から決まった UUID を作る（同じ元なら同じ UUID）。元が空なら空文字。
     */
    static String genUUID(String origin) {
        if (isEmpty(origin)) {
            return "";
        }
        // nameUUIDFromBytes gives a type 3 (MD5-based) UUID. The UTF-8 bytes and the uppercasing
        // must stay as they are, or the same origin yields a different ID.
        return UUID.nameUUIDFromBytes(origin.getBytes(StandardCharsets.UTF_8)).toString().toUpperCase();
    }

    // ===== 暗号化・圧縮

    /**
     * AES/CBC で暗号化して Base64 にする。鍵と IV は鍵文字列の SHA-256 から作るので、同じ入力は同じ結果になる。
     * 失敗時は null。
     */
    static String encryptString(String plain, String key) {
        if (plain == null || key == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line. decryptString decodes with the same flag.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            AILog.d("encrypt failed: " + e);
            return null;
        }
    }

    static String decryptString(String encrypted, String key) {
        if (isEmpty(encrypted) || key == null) {
            return null;
        }
        try {
            // Any failure, such as bad Base64 or bad padding, is caught and gives null.
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AILog.d("decrypt failed: " + e);
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // Digest bytes 0 to 15 are the AES-128 key and bytes 16 to 31 are the IV. Changing the
        // split or the hash makes text encrypted earlier unreadable.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32)));
        return cipher;
    }

    static byte[] compressGzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream must be closed before toByteArray, because closing writes the gzip trailer.
        // The try block does that.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    // ===== 端末・アプリ情報

    static SharedPreferences getSharedPreference(Context context) {
        // One file holds every value the SDK stores, including the FCM token.
        return context == null ? null : context.getSharedPreferences(kAIPreferenceName, Context.MODE_PRIVATE);
    }

    static String getAppName(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        // A blank label also falls back to defaultValue.
        return isEmpty(objectToString(label)) ? defaultValue : label.toString();
    }

    static Uri getPackageNameUri(Context context, String defaultValue) {
        // Without a context, defaultValue is taken as the package name.
        String packageName = context != null ? context.getPackageName() : defaultValue;
        return Uri.parse("package:" + packageName);
    }

    static String getAndroidId(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return isEmpty(androidId) ? defaultValue : androidId;
    }

    /**
     * 広告 ID を別スレッドで取得して返す。Google Play 開発者サービスの広告 ID ライブラリが無い場合は null。
     */
    static void getAdId(final Context context, final AICallbacks.WithString completion) {
        // The advertising ID lookup blocks, so it runs off the calling thread. The completion is
        // called on this worker thread, not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String adId = null;
                try {
                    // Reflection avoids a compile-time dependency on Play services. Any failure
                    // gives null, and so does a user who limits ad tracking.
                    Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
                    boolean limited = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
                    if (!limited) {
                        adId = (String) info.getClass().getMethod("getId").invoke(info);
                    }
                } catch (Throwable e) {
                    AILog.d("advertising id unavailable: " + e);
                }
                if (completion != null) {
                    completion.call(adId);
                }
            }
        }).start();
    }

    static boolean exitstsClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * SDK の BuildConfig にあるデバッグ用スイッチ。無ければ false。
     */
    static boolean getBuildConfigBoolean(String name) {
        try {
            // A missing class or field, or a field that is not boolean, gives false.
            Class<?> buildConfig = Class.forName("jp.co.bradavio.AIBeaconSDK.BuildConfig");
            return buildConfig.getField(name).getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * depth 段上の呼び出し元を "クラス名#メソッド名:行番号" で返す（AILog.x(message) の呼び出し元が depth 1）
     */
    static String getMetaInfo(int depth) {
        // stack[0] is this method, so depth 0 selects stack[2]. Adding or removing a wrapper
        // between the logger and this method shifts every result.
        return metaInfo(new Throwable().getStackTrace(), depth + 2);
    }

    /**
     * このメソッドを呼んだメソッドの呼び出し元
     */
    static String getCallerMetaInfo() {
        // stack[0] is this method and stack[1] is its caller, so stack[2] is the caller's caller.
        return metaInfo(new Throwable().getStackTrace(), 2);
    }

    private static String metaInfo(StackTraceElement[] stack, int index) {
        // A negative or too deep index gives "" instead of throwing.
        if (index < 0 || stack.length <= index) {
            return "";
        }
        StackTraceElement element = stack[index];
        String className = element.getClassName();
        // Only the simple class name is kept. Nested classes keep their "$" part, as in
        // "Outer$Inner".
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "#" + element.getMethodName() + ":" + element.getLineNumber();
    }

    // ===== プッシュ通知

    static void storeFcmRegistrationToken(String token) {
        SharedPreferences pref = getSharedPreference(AIBeaconApplication.applicationContext);
        if (pref != null) {
            // commit() writes synchronously, so the token is on disk when this returns. The key
            // must match the one in getStoredFcmRegistrationToken.
            pref.edit().putString("StoredFcmRegistrationToken", token).commit();
        }
    }

    static String getStoredFcmRegistrationToken() {
        SharedPreferences pref = getSharedPreference(AIBeaconApplication.applicationContext);
        // Gives "" when nothing is stored or there is no context.
        return pref != null ? pref.getString("StoredFcmRegistrationToken", "") : "";
    }

    /**
     * 端末の設定でこのアプリの通知が許可されているか
     */
    static boolean getPushNotificationEnabled() {
        Context context = AIBeaconApplication.applicationContext;
        if (context == null) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    // ===== パーミッション

    static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without a context, every permission is reported as not granted.
     */
    static String[] getNotGrantedPermissions(Context context, String[] permissions) {
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                notGranted.add(permission);
            }
        }
        return notGranted.toArray(new String[0]);
    }

    static boolean isAllGrantedPermissions(String[] permissions, int[] grantResults) {
        // Two empty arrays count as all granted.
        if (permissions == null || grantResults == null || permissions.length != grantResults.length) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Activity からだけ要求できる。結果は Activity の onRequestPermissionsResult に届く。
     */
    static void requestPermission(Context context, String[] permissions, int requestCode,
                                  AICallbacks.Callable onRequested, AICallbacks.WithError onError) {
        if (!(context instanceof Activity)) {
            AILog.d("permissions can be requested only from an activity: " + context);
            if (onError != null) {
                onError.call(new Error("context is not an activity"));
            }
            return;
        }
        ((Activity) context).requestPermissions(permissions, requestCode);
        // onRequested runs right after the request is made, not after the user answers.
        if (onRequested != null) {
            onRequested.call();
        }
    }

    // ===== スレッド

    static void performOnMainThread(final AICallbacks.Callable callable) {
        // On the main thread the callable runs before this returns. From any other thread it is
        // only queued, so the caller cannot assume it has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callable.call();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callable.call();
                }
            });
        }
    }

    /**
     * 別スレッドで実行し、終わるまで待つ
     */
    static void performSyncOnOtherThread(final AICallbacks.Callable callable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                callable.call();
            }
        });
        thread.start();
        try {
            // The caller is blocked until the callable finishes. On interrupt, waiting stops and
            // the interrupt flag is restored, while the worker keeps running.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
