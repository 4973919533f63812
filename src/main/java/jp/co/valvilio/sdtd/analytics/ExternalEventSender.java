/*
 * Posts named events with optional data as app-local broadcasts that ExternalEventReceiver turns
 * into tracked analytics events.
 */
package jp.co.valvilio.sdtd.analytics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ExternalEventSender {
    /**
     * Held weakly so the sender does not keep the context alive; once it is collected, send does
     * nothing.
     */
    private WeakReference<Context> contextRef;

    public ExternalEventSender(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public final void send(String name, final Map<String, ?> data) {
        Context context = contextRef.get();
        // A null or empty name is dropped here, matching the receiver, which would ignore it
        // anyway.
        if (context == null || TextUtils.isEmpty(name)) {
            return;
        }

        HashMap<String, ?> eventData = null;
        // The extra must be Serializable, so a HashMap is passed as it is and any other map is
        // copied into one; null data stays null.
        if (data instanceof HashMap) {
            eventData = (HashMap<String, ?>) data;
        } else if (data != null) {
            eventData = new HashMap<>(data);
        }
        final Intent intent = new Intent("jp.co.valvilio.sdtd.analytics.ExternalEvent");
        intent.putExtra("event-name", name);
        intent.putExtra("event-data", eventData);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
