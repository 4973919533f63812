package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.URLUtil;
import android.view.WindowManager;

import com.dortalor.BuildConfig;
import com.dortalor.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.module.basic.WebServiceActivity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * アプリ共通ユーティリティ
 */
public class CoreUtil {

    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 200;
    private static final int QR_CODE_SIZE = 400;

    // 輝度を上げた画面と、上げる前の輝度
    private static Window brightnessWindow;
    /**
     * BRIGHTNESS_OVERRIDE_NONE means the window follows the system brightness, so restoring this
     * value hands control back.
     */
    private static float userBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

    /**
     * Logic の public メソッド（引数は HashMap）を名前で呼び出す
     */
    public static void CallFunction(String method, HashMap<String, String> param, MAActivity activity) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        try {
            // Only a public Logic method taking exactly one HashMap matches. Overloads with other
            // parameter types are not found.
            Method m = Logic.class.getMethod(method, HashMap.class);
            // A new Logic is built for every call, so no state carries over between calls.
            m.invoke(new Logic(activity), param);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            LogUtil.e("CoreUtil#CallFunction メソッドがありません:" + method);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the invoked method is the cause, not e itself.
            LogUtil.e("CoreUtil#CallFunction " + method + ":" + e.getCause());
        }
    }

    /**
     * 色の文字列（#RRGGBB、#AARRGGBB、# 無しも可）を色にする。読めない場合は黒
     */
    public static int createColorCode(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String code = color.trim();
        // Color.parseColor needs a leading '#', so "FF0000" becomes "#FF0000". Named colors such
        // as "red" end up as "#red", fail to parse, and return black.
        if (!code.startsWith("#")) {
            code = "#" + code;
        }
        try {
            return Color.parseColor(code);
        } catch (IllegalArgumentException e) {
            LogUtil.e("CoreUtil#createColorCode 不正な色:" + color);
            return Color.BLACK;
        }
    }

    /**
     * drawable の名前からリソースIDを取得する。無い場合は0
     */
    public static int getDrawableIdByDrawableIdString(Context context, String name) {
        // getIdentifier returns 0 when no drawable has this name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * API通信で送る User-Agent
     */
    public static String getUserAgent(Context context) {
        // Locale.US keeps the formatting stable regardless of device locale. Example: "Name/1.0
        // (Android 13; model)".
        return String.format(Locale.US, "%s/%s (Android %s; %s)",
                context.getString(R.string.app_identify_name), BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE, Build.MODEL);
    }

    /**
     * オブジェクトをアプリ内ファイルに保存する
     */
    public static void saveSerialData(Context context, Serializable data, String fileName) {
        // MODE_PRIVATE replaces any existing file. Write failures are only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(data);
        } catch (IOException e) {
            LogUtil.e("CoreUtil#saveSerialData " + fileName + ":" + e);
        }
    }

    /**
     * アプリ内ファイルに保存したオブジェクトを読む。無い場合は null
     */
    public static Object loadSerialData(Context context, String fileName) {
        // A missing file surfaces as an IOException, and a stored class that no longer
        // deserializes surfaces as ClassNotFoundException. Both return null.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.d("CoreUtil#loadSerialData " + fileName + ":" + e);
            return null;
        }
    }

    public static void deleteSerialData(Context context, String fileName) {
        context.deleteFile(fileName);
    }

    /**
     * ブラウザを開く。url が空の場合は redirectParam のURL（キーの場合はリダイレクトページ）を開く
     *
     * @param internal true:アプリ内ブラウザ（WebServiceActivity） false:外部ブラウザ
     */
    public static void startWebBrowser(Context context, String url, String redirectParam, boolean internal,
                                       InternalWebBrowserSetting setting) {
        // A non-empty url always wins over redirectParam.
        String targetUrl = !TextUtils.isEmpty(url) ? url : redirectParam;
        if (TextUtils.isEmpty(targetUrl)) {
            LogUtil.e("CoreUtil#startWebBrowser URLがありません");
            return;
        }
        // redirectParam がURLでなくキーの場合は、そのキーのリダイレクトページを開く
        if (TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(targetUrl)) {
            // This relies on init having set REDIRECT_URL. appendQueryParameter encodes the key.
            targetUrl = Uri.parse(ModuleSettingManager.REDIRECT_URL).buildUpon()
                    .appendQueryParameter("redirect_param", redirectParam).build().toString();
        }
        Intent intent;
        if (internal) {
            intent = new Intent(context, WebServiceActivity.class);
            intent.putExtra(WebServiceActivity.EXTRA_KEY_URL, targetUrl);
            // With a null setting only the URL is passed, and WebServiceActivity uses its own
            // defaults.
            if (setting != null) {
                intent.putExtra(WebServiceActivity.EXTRA_KEY_TITLE, setting.getTitle());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_CID, setting.isAppendCID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_IMANARA_ID, setting.isAppendImanaraID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_MANAGE_CODE, setting.isAppendManageCode());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_WINDOW_ID, setting.getWindowID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_ENABLE_UP_BUTTON, setting.isUpButtonEnable());
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        }
        startActivity(context, intent);
    }

    public static void callTelephone(Activity activity, String tel) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        startActivity(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void sendMail(Context context, String to, String subject, String body) {
        // A null recipient still opens the mail app, with the address left for the user to enter.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(context, intent);
    }

    /**
     * Google Play のこのアプリのページを開く
     */
    public static void startGooglePlay(Activity activity) {
        // Without an app handling market:, the helper only logs.
        startActivity(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /**
     * 他のアプリを起動する。インストールされていない場合は url（ストアのページ等）を開く
     */
    public static void startOtherAppli(Activity activity, String packageName, String className, String url) {
        Intent intent = null;
        if (!TextUtils.isEmpty(packageName)) {
            if (!TextUtils.isEmpty(className)) {
                // An explicit class takes precedence over the package's launch intent.
                intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName(packageName, className);
            } else {
                // This returns null when the package is not installed, which leads to the url
                // fallback.
                intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            }
        }
        if (intent != null) {
            try {
                // Called directly rather than through the helper so that ActivityNotFoundException
                // reaches the catch below and falls back to url.
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                LogUtil.d("CoreUtil#startOtherAppli 未インストール:" + packageName);
            }
        }
        if (!TextUtils.isEmpty(url)) {
            startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void copyStringToClipBoard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The label is the copied text itself.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }

    /**
     * 画面の輝度を最大にする（バーコードを読ませる画面）。戻す時は backToUserSetBrightness
     */
    public static void brightnessIncrease(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Record the user's brightness only on the first raise for this window. A repeated call
        // would otherwise store FULL as the value to restore.
        if (brightnessWindow != window) {
            userBrightness = lp.screenBrightness;
        }
        brightnessWindow = window;
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(lp);
    }

    /**
     * brightnessIncrease で上げた輝度を元に戻す
     */
    public static void backToUserSetBrightness() {
        if (brightnessWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = brightnessWindow.getAttributes();
        lp.screenBrightness = userBrightness;
        brightnessWindow.setAttributes(lp);
        // Cleared so a second restore is a no-op.
        brightnessWindow = null;
    }

    /**
     * Google Play開発者サービスが使えない場合、解決のダイアログを出す
     */
    public static void checkGooglePlayServiceUser(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        // Errors the user cannot resolve show nothing.
        if (result != ConnectionResult.SUCCESS && availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, 0).show();
        }
    }

    /**
     * 期間限定クーポンがある店舗の数
     */
    public static int getShopListHasCouponValue(List<Shop> shopList) {
        int count = 0;
        if (shopList != null) {
            for (Shop shop : shopList) {
                // Null entries in the list are skipped rather than counted.
                if (shop != null && shop.hasLimitedCoupon()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 地図アプリで目的地までの経路を表示する
     */
    public static void startRouteNavigation(Activity activity, LVLocation location) {
        if (location == null || location.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                + location.getLat() + "," + location.getLon());
        startActivity(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * カード番号のバーコード画像（12・13桁の数字は JAN(EAN-13)、それ以外やチェックディジット不正は CODE128）。
     * 番号が無い・作れない場合は空の画像
     */
    public static Bitmap createBarcodeImage(String value) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(value)) {
            // The regex matches only 12 or 13 digits. ZXing adds the check digit to 12 digits and
            // rejects a 13-digit value with a wrong one; encode then returns null, and CODE128 is
            // used instead.
            if (value.matches("\\d{12,13}")) {
                bitmap = encode(value, BarcodeFormat.EAN_13, BARCODE_WIDTH, BARCODE_HEIGHT);
            }
            if (bitmap == null) {
                bitmap = encode(value, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT);
            }
        }
        // Callers always get a bitmap. The fallback is fully transparent because a new ARGB_8888
        // bitmap is zero-filled.
        return bitmap != null ? bitmap : Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /**
     * QRコード画像。作れない場合は null
     */
    public static Bitmap createQRCodeImage(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return encode(value, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
    }

    private static Bitmap encode(String value, BarcodeFormat format, int width, int height) {
        try {
            // The matrix can be larger than the requested size when the code needs more room, so
            // the bitmap uses the matrix's dimensions.
            BitMatrix matrix = new MultiFormatWriter().encode(value, format, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are in row-major order, the layout createBitmap expects.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtil.e("CoreUtil#encode " + format + ":" + e);
            return null;
        }
    }

    // Activity 以外からの起動にも対応し、起動先が無い場合はログのみ
    private static void startActivity(Context context, Intent intent) {
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("CoreUtil#startActivity 起動先がありません:" + intent);
        }
    }
}
