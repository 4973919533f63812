package com.google.rzxing;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.rzxing.common.BitMatrix;
import com.google.rzxing.oned.Code128Writer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.valvilio.pointpartner.partnersdk.api.model.AdBannerEntry;
import jp.co.valvilio.pointpartner.partnersdk.api.model.BannerResponse;
import jp.co.valvilio.pointpartner.partnersdk.api.model.MaintenanceEntry;

public class BarcodeUtils implements BarcodeEncoder {
    /**
     * Both dates are cut to midnight in the default time zone, so only calendar days count: 23:00
     * one day to 01:00 the next gives 1. If late precedes early, the result is negative.
     */
    public static float daysBetween(Date early, Date late) {
        Calendar calst = new GregorianCalendar(Locale.US);
        calst.setLenient(false);
        calst.setTime(early);
        calst.set(Calendar.MILLISECOND, 0);
        calst.set(Calendar.SECOND, 0);
        calst.set(Calendar.MINUTE, 0);
        calst.set(Calendar.HOUR_OF_DAY, 0);
        Calendar caled = new GregorianCalendar(Locale.US);
        caled.setLenient(false);
        caled.setTime(late);
        caled.set(Calendar.MILLISECOND, 0);
        caled.set(Calendar.SECOND, 0);
        caled.set(Calendar.MINUTE, 0);
        caled.set(Calendar.HOUR_OF_DAY, 0);
        // toDays truncates toward zero, so the float always holds a whole number.
        return (TimeUnit.MILLISECONDS.toDays((caled.getTimeInMillis() + caled.get(Calendar.ZONE_OFFSET) + caled.get(Calendar.DST_OFFSET))
                - (calst.getTimeInMillis() + calst.get(Calendar.ZONE_OFFSET) + calst.get(Calendar.DST_OFFSET))));
    }

    @Override
    public final BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width, int height,
                                  Map<EncodeHintType, ?> hints) throws WriterException {
        // Only CODE_128 is supported. Other formats throw IllegalArgumentException, which
        // encodeToBitmap turns into null.
        switch (format) {
            case CODE_128:
                return new Code128Writer().encode(contents, format, width, height, hints);
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }

    /**
     * Returns null for null data, an unsupported format or an encoding failure.
     */
    public static Bitmap createBarcodeBitmap(String data, int width, int height) {
        try {
            // The requested width is not used; the encoder is asked for the minimal width.
            return encodeToBitmap(data, BarcodeFormat.CODE_128, 1, height);
        } catch (WriterException e) {
            Log.e("RPC-barcode", e.getMessage());
            return null;
        }
    }

    private static Bitmap encodeToBitmap(String contents,
                                         BarcodeFormat format,
                                         int width, int height) throws WriterException {
        if (contents == null) {
            return null;
        }
        // CHARACTER_SET is added only when detectCharset finds a character above 0xFF. MARGIN 0
        // asks the encoder for no blank border.
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        String characterSet = detectCharset(contents);
        if (characterSet != null) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(EncodeHintType.MARGIN, 0);
        BarcodeEncoder writer = new BarcodeUtils();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        int width2 = result.getWidth();
        int height2 = result.getHeight();
        // Row-major: pixel (x, y) sits at y * width2 + x, so with width 200, pixel (5, 2) is index
        // 405.
        int[] pixels = new int[width2 * height2];
        for (int y = 0; y < height2; y++) {
            int offset = y * width2;
            for (int x = 0; x < width2; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        return bitmap;
    }

    public static String getRpcBarcodeId(Context context) {
        // The preferences file is named after the app's package. A missing or empty id yields
        // "tmp".
        SharedPreferences prefPpidIapi = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (prefPpidIapi.getString("rpc.barcode.id", "").isEmpty()) {
            return "tmp";
        }
        return prefPpidIapi.getString("rpc.barcode.id", "");
    }

    /**
     * Returns null when every character is in 0x00–0xFF, so no charset hint is set.
     */
    private static String detectCharset(CharSequence value) {
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    private static byte[] base64Decode(String key) throws IOException, ClassNotFoundException, ClassCastException {
        byte[] encodeBuffer = key.getBytes("UTF-8");
        byte[] decodeBuffer = Base64.decode(encodeBuffer, Base64.NO_PADDING | Base64.NO_WRAP);
        return decodeBuffer;
    }

    public static String decryptAes(String data, String aesKey) {

        try {
            byte[] encodes = base64Decode(data);
            byte[] decrypted = base64Decode(aesKey);
            // The first 16 bytes of the decoded key material are the AES key, the next 16 the IV.
            byte[] realKey = Arrays.copyOfRange(decrypted, 0, 16);
            byte[] iv = Arrays.copyOfRange(decrypted, 16, 32);
            IvParameterSpec ivParameter = new IvParameterSpec(iv);

            SecretKeySpec secretKSpec = new SecretKeySpec(realKey, "AES");
            Cipher cipherDecRpc = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipherDecRpc.init(Cipher.DECRYPT_MODE, secretKSpec, ivParameter);
            // getOutputSize is an upper bound that includes padding. The buffer is trimmed to the
            // real count below.
            byte[] decRpcBuffer = new byte[cipherDecRpc.getOutputSize(encodes.length)];
            int ctLong = cipherDecRpc.update(encodes, 0, encodes.length, decRpcBuffer, 0);
            ctLong += cipherDecRpc.doFinal(decRpcBuffer, ctLong);
            byte[] fix = Arrays.copyOf(decRpcBuffer, ctLong);
            return (new String(fix, "UTF-8"));
        } catch (Exception e) {
            // Any failure, such as bad Base64, a short key or bad padding, gives "", which callers
            // cannot tell apart from an empty plaintext.
            return "";
        }

    }

    /**
     * Banners keep the order of the page's partner list. One id with no matching banner empties
     * the whole result, not just that entry.
     */
    public static List<AdBannerEntry> filterBanners(BannerResponse response, String pageId, long sysDate) {
        Map<String, AdBannerEntry> banners = response.getBanners();
        Map<String, List<String>> partners = response.getPartners();
        if (banners == null || partners == null) {
            return new ArrayList<>();
        }
        List<String> partnerBanners = partners.get(pageId);
        if (partnerBanners == null) {
            return new ArrayList<>();
        }
        List<AdBannerEntry> entries = new ArrayList<>();
        for (String banner : partnerBanners) {
            AdBannerEntry adBannerEntry = banners.get(banner);
            if (adBannerEntry == null) {
                return new ArrayList<>();
            }
            // Entries without an image or outside their period are dropped, but the loop goes on.
            if (TextUtils.isEmpty(adBannerEntry.getImage()) || !isWithinPeriod(sysDate, adBannerEntry.getStartTime(), adBannerEntry.getEndTime())) {
                continue;
            }
            entries.add(adBannerEntry);
        }
        return entries;
    }

    private static boolean isWithinPeriod(long sysDate, String getStartTime, String getEndTime) {
        // A fresh formatter on each call, so no parser state is shared. Times need a numeric
        // offset such as +0900.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        try {
            // Both bounds are inclusive, and an empty bound is open. Any unparseable bound makes
            // the period count as inactive.
            if (!TextUtils.isEmpty(getStartTime) && sdf.parse(getStartTime).getTime() > sysDate) {
                return false;
            }
            return TextUtils.isEmpty(getEndTime) || sdf.parse(getEndTime).getTime() >= sysDate;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isMaintenanceActive(long sysDate, MaintenanceEntry maintenance) {
        if (maintenance == null) {
            return false;
        }
        // Maintenance counts as active only when it has text to show and sysDate falls within its
        // period.
        if (TextUtils.isEmpty(maintenance.getText())) {
            return false;
        }
        return isWithinPeriod(sysDate, maintenance.getStartTime(), maintenance.getEndTime());
    }
}
