/*
 * Persists a barcode number and its times in the SecurePreferences file "rpc_barcode_cache" as a
 * JSON array of four strings. save and load must agree on that order: number, issuedAt,
 * renewAfter, usable.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import jp.co.valvilio.pointpartner.barcode.util.SecurePreferences;

final class BarcodeNumberStorage {

    private static final Type listType = new TypeToken<List<String>>() {
    }.getType();

    private final SecurePreferences cache;

    BarcodeNumberStorage(Context context) {
        cache = new SecurePreferences(context, "rpc_barcode_cache");
    }

    final StoredBarcode load(String key) {
        String json = cache.get(key, null);
        if (json != null) {
            try {
                Gson gson = new Gson();
                // Example: ["123","1000","2000","true"] loads as number "123", issuedAt 1000,
                // renewAfter 2000, usable true; a shorter array, bad JSON or a non-numeric time
                // throws and makes load return null.
                List<String> list = gson.fromJson(json, listType);
                ListIterator<String> iter = list.listIterator();
                String barcodeNumber = iter.next();
                long issuedAt = Long.valueOf(iter.next());
                long renewAfter = Long.valueOf(iter.next());
                boolean usable = Boolean.valueOf(iter.next());
                // StoredBarcode takes renewAfter before usable and issuedAt, unlike the order kept
                // in the array.
                return new StoredBarcode(barcodeNumber, renewAfter, usable, issuedAt);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    final void clear() {
        cache.clear();
    }

    final void save(String key, StoredBarcode stored) {
        Gson gson = new Gson();
        List<String> list = Arrays.asList(
                stored.getBarcodeNumber(),
                Long.toString(stored.getIssuedAt()),
                Long.toString(stored.getRenewAfter()),
                Boolean.toString(stored.isUsable()));

        String store = gson.toJson(list);
        cache.put(key, store);
    }
}
