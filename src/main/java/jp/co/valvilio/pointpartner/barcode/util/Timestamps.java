package jp.co.valvilio.pointpartner.barcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps in the form the barcode API reads, e.g. 2024-05-01T10:15:30+09:00.
 */
public final class Timestamps {

    private Timestamps() {
    }

    public static String getCurrentTimestamp() {
        // A new formatter per call because SimpleDateFormat is not thread-safe; XXX prints Z for a
        // zero offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date());
    }
}
