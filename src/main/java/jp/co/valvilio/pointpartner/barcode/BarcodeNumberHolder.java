/*
 * Keeps the current barcode number with its issue time, renewal time and points-usable flag,
 * loading them from BarcodeNumberStorage on construction and refreshing them from the network. The
 * constructor first reads the storage under a key from the barcode utility; failing that it moves
 * values found in the shared preferences named after the package into the storage.
 * fetchBarcodeNumber sends its request through BarcodeManager.instance, so the manager must be
 * built first, and on success updates the fields, saves them and calls the callback. Parsed times
 * are milliseconds from Date.getTime, with 0 for unknown.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;

/**
 * Holder for barcode number.
 */
public final class BarcodeNumberHolder {

    /**
     * Parses the server's timestamp strings, date and time joined by 'T' and followed by a zone
     * offset; shared by all holders through parseDate.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN);

    private final BarcodeNumberStorage storage;

    private final String storageKey;

    /**
     * Set by each fetchBarcodeNumber call and read when a response arrives, so the latest caller
     * also receives results of earlier fetches still pending.
     */
    private BarcodeNumberCallback callback;

    private String barcodeNumber;

    private long issuedAt;

    private long renewAfter;

    private boolean usable;

    BarcodeNumberHolder(Context context) {
        storage = new BarcodeNumberStorage(context);
        storageKey = com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context);
        // The key comes from the barcode utility for this context, so holders built for the same
        // id share one stored entry.
        StoredBarcode storedBarcode = storage.load(storageKey);
        if (storedBarcode != null) {
            barcodeNumber = storedBarcode.getBarcodeNumber();
            issuedAt = storedBarcode.getIssuedAt();
            renewAfter = storedBarcode.getRenewAfter();
            usable = storedBarcode.isUsable();
        } else {
            // Migrate a number kept in plain shared preferences into the storage
            barcodeNumber = context
                    .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getString(com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context) + ".rpc.barcode.number", null);
            // Only a stored number triggers migration; without one the fields keep their defaults
            // of null, 0, 0 and false.
            if (barcodeNumber != null) {
                issuedAt = context
                        .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getLong(com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context) + ".rpc.barcode.issued", 0L);
                renewAfter = context
                        .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getLong(com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context) + ".rpc.barcode.renew", 0L);
                // A migrated entry with no usable flag defaults to true, unlike the false left
                // after clear().
                usable = context
                        .getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                        .getBoolean(com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context) + ".rpc.barcode.usable", true);
                // Saved to storage before the plain keys are removed, so an interruption between
                // the two leaves the old keys to be migrated again.
                storage.save(storageKey, new StoredBarcode(
                        barcodeNumber, renewAfter, usable, issuedAt));
                String rpcBarcode = com.google.rzxing.BarcodeUtils.getRpcBarcodeId(context);
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit()
                    .remove(rpcBarcode + ".rpc.barcode.number")
                    .remove(rpcBarcode + ".rpc.barcode.renew")
                    .remove(rpcBarcode + ".rpc.barcode.usable")
                    .apply();
            }
        }
    }

    /**
     * Null, empty or unparsable strings all give 0, so a 0 time means unknown rather than an
     * error.
     */
    private static long parseDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0L;
        } else {
            try {
                return dateFormat.parse(dateString).getTime();
            } catch (ParseException e) {
                return 0L;
            }
        }
    }

    /**
     * Returns whatever BarcodeManager.instance.requestBarcodeNumber returns; before the manager is
     * built that call throws IllegalStateException.
     */
    public final Request fetchBarcodeNumber(final BarcodeNumberCallback callback) {
        this.callback = callback;
        final BarcodeNumberHolder holder = this;
        return BarcodeManager.instance.requestBarcodeNumber(new Response.Listener<OTBNumberInfo>() {
            @Override
            public void onResponse(OTBNumberInfo response) {
                // A missing response or status is reported as a result error with a null detail,
                // not as a network error.
                if (response == null || response.getResultStatus() == null) {
                    holder.callback.onResultError((String)null);
                    return;
                }
                if ("SUCCESS".equals(response.getResultStatus().getValue())) {
                    holder.barcodeNumber = response.getBarcodeNumber();
                    holder.issuedAt = parseDate(response.getIssueAt());
                    holder.renewAfter = parseDate(response.getRenewAfter());
                    // Only pointsUsable equal to 1 marks the number usable; 0 or any other value
                    // clears the flag.
                    holder.usable = response.getPointsUsable() == 1;
                    StoredBarcode storedBarcode = new StoredBarcode(
                            holder.barcodeNumber,
                            holder.renewAfter,
                            holder.usable,
                            holder.issuedAt);
                    // Saved before onSuccess, so the stored copy and the getters agree by the time
                    // the callback runs.
                    holder.storage.save(holder.storageKey, storedBarcode);
                    holder.callback.onSuccess();
                } else {
                    // A missing result detail is reported with a null detail.
                    holder.callback.onResultError(response.getResultDetail() == null
                            ? null : response.getResultDetail().getValue());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures go to onBarcodeNumberError with the Volley error, leaving the
                // held values unchanged.
                holder.callback.onBarcodeNumberError(error);
            }
        });
    }

    public final String getBarcodeNumber() {
        return barcodeNumber;
    }

    /**
     * Storage is cleared as a whole and the fields reset to the same defaults as when nothing was
     * stored.
     */
    public final void clear() {
        storage.clear();
        barcodeNumber = null;
        issuedAt = 0L;
        renewAfter = 0L;
        usable = false;
    }

    public final long getIssuedAt() {
        return issuedAt;
    }

    public final long getRenewAfter() {
        return renewAfter;
    }

    public final boolean isUsable() {
        return usable;
    }

    /**
     * Callback for fetching barcode number.
     */
    public interface BarcodeNumberCallback {

        /**
         * Called when fetching succeeded.
         */
        void onSuccess();

        /**
         * Called when the request fails.
         */
        void onBarcodeNumberError(VolleyError error);

        /**
         * Gets error result.
         * @param resultDetail detail message
         */
        void onResultError(String resultDetail);
    }

}
