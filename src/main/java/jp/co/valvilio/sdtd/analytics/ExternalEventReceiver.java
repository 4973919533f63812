/*
 * Listens on the app-local broadcast channel for the external-event action and turns each
 * broadcast into an Analytics.Event tracked through the shared instance. The constructor registers
 * the receiver itself, so creating an instance is enough to start receiving.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;
import java.util.Map;

final class ExternalEventReceiver extends BroadcastReceiver {
    public ExternalEventReceiver(Context context) {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("jp.co.valvilio.sdtd.analytics.ExternalEvent");
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String name = intent.getStringExtra("event-name");
        Serializable serializableExtra = intent.getSerializableExtra("event-data");
        Map<String, Object> data = null;
        try {
            // The instanceof check covers only the Map type; key and value types are unchecked, so
            // any serializable map passes the cast.
            if (serializableExtra instanceof Map<?, ?>) {
                data = (Map<String, Object>) serializableExtra;
            }
        } catch (ClassCastException e) {
            // Do nothing. Treat as if no data was provided.
        }

        // Broadcasts with a null or empty name are dropped; missing or non-map data simply leaves
        // the event's data null.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        final Analytics.Event event = new Analytics.Event(name, data);
        Analytics.INSTANCE.track(event);
    }
}
